/*
 * Log sink that can be closed; close may throw IOException.
 */
package com.brarimex.logger.interfaces

import java.io.IOException

interface LogFiler : LogFilter {
    @Throws(IOException::class)
    fun close()
}
