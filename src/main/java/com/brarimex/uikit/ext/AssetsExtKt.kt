/*
 * Reads a whole asset file into memory, and use closes the stream even if reading throws.
 */
package com.brarimex.uikit.ext

import android.content.Context

fun Context.loadAssets(fileName: String): ByteArray = assets.open(fileName).use { it.readBytes() }
