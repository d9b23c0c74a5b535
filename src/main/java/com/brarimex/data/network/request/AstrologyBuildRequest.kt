package com.brarimex.data.network.request

/**
 * 排命盘接口的请求体类
 */
data class AstrologyBuildRequest(
    val archivesName: String,
    val archivesNo: String,
    val areaId: Int,
    val birthday: String,
    val birthdayType: Int,
    val evaluateId: Int,
    val homeAreaId: Int,
    val latitude: String, // 纬度
    val longitude: String, // 经度
    val relation: String, // 关系
    val sex: Int, // 性别：0：女 1：男
    val userId: Int
)
