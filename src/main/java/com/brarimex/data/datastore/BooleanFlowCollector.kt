/*
 * Turns each Preferences snapshot into one boolean for a downstream collector, so every upstream
 * emission produces exactly one downstream emission.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean,
) : FlowCollector<Preferences> {
    override suspend fun emit(
        value: Preferences,
    ) {
        // A missing key, including in an empty snapshot, yields defaultValue.
        val result = value[booleanPreferencesKey(key)] ?: defaultValue
        collector.emit(result)
    }
}
