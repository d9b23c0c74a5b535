/*
 * Declares the Room database at schema version 1 over the two entity tables, with StringConverter
 * registered for column types Room cannot store directly; callers reach rows only through the two
 * DAO getters.
 */
package com.brarimex.data.room.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brarimex.data.room.converter.StringConverter
import com.brarimex.data.room.dao.ChatSuggestionDao
import com.brarimex.data.room.dao.UserInfoDao
import com.brarimex.data.room.model.AIChatSuggestion
import com.brarimex.data.room.model.UserInfo

/**
 * The app's local database; Room builds LifeScriptDatabase_Impl, and DatabaseProvider holds the one
 * instance.
 */
@Database(entities = [AIChatSuggestion::class, UserInfo::class], version = 1, exportSchema = false)
@TypeConverters(StringConverter::class)
abstract class LifeScriptDatabase : RoomDatabase() {

    abstract fun chatDao(): ChatSuggestionDao

    abstract fun userDao(): UserInfoDao
}
