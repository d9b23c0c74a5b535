/*
 * Returns the shared AlipayRegistrar, built once from the application context so the cached object
 * holds no Activity.
 */
package com.brarimex.lifescript.app

import android.content.Context

/**
 * AlipayRegistrar 单例获取
 * 首次获取时以应用上下文创建
 */
class CacheSingletonProvider {
    fun getCacheInstance(context: Context): AlipayRegistrar {
        var instance = AlipayRegistrar.instance
        if (instance == null) {
            synchronized(this) {
                // Double-checked: re-reading under the lock lets a thread that waited reuse the
                // instance another thread just stored.
                instance = AlipayRegistrar.instance
                if (instance == null) {
                    val appContext = context.applicationContext
                    instance = AlipayRegistrar(appContext)
                    AlipayRegistrar.instance = instance
                }
            }
        }
        return instance!!
    }
}
