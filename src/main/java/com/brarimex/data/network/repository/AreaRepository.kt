/*
 * Single suspend call that fetches the whole area tree as one Area payload.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Area

interface AreaRepository {
    suspend fun tree(): ApiResponse<Area>
}
