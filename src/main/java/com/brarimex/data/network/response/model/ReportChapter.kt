/*
 * Immutable value holding a chapter's numeric id, name, description and image string.
 */
package com.brarimex.data.network.response.model

data class ReportChapter(
    val chapterDesc: String,
    val chapterId: Int,
    val chapterImg: String,
    val chapterName: String,
)
