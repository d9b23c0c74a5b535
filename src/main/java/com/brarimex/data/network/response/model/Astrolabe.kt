/*
 * Flat record linking an astrolabe chart to its archive ids, with detail, image, SVG and
 * creation-time strings.
 */
package com.brarimex.data.network.response.model

data class Astrolabe(
    val archivesComId: Int,
    val archivesId: Int,
    val astrDetail: String,
    val astrImgUrl: String,
    val astrSetMd5: String,
    val astrSkin: String,
    val astrSvg: String,
    val astrType: String,
    val createTime: String
)
