package com.brarimex.lifescript.ui.activity

/**
 * A habit the task chat suggests (quick-add dialog): its title and the reminder text that says
 * when it repeats (HabitRepeatDetector).
 */
data class SuggestedTask(
    val title: String,
    val remindersText: String
)
