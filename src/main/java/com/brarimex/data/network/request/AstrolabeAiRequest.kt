package com.brarimex.data.network.request

/**
 * AI 星盘请求 body —— 和 [AstrolabeDetailRequest] 结构完全一样。
 */
data class AstrolabeAiRequest(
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
