/*
 * Predicate for Flow.first that copies the boolean under key, or defaultValue when the key is
 * missing, into a shared BooleanRef, which the caller reads after first returns.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadBooleanDataPreferences(
    private val value: Ref.BooleanRef,
    private val key: String,
    private val defaultValue: Boolean,
) : suspend (Preferences) -> Boolean {
    // Stores the read value and accepts the first emission.
    override suspend operator fun invoke(
        preferences: Preferences,
    ): Boolean {
        val result = preferences[booleanPreferencesKey(key)] ?: defaultValue
        value.element = result
        return true
    }
}
