/*
 * Converts between color ints and hex strings. Parsing accepts text with or without a leading hash
 * and falls back to a default color.
 */
package com.brarimex.uikit.ext

import android.graphics.Color

fun Int.colorToString(): String {
    // The mask drops alpha, so 0x80FF0000 becomes "#FF0000".
    return String.format("#%06X", 0xFFFFFF and this)
}

/**
 * alpha is put before the digits, so "123456".toColor("80") parses "#80123456". On failure it
 * returns color, or black with that alpha.
 */
fun String.toColor(alpha: String = "", color: Int? = Color.parseColor("#${alpha}000000")): Int {
    return try {
        if (startsWith("#")) {
            Color.parseColor("#${alpha}${substring(1, length)}")
        } else {
            Color.parseColor("#${alpha}${this}")
        }
    } catch (e: Exception) {
        return color ?: Color.parseColor("#${alpha}000000")
    }
}
