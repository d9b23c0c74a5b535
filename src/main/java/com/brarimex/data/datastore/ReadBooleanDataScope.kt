/*
 * Reads a single Preferences snapshot from store.dataStore.data and returns it, leaving the
 * boolean for key in value as a side effect.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

internal class ReadBooleanDataScope(
    private val store: DlDataStore,
    private val value: Ref.BooleanRef,
    private val key: String,
    private val defaultValue: Boolean,
) : suspend (CoroutineScope) -> Preferences {
    override suspend operator fun invoke(
        coroutineScope: CoroutineScope,
    ): Preferences {
        // Collection stops after that snapshot, so later writes never reach value.
        return store.dataStore
            .data
            .first(ReadBooleanDataPreferences(value, key, defaultValue))
    }
}
