/*
 * Turns each Preferences snapshot into one float for a downstream collector, so every upstream
 * emission produces exactly one downstream emission.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatFlowCollector(
    private val collector: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float,
) : FlowCollector<Preferences> {
    override suspend fun emit(
        value: Preferences,
    ) {
        // A missing key, including in an empty snapshot, yields defaultValue.
        val result = value[floatPreferencesKey(key)] ?: defaultValue
        collector.emit(result)
    }
}
