/*
 * Holds build-request fields; only archivesName, latitude, longitude and relation are non-null,
 * with coordinates kept as strings.
 */
package com.brarimex.data.network.request

data class CoachBuildRequest(
    val archivesName: String,
    val archivesNo: String?,
    val areaId: Int?,
    val bigFiveInfo: String?,
    val birthday: String?,
    val birthdayType: Int?,
    val homeAreaId: Int?,
    val latitude: String,
    val longitude: String,
    val relation: String,
    val sex: Int?,
    val userId: Int?
)
