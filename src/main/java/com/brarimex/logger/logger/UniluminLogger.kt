/*
 * Routes calls from the Logger interface into Timber's Forest, which passes each call on to every
 * planted tree. The injected LogFiler and Crashlytics get trees only when setup plants FileTree
 * and CrashlyticsTree around them; with debugMode true, a DebugTree is planted as well. Each log
 * method follows the same two steps: set a tag from LogUtil.classTag(), then forward the message,
 * arguments and throwable unchanged. close and setUserId skip Timber and go straight to the two
 * injected sinks.
 */
package com.brarimex.logger.logger

import com.brarimex.logger.interfaces.Crashlytics
import com.brarimex.logger.interfaces.LogFiler
import com.brarimex.logger.interfaces.Logger
import com.brarimex.logger.tree.CrashlyticsTree
import com.brarimex.logger.tree.DebugTree
import com.brarimex.logger.tree.FileTree
import com.brarimex.logger.util.LogUtil
import timber.log.Timber as LogRoot
import timber.log.Timber.Forest as LogForest

class UniluminLogger(
    private val logFiler: LogFiler,
    private val crashlytics: Crashlytics
) : Logger {
    private var fileTree: FileTree? = null
    private var crashlyticsTree: CrashlyticsTree? = null

    /**
     * Timber keeps an explicit tag only for the next log call on the current thread, so each
     * method sets it just before it forwards. Every log method below repeats this pattern.
     */
    override fun d(message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.d(message, *args)
    }

    override fun e(message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.e(message, *args)
    }

    override fun i(message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.i(message, *args)
    }

    override fun v(message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.v(message, *args)
    }

    override fun w(message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.w(message, *args)
    }

    override fun wtf(message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.wtf(message, *args)
    }

    /**
     * With a throwable, Timber adds its stack trace to the formatted message before the trees
     * receive it.
     */
    override fun d(t: Throwable, message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.d(t, message, *args)
    }

    override fun e(t: Throwable, message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.e(t, message, *args)
    }

    override fun i(t: Throwable, message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.i(t, message, *args)
    }

    override fun v(t: Throwable, message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.v(t, message, *args)
    }

    override fun w(t: Throwable, message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.w(t, message, *args)
    }

    override fun wtf(t: Throwable, message: String, vararg args: Any?) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.wtf(t, message, *args)
    }

    /**
     * With only a throwable, Timber uses its stack trace as the message.
     */
    override fun d(t: Throwable) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.d(t)
    }

    override fun e(t: Throwable) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.e(t)
    }

    override fun i(t: Throwable) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.i(t)
    }

    override fun v(t: Throwable) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.v(t)
    }

    override fun w(t: Throwable) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.w(t)
    }

    override fun wtf(t: Throwable) {
        val forest: LogForest = LogRoot.Forest
        forest.tag(LogUtil.classTag())
        forest.wtf(t)
    }

    /**
     * Closes only the file sink; an IOException from LogFiler.close is not caught here. The
     * planted trees stay in place.
     */
    override fun close() {
        logFiler.close()
    }

    /**
     * An IllegalStateException from the crash reporter is printed and swallowed so the caller goes
     * on; other exceptions propagate.
     */
    override fun setUserId(id: String) {
        try {
            crashlytics.setUserId(id)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds new trees around the same two sinks on each call and plants them, putting DebugTree
     * first only when debugMode is true. The !! apply to fields assigned just above. An
     * IllegalStateException raised while building or planting is printed, and logging continues
     * without the trees that were not planted.
     */
    override fun setup(debugMode: Boolean) {
        try {
            fileTree = FileTree(logFiler)
            crashlyticsTree = CrashlyticsTree(crashlytics)
            if (debugMode) {
                LogRoot.Forest.plant(DebugTree(), fileTree!!, crashlyticsTree!!)
            } else {
                LogRoot.Forest.plant(fileTree!!, crashlyticsTree!!)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
