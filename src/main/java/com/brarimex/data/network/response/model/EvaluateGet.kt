/*
 * Immutable data class bundling a scale's descriptive text, integer counts and prices, a rights
 * list and nested ScaleInfo entries, with generated equality, hashing and copy.
 */
package com.brarimex.data.network.response.model

data class EvaluateGet(
    val completedNum: Int,
    val completion: String,
    val costTime: String,
    val favorePrice: Int,
    val feature: String,
    val guide: String,
    val price: Int,
    val questionNum: Int,
    val reportNum: Int,
    val rights: List<String>,
    val scaleInfoList: List<ScaleInfo>,
    val scaleIntro: String,
    val scaleName: String,
    val scalePNo: String,
    val subName: String
)
