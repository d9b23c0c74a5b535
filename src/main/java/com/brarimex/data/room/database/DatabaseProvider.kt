/*
 * Lazily builds one Room database for the whole process under a lock; every getDatabase caller
 * gets that same instance.
 */
package com.brarimex.data.room.database

import android.content.Context
import androidx.room.Room

/**
 * Holds the single LifeScriptDatabase of the process, built on first use.
 */
object DatabaseProvider {

    private const val DATABASE_NAME = "lifescript.db"

    @Volatile
    private var instance: LifeScriptDatabase? = null

    fun getDatabase(context: Context): LifeScriptDatabase =
        instance ?: synchronized(this) {
            // Rechecked under the lock so that two racing first callers build only one database.
            instance ?: Room.databaseBuilder(
                context.applicationContext,
                LifeScriptDatabase::class.java,
                DATABASE_NAME
            ).build().also { instance = it }
        }
}
