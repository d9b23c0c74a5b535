/*
 * Reads one Long setting once by taking the first snapshot of the store's preferences.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

internal class ReadLongDataBlock(
    private val store: DlDataStore,
    private val value: Ref.LongRef,
    private val key: String,
    private val defaultValue: Long,
) : suspend (CoroutineScope) -> Preferences {

    /**
     * The predicate accepts the first snapshot and stores its Long in value, so callers read the
     * result from value and not from the returned Preferences.
     */
    override suspend fun invoke(scope: CoroutineScope) = store.dataStore.data
        .first(ReadLongDataPredicate(value, key, defaultValue))
}
