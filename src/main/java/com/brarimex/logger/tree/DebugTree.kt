package com.brarimex.logger.tree

import timber.log.Timber

/**
 * Logcat output, planted only in debug mode.
 */
class DebugTree : Timber.DebugTree()
