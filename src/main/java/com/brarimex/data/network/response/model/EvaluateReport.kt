/*
 * Models one evaluation report as an immutable data class, so equality, hashing and copy take
 * every property into account.
 */
package com.brarimex.data.network.response.model

/**
 * Prices, counts and minutes are whole Int values, and rights nests further Right entries.
 */
data class EvaluateReport(
    val commentNum: Int,
    val comments: String,
    val completedNum: Int,
    val countDownMinute: Int,
    val discountPrice: Int,
    val floorPrice: Int,
    val goodRate: Int,
    val orderTips: String,
    val price: Int,
    val reportHtml: String,
    val reportName: String,
    val reportTemplate: String,
    val reportTime: String,
    val reportVersion: String,
    val rights: List<Right>,
    val unlockNum: Int
)
