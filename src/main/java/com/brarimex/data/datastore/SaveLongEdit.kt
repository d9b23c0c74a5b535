/*
 * Stores a long under the given key inside a preferences edit, replacing any existing value.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal fun MutablePreferences.saveLongEdit(key: String, value: Long) {
    this[longPreferencesKey(key)] = value
}
