/*
 * Immutable set of archive, area, home area, birth, coordinate and relation values for one
 * request.
 */
package com.brarimex.data.network.request

/**
 * Latitude and longitude are kept as Strings, not numbers.
 */
data class AIBuilderRequest(
    val aiSystemUserId: Int,
    val archivesName: String,
    val archivesNo: String,
    val areaId: Int,
    val areaName: String,
    val birthday: String,
    val birthdayTypeName: String,
    val homeAreaId: Int,
    val latitude: String,
    val longitude: String,
    val relation: String,
    val sex: Int,
    val userId: Int
) {

}
