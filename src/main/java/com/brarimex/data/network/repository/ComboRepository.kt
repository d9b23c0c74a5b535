/*
 * Suspend calls for combos: list takes no arguments and returns a ComboList, while product looks
 * up one Combo for a ProductRequest.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.ProductRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Combo
import com.brarimex.data.network.response.model.ComboList

interface ComboRepository {
    suspend fun list(): ApiResponse<ComboList>
    suspend fun product(request: ProductRequest): ApiResponse<Combo>
}
