/*
 * Stores a boolean under the given key inside a preferences edit, replacing any existing value.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal fun MutablePreferences.saveBooleanEdit(key: String, value: Boolean) {
    this[booleanPreferencesKey(key)] = value
}
