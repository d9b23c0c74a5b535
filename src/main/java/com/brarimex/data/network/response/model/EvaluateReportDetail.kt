/*
 * Carries the full content of an evaluation report, grouping item scores, MBTI and personality
 * lists, score totals and nested report structures in one value.
 */
package com.brarimex.data.network.response.model

/**
 * Every property is a read-only val with a non-nullable type.
 */
data class EvaluateReportDetail(
    val epilogue: String,
    val figureUrl: String,
    val introduction: String,
    val itemMaxScore: Int,
    val itemScoreList: List<ItemScore>,
    val mbtiItemList: List<MbtiItem>,
    val personalityItemList: List<PersonalityItem>,
    val qrCode: String,
    val reportItemList: ReportItemList,
    val reportItemMap: ReportItemMap,
    val reportMap: ReportMap,
    val reportTime: String,
    val reportVersion: String,
    val summary: String,
    val totalScore: Int,
    val totalUserScore: Int
)
