/*
 * Holds the application Context of whatever is assigned, for code that lacks one; reading it
 * before any assignment throws.
 */
package com.brarimex.data.ext

import android.annotation.SuppressLint
import android.content.Context

var localContext: Context
    get() = fieldContext.applicationContext
    set(value) {
        fieldContext = value.applicationContext
    }

@SuppressLint("StaticFieldLeak")
private lateinit var fieldContext: Context
