/*
 * Copies one Long setting from a Preferences snapshot into a shared LongRef.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadLongDataPredicate(
    private val value: Ref.LongRef,
    private val key: String,
    private val defaultValue: Long,
) : suspend (Preferences) -> Boolean {

    override suspend fun invoke(it: Preferences): Boolean {
        // A missing key gives defaultValue, and returning true makes first() stop at the very
        // first snapshot.
        value.element = it[longPreferencesKey(key)] ?: defaultValue
        return true
    }
}
