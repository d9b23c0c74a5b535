/*
 * Reads one string preference from the store's first snapshot and writes the stored value, or the
 * default, into the shared reference cell for the caller.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Reads the first snapshot, storing the string (or the default) into [value].
internal suspend fun CoroutineScope.readStringDataBlock(
    store: DlDataStore,
    value: Ref.ObjectRef<String>,
    key: String,
    defaultValue: String,
): Preferences = store.dataStore.data
    .first { preferences ->
        value.element = preferences[stringPreferencesKey(key)] ?: defaultValue
        // Returning true makes first stop at the first snapshot, so the lambda runs once.
        true
    }
