/*
 * Entry point that supplies a UniluminLogger through its one method.
 */
package com.brarimex.logger.entry

import com.brarimex.logger.logger.UniluminLogger

interface ULoggerEntryPoint {
    fun logger(): UniluminLogger
}
