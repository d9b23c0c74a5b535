/*
 * Returns the Context it is given unchanged, so the caller decides which Context is provided.
 */
package com.brarimex.data.di

import android.content.Context

object ContextModule {
    fun provideApplicationContext(
        context: Context
    ): Context{
        return context
    }
}
