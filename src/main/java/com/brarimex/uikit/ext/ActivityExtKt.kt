/*
 * Starts an activity of the reified type T from any Context, letting the caller fill in the Intent
 * with a lambda before it is sent.
 */
package com.brarimex.uikit.ext

import android.content.Context
import android.content.Intent

inline fun <reified T> Context.startActivity(block: Intent.() -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    intent.block()
    startActivity(intent)
}
