/*
 * Predicate for Flow.first that copies the float under key, or defaultValue when the key is
 * missing, into a shared FloatRef, which the caller reads after first returns.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadFloatDataPreferences(
    private val value: Ref.FloatRef,
    private val key: String,
    private val defaultValue: Float,
) : suspend (Preferences) -> Boolean {
    // Stores the read value and accepts the first emission.
    override suspend operator fun invoke(
        preferences: Preferences,
    ): Boolean {
        val result = preferences[floatPreferencesKey(key)] ?: defaultValue
        value.element = result
        return true
    }
}
