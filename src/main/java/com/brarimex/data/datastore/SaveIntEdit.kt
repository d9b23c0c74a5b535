/*
 * Puts an int under the given key in a preferences edit, overwriting any earlier value.
 */
package com.brarimex.data.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal fun MutablePreferences.saveIntEdit(key: String, value: Int) {
    this[intPreferencesKey(key)] = value
}
