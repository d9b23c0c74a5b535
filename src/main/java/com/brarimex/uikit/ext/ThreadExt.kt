/*
 * Tells whether the caller is running on the main thread.
 */
package com.brarimex.uikit.ext

import android.os.Looper

fun isUIThread(): Boolean{
    return Thread.currentThread() == Looper.getMainLooper().thread
}
