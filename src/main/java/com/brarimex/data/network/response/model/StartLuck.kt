/*
 * Immutable record of text fields plus integer score, time and time-unit values.
 */
package com.brarimex.data.network.response.model

data class StartLuck(
    val archivesName: String,
    val archivesNo: String,
    val avoid: String,
    val luckScore: Int,
    val luckTimeUnits: List<Any>,
    val luckyColor: String,
    val luckyLocation: String,
    val luckyNumber: String,
    val overview: String,
    val starLuckDate: String,
    val starLuckTime: Int,
    val suggest: String,
    val timeUnit: Int
)
