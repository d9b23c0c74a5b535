package com.brarimex.logger.tree

import com.brarimex.logger.interfaces.LogFiler
import timber.log.Timber

/**
 * Hands every record to the file sink.
 */
class FileTree(private val logFiler: LogFiler) : Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        logFiler.log(priority, tag, message, t)
    }
}
