/*
 * Recovers from I/O failures in a preferences flow, while other errors propagate unchanged.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Preferences>.readStringFlowCatch(
    e: Throwable,
): Unit = when (e) {
    is IOException -> {
        e.printStackTrace()
        // This snapshot has no keys, so downstream readers fall back to their defaults.
        emit(emptyPreferences())
    }
    else -> throw e
}
