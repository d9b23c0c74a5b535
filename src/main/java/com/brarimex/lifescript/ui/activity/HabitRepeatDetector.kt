package com.brarimex.lifescript.ui.activity

/**
 * Reads how often a habit repeats from its reminder text: first is the repeat (daily, weekdays,
 * weekends, weekly or once), second the words that said so (null when none matched).
 */
object HabitRepeatDetector {
    private val rules = listOf(
        "weekdays" to listOf("工作日", "周一到周五", "周一至周五"),
        "weekends" to listOf("周末", "双休"),
        "daily" to listOf("每天", "每日", "天天", "每晚", "每早"),
        "weekly" to listOf("每周", "每星期")
    )

    fun detectRepeat(text: String?): Pair<String, String?> {
        if (text.isNullOrEmpty()) return "once" to null
        for ((repeat, words) in rules) {
            words.firstOrNull { text.contains(it) }?.let { return repeat to it }
        }
        return "once" to null
    }
}
