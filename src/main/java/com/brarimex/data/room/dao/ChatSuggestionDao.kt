/*
 * Room DAO for stored chat suggestions: insert one or many, read all of them oldest first, clear
 * the table, or find one by messageId.
 */
package com.brarimex.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarimex.data.room.model.AIChatSuggestion

/**
 * The chat_suggestion table; ChatSuggestionDao_Impl holds the SQL that Room generates from this.
 */
@Dao
interface ChatSuggestionDao {

    /**
     * REPLACE overwrites a row with the same primary key. The returned Long is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(suggestion: AIChatSuggestion): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(suggestions: List<AIChatSuggestion>)

    @Query("SELECT * FROM chat_suggestion ORDER BY timestamp ASC")
    suspend fun all(): List<AIChatSuggestion>

    @Query("DELETE FROM chat_suggestion")
    suspend fun delete()

    /**
     * Because of LIMIT 1, the list holds at most one suggestion, and is empty when none matches.
     */
    @Query("SELECT * FROM chat_suggestion WHERE messageId = :messageId LIMIT 1")
    suspend fun select(messageId: String): List<AIChatSuggestion>
}
