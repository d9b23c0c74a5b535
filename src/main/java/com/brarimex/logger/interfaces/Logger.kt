package com.brarimex.logger.interfaces

import java.io.IOException

/**
 * App-wide logging facade; messages are format strings filled from args.
 */
interface Logger {
    fun d(message: String, vararg args: Any?)
    fun e(message: String, vararg args: Any?)
    fun i(message: String, vararg args: Any?)
    fun v(message: String, vararg args: Any?)
    fun w(message: String, vararg args: Any?)
    fun wtf(message: String, vararg args: Any?)

    fun d(t: Throwable, message: String, vararg args: Any?)
    fun e(t: Throwable, message: String, vararg args: Any?)
    fun i(t: Throwable, message: String, vararg args: Any?)
    fun v(t: Throwable, message: String, vararg args: Any?)
    fun w(t: Throwable, message: String, vararg args: Any?)
    fun wtf(t: Throwable, message: String, vararg args: Any?)

    fun d(t: Throwable)
    fun e(t: Throwable)
    fun i(t: Throwable)
    fun v(t: Throwable)
    fun w(t: Throwable)
    fun wtf(t: Throwable)

    /**
     * Releases the file sink; may throw IOException.
     */
    @Throws(IOException::class)
    fun close()

    /**
     * Tags later crash reports with this user ID.
     */
    fun setUserId(id: String)

    /**
     * Plants the log sinks; debugMode also enables logcat output.
     */
    fun setup(debugMode: Boolean)
}
