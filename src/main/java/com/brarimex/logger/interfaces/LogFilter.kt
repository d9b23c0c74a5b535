/*
 * Common sink contract taking priority, optional tag, message and optional throwable.
 */
package com.brarimex.logger.interfaces

interface LogFilter {
    fun log(priority: Int, tag: String?, message: String, t: Throwable?)
}
