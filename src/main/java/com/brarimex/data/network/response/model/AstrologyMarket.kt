/*
 * Immutable response record that mixes integer counts, scores and prices with string text fields;
 * rights is its only list-typed field, and the data class generates equals, hashCode and copy.
 */
package com.brarimex.data.network.response.model

data class AstrologyMarket(
    val commentNum: Int,
    val comments: String,
    val completedNum: Int,
    val contentRichness: Int,
    val countDownMinute: Int,
    val descripHtml: String,
    val discountPrice: Int,
    val feature: String,
    val floorPrice: Int,
    val goodRate: Int,
    val guide: String,
    val orderTips: String,
    val price: Int,
    val reportName: String,
    val reportNum: Int,
    val resultAccuracy: Int,
    val rights: List<String>,
    val suggestionPracticality: Int,
    val unlockNum: Int
)
