/*
 * Forwards the string stored under one key in each incoming snapshot, or the default when the key
 * is absent.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadStringFlowMapCollector<T>(
    private val collector: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Precondition: every emitted value must be a Preferences instance.
        collector.emit(
            (value as Preferences)[stringPreferencesKey(key)] ?: defaultValue,
        )
    }
}
