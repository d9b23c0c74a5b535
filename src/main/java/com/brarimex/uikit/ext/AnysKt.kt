/*
 * Thread and coroutine helpers: a main-looper Handler for posting work, a logging exception
 * handler, and launch overloads that all end in a fresh scope on the main dispatcher. It also
 * holds storage-path and clock accessors.
 */
package com.brarimex.uikit.ext

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 判断主线程
 */
fun isMainThread(): Boolean {
    return Looper.getMainLooper().thread == Thread.currentThread()
}

/**
 * validate called on main thread.
 */
fun checkMainThread() = check(isMainThread()) { "please invoke this method on main thread !" }

/**
 * The Handler is created on first access, so none exists until something posts to the main thread.
 */
private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

val mainHandler
    get() = mainHandlerLazy.value

fun runOnMain(block: () -> Unit) {
    mainHandler.post(block)
}

fun runOnMainDelay(delay: Long, block: () -> Unit) {
    mainHandler.postDelayed(block, delay)
}

fun Context.externalDir(): String {
    return getExternalFilesDir(null)?.absolutePath ?: ""
}

/**
 * Each read builds a new handler. Cancellation is ignored so that only real failures get logged.
 */
val errorHandler
    get() = CoroutineExceptionHandler { _, e ->
        if (e is CancellationException) {
            return@CoroutineExceptionHandler
        }
        Log.e("Coroutine", "ExceptionHandler()", e)
    }

/**
 * 启动携程
 */
fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(errorHandler, block = block)

/**
 * 使用锁启动携程
 */
fun launch(mutex: Mutex, block: suspend CoroutineScope.() -> Unit): Job = launch {
    // The lock is held for the whole block, so blocks launched with the same mutex run one after
    // another and never overlap.
    mutex.withLock {
        block.invoke(this)
    }
}

/**
 * Every call makes a new scope with its own Job, so the coroutine is bound to no lifecycle and
 * only its returned Job can cancel it. It runs on Main unless context supplies another dispatcher.
 */
fun launch(
    context: CoroutineContext = EmptyCoroutineContext, start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = (CoroutineScope(Job() + Dispatchers.Main)).launch(context, start, block)

/**
 * Read once when this file's top-level values initialise, so sdcard keeps returning that same
 * path.
 */
private val sdcardPath: String = Environment.getExternalStorageDirectory().absolutePath

val sdcard: String get() = sdcardPath

fun getCurrentTime(): Long {
    return System.currentTimeMillis()
}
