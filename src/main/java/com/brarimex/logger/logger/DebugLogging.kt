/*
 * Startup hook that logs the PropertiesUtil.logEnable flag, then passes it to logger.setup as the
 * debug switch. Because requirePrivacyConsent stays false, it runs without consent.
 */
package com.brarimex.logger.logger

import android.content.Context
import android.util.Log
import com.brarimex.logger.interfaces.Logger
import com.brarimex.logger.interfaces.StartupInitializer
import com.brarimex.logger.util.PropertiesUtil

class DebugLogging(private val logger: Logger) : StartupInitializer {
    override fun init(context: Context) {
        Log.d("DebugLogging", "init(), logEnable:${PropertiesUtil.logEnable}")
        logger.setup(PropertiesUtil.logEnable)
    }
}
