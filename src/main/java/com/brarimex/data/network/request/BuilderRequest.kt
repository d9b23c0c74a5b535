/*
 * Holds area, birthday, relation, sex and archive fields in a plain class, so it gets no generated
 * equals or copy, and its last five fields accept null.
 */
package com.brarimex.data.network.request

class BuilderRequest(
    val areaId: String,
    val homeAreaId: String,
    val birthday: String,
    val birthdayType: Int,
    val relation: String,
    val sex: Int,
    val archivesName: String,
    val userId: Int?,
    val archivesNo: String?,
    val bigFiveInfo: String?,
    val latitude: String?,
    val longitude: String?
)
