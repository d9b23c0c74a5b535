/*
 * Maps a stream of Preferences snapshots to the Long stored under key, emitting one value for each
 * upstream snapshot.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ReadLongFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Long
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A missing key emits defaultValue, and nothing is deduplicated, so an unchanged setting
        // is emitted again for every snapshot.
        upstream.collect { collector.emit(it[longPreferencesKey(key)] ?: defaultValue) }
    }
}
