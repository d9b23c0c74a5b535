/*
 * Delivers each set or posted value to at most one observer, once: setValue and postValue raise
 * the shared pending flag, and the first wrapping observer whose onChanged clears it atomically
 * forwards the value. Other observers, and any later redelivery of the same value, find the flag
 * already cleared and drop it. A value set while nobody observes stays pending until the first
 * observer becomes active.
 */
package com.brarimex.lifescript.ext

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 单次事件 LiveData
 * 特点：
 * 事件只会被消费一次（被一个观察者消费后，其他观察者无法再收到）
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    internal val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // 检查是否有多个观察者同时订阅
        if (hasActiveObservers()) {
            // Only a warning is logged, and registration still goes ahead; the single flag means
            // just one of the wrappers can forward a given value.
            Log.w(
                "SingleLiveEvent",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // 单个观察者订阅：
        // 1. 订阅事件
        // 2. 有事件且未消费 -> 消费事件
        super.observe(owner, object : Observer<T> {
            override fun onChanged(value: T) {
                // 判断是否需要消费
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
        })
    }

    override fun postValue(value: T) {
        pending.set(true)
        super.postValue(value)
    }

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
