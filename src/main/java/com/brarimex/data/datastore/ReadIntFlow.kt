/*
 * Maps a stream of Preferences snapshots to the Int stored under key, emitting one value for each
 * upstream snapshot.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadIntFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Int
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // A missing key emits defaultValue, and nothing is deduplicated, so an unchanged setting
        // is emitted again for every snapshot.
        upstream.collect { collector.emit(it[intPreferencesKey(key)] ?: defaultValue) }
    }
}
