/*
 * Log sink type with nothing beyond LogFilter's log method.
 */
package com.brarimex.logger.interfaces

interface LogDebug : LogFilter
