/*
 * Implements DatabaseRepository by passing each call unchanged to ChatSuggestionDao, so every
 * result, including the Long from a single insert, is whatever the DAO returns.
 */
package com.brarimex.data.room.repository.impl

import com.brarimex.data.room.dao.ChatSuggestionDao
import com.brarimex.data.room.model.AIChatSuggestion
import com.brarimex.data.room.repository.DatabaseRepository

class DatabaseRepositoryImpl(private val chatSuggestionDao: ChatSuggestionDao) : DatabaseRepository {

    /**
     * The return type is inferred from the DAO call and must stay compatible with the interface's
     * Long.
     */
    override suspend fun insert(query: AIChatSuggestion) = chatSuggestionDao.insert(query)

    override suspend fun insert(query: List<AIChatSuggestion>) = chatSuggestionDao.insert(query)

    override suspend fun all() = chatSuggestionDao.all()

    override suspend fun delete() = chatSuggestionDao.delete()

    override suspend fun select(messageId: String) = chatSuggestionDao.select(messageId)

}
