/*
 * Declares suspend storage operations for AIChatSuggestion records: single and bulk insert,
 * listing all, lookup by message ID, and clearing.
 */
package com.brarimex.data.room.repository

import com.brarimex.data.room.model.AIChatSuggestion

interface DatabaseRepository {
    suspend fun insert(query: AIChatSuggestion): Long

    suspend fun insert(query: List<AIChatSuggestion>)

    suspend fun all(): List<AIChatSuggestion>

    suspend fun delete()

    suspend fun select(messageId: String): List<AIChatSuggestion>
}
