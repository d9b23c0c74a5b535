/*
 * Startup hook given a Context; it needs consent only when overridden to true.
 */
package com.brarimex.logger.interfaces

import android.content.Context

interface StartupInitializer {
    val requirePrivacyConsent: Boolean
        get() = false

    fun init(context: Context)
}
