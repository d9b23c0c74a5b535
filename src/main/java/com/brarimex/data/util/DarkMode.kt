/*
 * Gives each dark-mode choice a fixed Int code: DARK 0, LIGHT 1, AUTO 2.
 */
package com.brarimex.data.util

enum class DarkMode(val value: Int) {
    DARK(0),
    LIGHT(1),
    AUTO(2)
}
