/*
 * Log sink that can also be given a user ID.
 */
package com.brarimex.logger.interfaces

interface Crashlytics : LogFilter {
    fun setUserId(id: String)
}
