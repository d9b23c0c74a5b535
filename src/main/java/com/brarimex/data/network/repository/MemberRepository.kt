/*
 * Suspend calls for members: list returns a MemberLevel with no arguments, and page takes pageNo
 * and pageSize Ints for a MemberPage.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.MemberLevel
import com.brarimex.data.network.response.model.MemberPage

interface MemberRepository {
    suspend fun list(): ApiResponse<MemberLevel>
    suspend fun page(pageNo: Int, pageSize: Int): ApiResponse<MemberPage>
}
