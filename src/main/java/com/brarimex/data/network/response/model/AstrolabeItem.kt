/*
 * Immutable network-response record for one astrolabe entry, with equals, hashCode and copy
 * generated by the data class.
 */
package com.brarimex.data.network.response.model

data class AstrolabeItem(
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
