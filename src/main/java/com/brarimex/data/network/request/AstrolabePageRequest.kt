package com.brarimex.data.network.request

/**
 * 请求命盘列表的请求体类
 */
data class AstrolabePageRequest(
    val archivesComId: Int,
    val archivesId: Int,
    val astrDetail: String, // N: 命盘真实数据
    val astrImgUrl: String, // N: 命盘图片URL
    val astrProviderRecordId: Int,
    val astrSetMd5: String,
    val astrSkin: String, // N: 自定义命盘皮肤属性，用于前台图标展示页面，json类型字符串
    val astrSvg: String, // N: 命盘图片svg字符串
    val astrType: String, // N: 命盘类型 1:文墨天机 2:博易全术
    val comment: String,
    val createTime: List<Any>,
    val pageNo: Int,
    val pageSize: Int

)
