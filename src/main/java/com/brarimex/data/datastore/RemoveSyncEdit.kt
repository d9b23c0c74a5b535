package com.brarimex.data.datastore

import androidx.compose.foundation.text.modifiers.a_2
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private fun MutablePreferences.removeSyncEdit(key: String) {
    // Removing a key that is absent leaves the preferences unchanged.
    remove(PreferencesKeys.intKey(key))
    a_2.z(StringBuilder("removeSync(), key="), key, "DlDataStore")
}
