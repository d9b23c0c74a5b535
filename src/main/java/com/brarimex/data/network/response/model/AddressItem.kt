/*
 * Immutable value type for one address entry; all eight fields are non-null.
 */
package com.brarimex.data.network.response.model

data class AddressItem(
        val areaId: Int,
        val areaName: String,
        val defaultStatus: Boolean,
        val detailAddress: String,
        val id: Int,
        val mobile: String,
        val name: String,
        val userId: Int
)
