/*
 * Passes a boolean key-value pair to the store's boolean save routine.
 */
package com.brarimex.data.datastore

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.saveSyncBooleanDataBlock(
    store: DlDataStore,
    key: String,
    value: Boolean,
): Unit {
    store.saveBooleanData(key, value)
}
