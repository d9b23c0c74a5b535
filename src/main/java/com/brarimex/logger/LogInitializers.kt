/*
 * Runs each startup initializer that needs no consent as soon as this object is built.
 * Consent-gated ones wait for initPrivacyGated, which runs each of them at most once, even across
 * repeated or concurrent calls.
 */
package com.brarimex.logger

import android.content.Context
import com.brarimex.logger.interfaces.StartupInitializer

class LogInitializers(val context: Context, initializers: Set<StartupInitializer>) {
    private val privacyGatedInitializers: List<StartupInitializer> = initializers.filter { it.requirePrivacyConsent }
    private val executedGatedInitializers = mutableSetOf<StartupInitializer>()

    init {
        initializers.filterNot { it.requirePrivacyConsent }.forEach {
            it.init(context)
        }
    }

    fun initPrivacyGated() {
        synchronized(executedGatedInitializers) {
            privacyGatedInitializers
                .filterNot {
                    executedGatedInitializers.contains(it)
                }.forEach {
                    it.init(context)
                    // Recorded only after init returns, so an initializer that throws is retried
                    // on the next call.
                    executedGatedInitializers.add(it)
                }
        }
    }
}
