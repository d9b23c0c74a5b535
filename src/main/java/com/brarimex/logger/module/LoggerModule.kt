package com.brarimex.logger.module

import com.brarimex.logger.interfaces.Crashlytics
import com.brarimex.logger.interfaces.Logger
import com.brarimex.logger.logger.FileLogging
import com.brarimex.logger.logger.UniluminLogger

object LoggerModule {
    /**
     * The app-wide Logger writes through the file and crash sinks it is given.
     */
    fun providerLogger(fileLogging: FileLogging, crashlytics: Crashlytics): Logger =
        UniluminLogger(fileLogging, crashlytics)
}
