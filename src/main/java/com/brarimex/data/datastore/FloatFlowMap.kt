/*
 * A cold Flow of floats over a Preferences flow: nothing is read until collect is called, and then
 * every upstream snapshot is passed through a FloatFlowCollector to the caller's collector.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float,
) : Flow<Float> {
    override suspend fun collect(
        collector: FlowCollector<Float>,
    ) {
        upstream.collect(
            FloatFlowCollector(collector, key, defaultValue),
        )
    }
}
