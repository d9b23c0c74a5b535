package com.brarimex.logger.util

/**
 * Logger switches read from Java system properties.
 */
object PropertiesUtil {

    /**
     * Whether logcat output is on; the property "lifescript.log.enable" turns it off with "false".
     */
    val logEnable: Boolean
        get() = System.getProperty("lifescript.log.enable", "true").toBoolean()
}
