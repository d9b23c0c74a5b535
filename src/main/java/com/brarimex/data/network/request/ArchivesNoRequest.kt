package com.brarimex.data.network.request

/**
 * 档案编号
 */
data class ArchivesNoRequest(
    val archivesNo: String//档案编号
)
