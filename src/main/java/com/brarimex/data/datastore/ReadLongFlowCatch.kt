/*
 * Handles errors for a Preferences flow, with the same shape as a Flow.catch action: it logs
 * IOExceptions and replaces them with empty preferences.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal class ReadLongFlowCatch : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, cause: Throwable) {
        // After an IOException the flow emits one emptyPreferences, so every key lookup downstream
        // finds nothing and falls back to its default.
        if (cause is IOException) {
            cause.printStackTrace()
            collector.emit(emptyPreferences())
        } else {
            // Errors other than IOException, cancellation included, propagate unchanged.
            throw cause
        }
    }
}
