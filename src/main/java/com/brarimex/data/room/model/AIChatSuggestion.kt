package com.brarimex.data.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Suggested follow-up questions for one AI chat message; id 0 lets the table pick a new key.
 */
@Entity(tableName = "chat_suggestion")
data class AIChatSuggestion(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val messageId: String?,
    val timestamp: Long,
    val suggestion: List<String>
)
