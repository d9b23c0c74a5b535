/*
 * Carries one astrology report's detail as immutable values: prices, counts and ratings as Ints,
 * text and HTML as Strings, and chapters as ReportChapter items.
 */
package com.brarimex.data.network.response.model

/**
 * No field is nullable or has a default, so each must be supplied when an instance is built.
 */
data class AstrologyReportDetail (
    val astroImg : String,
    val commentNum : Int,
    val comments : String,
    val completedNum : Int,
    val contentRichness : Int,
    val countDownMinute : Int,
    val descripHtml : String,
    val discountPrice : Int,
    val feature : String,
    val floorPrice : Int,
    val goodRate : Int,
    val guide : String,
    val orderTips : String,
    val price : Int,
    val qrCode : String,
    val reportChapter : List<ReportChapter>,
    val reportName : String,
    val reportNum : Int,
    val reportTemplate : String,
    val resultAccuracy : Int,
    val rights : List<String>,
    val suggestionPracticality : Int,
    val unlockNum : Int
)
