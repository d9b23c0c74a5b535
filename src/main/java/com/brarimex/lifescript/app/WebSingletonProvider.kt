/*
 * Returns the shared XhsShareRegistrar, built once from the application context so the cached
 * object holds no Activity.
 */
package com.brarimex.lifescript.app

import android.content.Context

/**
 * XhsShareRegistrar 单例获取
 * 首次获取时以应用上下文创建
 */
class WebSingletonProvider {
    fun getInstance(context: Context): XhsShareRegistrar {
        var instance = XhsShareRegistrar.instance
        if (instance == null) {
            synchronized(this) {
                // Re-checked inside the lock so a thread that was blocked reuses the instance just
                // stored.
                instance = XhsShareRegistrar.instance
                if (instance == null) {
                    val appContext = context.applicationContext
                    instance = XhsShareRegistrar(appContext)
                    XhsShareRegistrar.instance = instance
                }
            }
        }
        return instance!!
    }
}
