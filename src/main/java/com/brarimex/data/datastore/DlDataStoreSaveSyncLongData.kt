/*
 * Wraps one Long write to DlDataStore; invoking it inside a coroutine calls saveLongData with the
 * stored key and value.
 */
package com.brarimex.data.datastore

import kotlinx.coroutines.CoroutineScope

internal class DlDataStoreSaveSyncLongData(private val store: DlDataStore, private val key: String, private val value: Long) {
    suspend operator fun CoroutineScope.invoke() {
        store.saveLongData(key, value)
    }
}
