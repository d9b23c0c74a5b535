/*
 * Copies one Int setting from a Preferences snapshot into a shared IntRef.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlin.jvm.internal.Ref

internal class ReadIntDataPredicate(
    private val value: Ref.IntRef,
    private val key: String,
    private val defaultValue: Int,
) : suspend (Preferences) -> Boolean {

    override suspend fun invoke(it: Preferences): Boolean {
        // A missing key gives defaultValue, and returning true makes first() stop at the very
        // first snapshot.
        value.element = it[intPreferencesKey(key)] ?: defaultValue
        return true
    }
}
