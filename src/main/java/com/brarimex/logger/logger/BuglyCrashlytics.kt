package com.brarimex.logger.logger

import android.content.Context
import com.brarimex.logger.interfaces.Crashlytics
import com.brarimex.logger.interfaces.StartupInitializer
import com.brarimex.logger.util.DeviceUtil
import com.tencent.bugly.crashreport.CrashReport

/**
 * Starts only after privacy consent; setUserId before start-up stores the ID, and init applies it
 * once start-up is done.
 */
class BuglyCrashlytics : Crashlytics, StartupInitializer {
    override val requirePrivacyConsent: Boolean
        get() = true
    var pendingUserId: String? = null

    /**
     * Set once Bugly has started; null until then.
     */
    private var appContext: Context? = null

    override fun init(context: Context) {
        // The strategy is filled in before start-up reads it back and passes it to each enabled
        // module.
        val strategy = CrashReport.UserStrategy(context)
        with(strategy) {
            setEnableNativeCrashMonitor(true)
            setEnableANRCrashMonitor(true)
            setBuglyLogUpload(true)
            setEnableCatchAnrTrace(true)
            setEnableRecordAnrMainStack(true)
        }
        strategy.setDeviceModel(DeviceUtil.deviceModel())
        strategy.setAppVersion(DeviceUtil.appVersion(context))
        strategy.setAppPackageName(DeviceUtil.packageName(context))
        // Falls back to the given context when applicationContext is null. Bugly starts only
        // once; a repeated init is ignored by the SDK.
        val applicationContext = context.applicationContext ?: context
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy)
        CrashReport.setIsDevelopmentDevice(applicationContext, false)
        appContext = applicationContext
        // Applies an ID that arrived before the reporter was started.
        pendingUserId?.let {
            setUserId(it)
        }
    }

    /**
     * Only the throwable is forwarded; records without one are dropped, whatever their priority.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        t?.let {
            CrashReport.postCatchedException(t)
        }
    }

    /**
     * Until the reporter is started, the ID is only stored in pendingUserId for init to apply.
     * Bugly ignores empty IDs and keeps the first 100 chars of longer ones.
     */
    override fun setUserId(id: String) {
        val context = appContext
        if (context != null) {
            CrashReport.setUserId(context, id)
        } else {
            pendingUserId = id
        }
    }
}
