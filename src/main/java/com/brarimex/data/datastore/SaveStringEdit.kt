package com.brarimex.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private fun MutablePreferences.saveStringEdit(key: String, value: String) {
    // Overwrites any value under this name; read back with stringKey.
    this[PreferencesKeys.stringKey(key)] = value
}
