/*
 * Deletes the entry for a key inside a preferences edit, then logs the key's name for debugging.
 */
package com.brarimex.data.datastore

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal fun MutablePreferences.removeSyncEdit(key: String) {
    remove(intPreferencesKey(key))
    Log.d("DlDataStore", "removeSync(), key=$key")
}
