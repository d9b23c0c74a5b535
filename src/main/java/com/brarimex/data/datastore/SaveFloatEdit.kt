/*
 * Writes a float under the given key within a preferences edit, overwriting any previous value.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal fun MutablePreferences.saveFloatEdit(key: String, value: Float) {
    this[floatPreferencesKey(key)] = value
}
