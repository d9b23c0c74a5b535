/*
 * Immutable address record with area, contact, default flag and owning user id.
 */
package com.brarimex.data.network.request

data class AddressRequest(
    val areaId: Int,
    val defaultStatus: Boolean,
    val detailAddress: String,
    val id: Int,
    val mobile: String,
    val name: String,
    val userId: Int
) {

}
