/*
 * Address fields for creation; all six are non-null and none has a default.
 */
package com.brarimex.data.network.request

data class CreateAddressRequest(
    val areaId: Int,
    val defaultStatus: Boolean,
    val detailAddress: String,
    val mobile: String,
    val name: String,
    val userId: Int,
)
