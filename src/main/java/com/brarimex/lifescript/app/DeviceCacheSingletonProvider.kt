/*
 * Returns the shared WechatRegistrar, built once from the application context so the cached object
 * holds no Activity.
 */
package com.brarimex.lifescript.app

import android.content.Context

/**
 * WechatRegistrar 单例获取
 * 首次获取时以应用上下文创建
 */
class DeviceCacheSingletonProvider {
    fun getInstance(context: Context): WechatRegistrar {
        var instance = WechatRegistrar.instance
        if (instance == null) {
            synchronized(this) {
                // Second read under the lock stops two threads that both saw null from each
                // building a WechatRegistrar.
                instance = WechatRegistrar.instance
                if (instance == null) {
                    val appContext = context.applicationContext
                    instance = WechatRegistrar(appContext)
                    WechatRegistrar.instance = instance
                }
            }
        }
        return instance!!
    }
}
