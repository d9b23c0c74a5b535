/*
 * Exposes a preferences stream as the string under one key, or the default when that key is
 * absent.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadStringFlowMap(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Collection is lazy, and each collect subscribes to upstream again.
        upstream.collect(ReadStringFlowMapCollector(collector, key, defaultValue))
    }
}
