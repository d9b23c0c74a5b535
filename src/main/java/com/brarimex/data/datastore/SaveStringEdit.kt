/*
 * Writes a string under the given key within a preferences edit, overwriting any previous value.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal fun MutablePreferences.saveStringEdit(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
