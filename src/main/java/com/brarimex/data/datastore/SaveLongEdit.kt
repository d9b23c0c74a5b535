package com.brarimex.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferencesKeys

private fun MutablePreferences.saveLongEdit(key: String, value: Long) {
    // Overwrites any value under this name; read back with longKey.
    this[PreferencesKeys.longKey(key)] = value
}
