/*
 * Holds one archive's profile fields as an immutable value, with latitude and longitude kept as
 * strings rather than numbers.
 */
package com.brarimex.data.network.request

data class ArchivesRequest(
    val archivesName: String,
    val archivesNo: String,
    val areaId: Int,
    val bigFiveInfo: String,
    val birthday: String,
    val birthdayType: Int,
    val homeAreaId: Int,
    val latitude: String,
    val longitude: String,
    val relation: String,
    val sex: Int,
    val userId: Int
)
