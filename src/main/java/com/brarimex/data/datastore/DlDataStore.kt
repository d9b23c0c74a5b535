package com.brarimex.data.datastore

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * The app's key-value settings, one Preferences DataStore file for the whole process. The *Sync
 * calls block the calling thread until the read or write is done; the save*Data calls suspend.
 */
class DlDataStore private constructor(context: Context) {

    val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        produceFile = { context.applicationContext.preferencesDataStoreFile(STORE_NAME) }
    )

    suspend fun saveBooleanData(key: String, value: Boolean) {
        dataStore.edit { it.saveBooleanEdit(key, value) }
    }

    suspend fun saveIntData(key: String, value: Int) {
        dataStore.edit { it.saveIntEdit(key, value) }
    }

    suspend fun saveLongData(key: String, value: Long) {
        dataStore.edit { it.saveLongEdit(key, value) }
    }

    suspend fun saveFloatData(key: String, value: Float) {
        dataStore.edit { it.saveFloatEdit(key, value) }
    }

    suspend fun saveStringData(key: String, value: String) {
        dataStore.edit { it.saveStringEdit(key, value) }
    }

    /**
     * Reads the stored value, or defaultValue when the key is absent; the default's type (Boolean,
     * Int, Long, Float or String) picks the key type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getSyncData(key: String, defaultValue: T): T {
        val result: Any? = when (defaultValue) {
            is Boolean -> Ref.BooleanRef().also {
                runBlocking { ReadBooleanDataScope(this@DlDataStore, it, key, defaultValue)(this) }
            }.element
            is Int -> Ref.IntRef().also {
                runBlocking { ReadIntDataBlock(this@DlDataStore, it, key, defaultValue)(this) }
            }.element
            is Long -> Ref.LongRef().also {
                runBlocking { ReadLongDataBlock(this@DlDataStore, it, key, defaultValue)(this) }
            }.element
            is Float -> Ref.FloatRef().also {
                runBlocking { ReadFloatDataScope(this@DlDataStore, it, key, defaultValue)(this) }
            }.element
            is String -> Ref.ObjectRef<String>().also {
                runBlocking { readStringDataBlock(this@DlDataStore, it, key, defaultValue) }
            }.element
            else -> throw IllegalArgumentException("This type can't be read from DataStore: $key")
        }
        return result as T
    }

    /**
     * Writes the value under key; its type (Boolean, Int, Long, Float or String) picks the key
     * type.
     */
    fun <T> putSyncData(key: String, value: T) {
        runBlocking {
            when (value) {
                is Boolean -> saveSyncBooleanDataBlock(this@DlDataStore, key, value)
                is Int -> with(DlDataStoreSaveSyncIntData(this@DlDataStore, key, value)) { this@runBlocking.invoke() }
                is Long -> with(DlDataStoreSaveSyncLongData(this@DlDataStore, key, value)) { this@runBlocking.invoke() }
                is Float -> with(DlDataStoreSaveSyncFloatData(this@DlDataStore, key, value)) { this@runBlocking.invoke() }
                is String -> with(DlDataStoreSaveSyncStringData(this@DlDataStore, key, value)) { this@runBlocking.invoke() }
                else -> throw IllegalArgumentException("This type can't be saved into DataStore: $key")
            }
        }
    }

    fun removeSync(key: String) {
        runBlocking { dataStore.edit { it.removeSyncEdit(key) } }
    }

    /**
     * Removes every key whose name starts with prefix.
     */
    fun clearByPrefixSync(prefix: String) {
        runBlocking {
            dataStore.edit { preferences ->
                preferences.asMap().keys.filter { it.name.startsWith(prefix) }.forEach { preferences.remove(it) }
            }
        }
        Log.d(TAG, "clearByPrefixSync(), prefix=$prefix")
    }

    companion object {
        private const val TAG = "DlDataStore"
        private const val STORE_NAME = "dl_datastore"

        @Volatile
        private var instance: DlDataStore? = null

        /**
         * One instance per process: DataStore allows a single active store per file.
         */
        fun getInstance(context: Context): DlDataStore =
            instance ?: synchronized(this) {
                instance ?: DlDataStore(context).also { instance = it }
            }
    }
}
