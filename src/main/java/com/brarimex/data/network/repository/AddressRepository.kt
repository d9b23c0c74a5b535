/*
 * Suspend calls for creating, listing, reading, updating and deleting addresses. Create, update
 * and delete report a Boolean, and lookups by Int id return an AddressItem.
 */
package com.brarimex.data.network.repository

import com.brarimex.data.network.request.AddressRequest
import com.brarimex.data.network.request.ArchivesRequest
import com.brarimex.data.network.request.CreateAddressRequest
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.data.network.response.model.Address
import com.brarimex.data.network.response.model.AddressItem

interface AddressRepository {
    suspend fun create(request: CreateAddressRequest): ApiResponse<Boolean>
    /**
     * list takes an ArchivesRequest rather than an address request type, and it returns a single
     * Address payload rather than a list of AddressItem.
     */
    suspend fun list(request: ArchivesRequest): ApiResponse<Address>
    suspend fun get(id: Int): ApiResponse<AddressItem>
    suspend fun getDefault(): ApiResponse<AddressItem>
    suspend fun update(request: AddressRequest): ApiResponse<Boolean>
    suspend fun delete(id: Int): ApiResponse<Boolean>
}
