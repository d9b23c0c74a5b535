/*
 * A cold Flow of booleans over a Preferences flow: nothing is read until collect is called, and
 * then every upstream snapshot is passed through a BooleanFlowCollector to the caller's collector.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        upstream.collect(
            BooleanFlowCollector(collector, key, defaultValue),
        )
    }
}
