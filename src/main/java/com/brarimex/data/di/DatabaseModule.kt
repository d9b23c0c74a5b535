/*
 * Obtains the app database from DatabaseProvider and derives the two DAOs from whatever database
 * instance is passed in, so DAOs built from the same instance share that database.
 */
package com.brarimex.data.di

import android.content.Context
import com.brarimex.data.room.dao.ChatSuggestionDao
import com.brarimex.data.room.dao.UserInfoDao
import com.brarimex.data.room.database.DatabaseProvider
import com.brarimex.data.room.database.LifeScriptDatabase

object DatabaseModule {
    /**
     * 提供AppDatabase
     */
    fun provideAppDatabase(
        context: Context,
    ): LifeScriptDatabase {
        // Creation, and any reuse of an existing instance, is left entirely to
        // DatabaseProvider.getDatabase with this context.
        return DatabaseProvider.getDatabase(context)
    }

    fun provideChatSuggestionDao(appDatabase: LifeScriptDatabase): ChatSuggestionDao {
        return appDatabase.chatDao()
    }

    fun provideUserDao(appDatabase: LifeScriptDatabase): UserInfoDao {
        return appDatabase.userDao()
    }
}
