/*
 * Immutable record of one report entry, combining order and scale identifiers, titles, time
 * strings and two question counters.
 */
package com.brarimex.data.network.response.model

data class ReportItem(
    val coverUrl: String,
    val evaluateId: Int,
    val orderNo: String,
    val questionIndex: Int,
    val questionNum: Int,
    val reportTime: String,
    val scaleIntro: String,
    val scalePNo: String,
    val subtitle: String,
    val testTime: String,
    val title: String,
)
