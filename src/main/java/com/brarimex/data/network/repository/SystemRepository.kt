/*
 * Declares one suspend lookup that returns a SystemType for a given type string.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.SystemType

interface SystemRepository {
    suspend fun type(type: String): ApiResponse<SystemType>
}
