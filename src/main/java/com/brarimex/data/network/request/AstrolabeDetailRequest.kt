/*
 * Carries the same thirteen fields, in the same order and types, as AstrolabeAiRequest, as one
 * immutable value.
 */
package com.brarimex.data.network.request

/**
 * Unlike ArchivesRequest, it adds areaName and aiSystemUserId, uses a text birthdayTypeName, and
 * drops bigFiveInfo.
 */
data class AstrolabeDetailRequest(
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
    val userId: Int,
)
