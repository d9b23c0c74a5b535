/*
 * Maps a profile question code to one of six preset option lists held on ProfileViewModel.
 */
package com.brarimex.lifescript.viewmodel

import kotlin.collections.emptyList
import profile.ProfileOption

/**
 * 题目选项聚合：根据 questionCode 返回对应预设选项。
 */
object QuestionOptions {
    /**
     * Matching is exact and case-sensitive, and an unknown code yields an empty list rather than
     * null.
     */
    @JvmStatic
    fun getOptionsForCode(questionCode: String): List<ProfileOption> = when (questionCode) {
        "CAREER_STATUS" -> ProfileViewModel.careerStatusOptions
        "MAJOR_FIELD" -> ProfileViewModel.majorFieldOptions
        "MARITAL_STATUS" -> ProfileViewModel.maritalStatusOptions
        "LIFE_FOCUS" -> ProfileViewModel.lifeFocusOptions
        "CHILDREN_STATUS" -> ProfileViewModel.childrenStatusOptions
        "JOB_FIELD" -> ProfileViewModel.jobFieldOptions
        else -> emptyList()
    }
}
