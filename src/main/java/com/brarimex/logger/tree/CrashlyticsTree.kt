package com.brarimex.logger.tree

import com.brarimex.logger.interfaces.Crashlytics
import timber.log.Timber

/**
 * Hands every record to the crash reporter, which decides what it keeps.
 */
class CrashlyticsTree(private val crashlytics: Crashlytics) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        crashlytics.log(priority, tag, message, t)
    }
}
