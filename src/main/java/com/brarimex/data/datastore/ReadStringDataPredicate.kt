/*
 * Copies one String setting from a Preferences snapshot into a shared ObjectRef, for single reads
 * through Flow.first.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadStringDataPredicate(
    private val value: Ref.ObjectRef<String>,
    private val key: String,
    private val defaultValue: String,
) : suspend (Preferences) -> Boolean {

    override suspend fun invoke(it: Preferences): Boolean {
        // A missing key gives defaultValue, and returning true accepts the first snapshot.
        value.element = it[stringPreferencesKey(key)] ?: defaultValue
        return true
    }
}
