/*
 * Error handler shaped like a Flow catch step: an IOException is printed to standard error and
 * replaced by one empty snapshot, so a BooleanFlowCollector downstream yields its default instead
 * of failing.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

internal class BooleanFlowErrorHandler : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    // Read failures fall back to empty preferences; other errors are rethrown.
    override suspend operator fun invoke(
        collector: FlowCollector<Preferences>,
        throwable: Throwable,
    ) {
        if (throwable is IOException) {
            throwable.printStackTrace()
            collector.emit(emptyPreferences())
            return
        }
        throw throwable
    }
}
