package com.brarimex.data.network.request

/**
 * 请求命盘列表的请求体类
 */
data class AstrolabeRequest(
    /**
     * "archivesComId":异名,
     * "archivesId":档案ID,
     * "astrSet":命盘配置 定时任务生成时传 非定时任务生成不传,
     * "astrType":命盘类型 1:文墨天机 2:博易全术,
     * "userId":用户ID
     */

    val archivesComId: Int,
    val archivesId: Int,
    val astrSet: String,
    val astrType: Int,
    val userId: Int
)
