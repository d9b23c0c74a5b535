package com.brarimex.logger.logger

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.d_2
import com.brarimex.logger.interfaces.Crashlytics
import com.brarimex.logger.interfaces.StartupInitializer
import com.brarimex.logger.util.DeviceUtil
import com.google.android.exoplayer2.source.hls.i_2
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler
import com.tencent.bugly.proguard.a_2
import com.tencent.bugly.proguard.b0_2
import com.tencent.bugly.proguard.f
import com.tencent.bugly.proguard.g
import com.tencent.bugly.proguard.j1_2
import com.tencent.bugly.proguard.k1_2
import com.tencent.bugly.proguard.m_2
import com.tencent.bugly.proguard.p_2
import com.tencent.bugly.proguard.r1_2
import com.tencent.bugly.proguard.r_2
import com.tencent.bugly.proguard.s1_2
import com.tencent.bugly.proguard.t1_2
import crashstate.CrashReportState
import crashstrategy.AIChatViewModelCompanion

/**
 * Starts only after privacy consent; setUserId before start-up stores the ID, and init applies it
 * once start-up is done.
 */
class BuglyCrashlytics : Crashlytics, StartupInitializer {
    override val requirePrivacyConsent: Boolean
        get() = true
    var pendingUserId: String? = null

    override fun init(context: Context) {
        // The strategy is filled in before start-up reads it back, under its own lock, and passes
        // it to each enabled module.
        val strategy = AIChatViewModelCompanion()
        with(strategy) {
            isCrashEnabled = true
            isEnableNativeCrashMonitor = true
            isEnableANRCrashMonitor = true
            isEnableJavaCrashHandler = true
            isEnableLogUpload = true
            isEnableCatchAnrTrace = true
            isEnableRecordAnrMainStack = true
            reportCount = 31
        }
        val model = DeviceUtil.deviceModel()
        synchronized(strategy) {
            strategy.deviceModel = model
        }
        val version = DeviceUtil.appVersion(context)
        synchronized(strategy) {
            strategy.appVersion = version
        }
        val pkg = DeviceUtil.packageName(context)
        synchronized(strategy) {
            strategy.packageName = pkg
        }
        if (context != null) {
            d_2.a = context
            // Adds the module to k1_2.b only if it is not already there, so a repeated init never
            // registers it twice.
            val module: j1_2 = CrashReportState.instance
            module.a = 1004
            val modules = synchronized(k1_2::class.java) {
                val registered = k1_2.b
                if (!registered.contains(module)) {
                    registered.add(module)
                }
                registered
            }
            // Bugly start-up runs only once
            synchronized(k1_2::class.java) {
                // k1_2.d is set before any work, so if a later step throws, start-up is not
                // retried.
                if (!k1_2.d) {
                    k1_2.d = true
                    // Falls back to the given context when applicationContext is null.
                    val applicationContext = context.applicationContext ?: context
                    val appInfo = a_2.a(applicationContext)
                    appInfo.o()
                    r_2.a(applicationContext)
                    k1_2.c = t1_2.n(applicationContext, modules)
                    synchronized(m_2::class.java) {
                        // Built lazily under its class lock, so only the first start-up creates
                        // it; g.g_3 below follows the same rule.
                        if (m_2.j == null) {
                            m_2.j = m_2(applicationContext)
                        }
                    }
                    synchronized(g::class.java) {
                        if (g.g_3 == null) {
                            g.g_3 = g(applicationContext, modules)
                        }
                    }
                    val moduleGate = r1_2.a(applicationContext)
                    val disabledSdks = appInfo.B
                    // Start-up continues unless the disabled list names "bugly"; otherwise k1_2.a
                    // is set false, and setUserId and the step after this block check that flag.
                    if (disabledSdks == null || !disabledSdks.contains("bugly")) {
                        appInfo.w = "YOUR_BUGLY_APP_ID"
                        appInfo.f("APP_ID", "YOUR_BUGLY_APP_ID")
                        val appVersion = synchronized(strategy) {
                            strategy.appVersion ?: a_2.e().u
                        }
                        if (!TextUtils.isEmpty(appVersion)) {
                            // Values longer than 100 chars are cut to the first 100; e.g. a
                            // 130-char version keeps chars 0 to 99. Channel, package name and user
                            // ID follow the same rule.
                            appInfo.u = if (appVersion.length > 100) appVersion.substring(0, 100) else appVersion
                            synchronized(strategy) {
                                if (strategy.appVersion == null) {
                                    a_2.e().u
                                }
                            }
                        }
                        // A failure while recording the channel is swallowed so that start-up goes
                        // on.
                        try {
                            var channel = synchronized(strategy) {
                                a_2.e().x
                            }
                            if (!TextUtils.isEmpty(channel)) {
                                if (channel.length > 100) {
                                    channel = channel.substring(0, 100)
                                }
                                val uploader = k1_2.c
                                val bytes = channel.toByteArray()
                                val entry = s1_2(uploader)
                                entry.b = 556
                                entry.c = "app_channel"
                                entry.d = bytes
                                p_2.a().c(entry)
                                appInfo.x = channel
                            }
                        } catch (e: Exception) {
                        }
                        val packageName = synchronized(strategy) {
                            strategy.packageName ?: a_2.e().e_3
                        }
                        if (!TextUtils.isEmpty(packageName)) {
                            appInfo.e_3 = if (packageName.length > 100) packageName.substring(0, 100) else packageName
                            synchronized(strategy) {
                                if (strategy.packageName == null) {
                                    a_2.e().e_3
                                }
                            }
                        }
                        synchronized(strategy) {}
                        val deviceModel = synchronized(strategy) {
                            strategy.deviceModel
                        }
                        // A null model leaves appInfo.i unchanged; an empty one is stored but not
                        // passed to b0_2.I.
                        if (deviceModel != null) {
                            appInfo.i = deviceModel
                            if (!TextUtils.isEmpty(deviceModel)) {
                                b0_2.I("deviceModel", deviceModel)
                            }
                        }
                        val catchAnrTrace = synchronized(strategy) {
                            strategy.isEnableCatchAnrTrace
                        }
                        appInfo.g = catchAnrTrace
                        val logUpload = synchronized(strategy) {
                            strategy.isEnableLogUpload
                        }
                        r_2.a = logUpload
                        // k1_2.b and its size are read again on every pass, so modules added
                        // during the loop also run. A module runs only if moduleGate accepts its
                        // id; a throw is printed and the loop moves on.
                        var index = 0
                        while (true) {
                            val current = k1_2.b
                            if (index >= current.size) {
                                break
                            }
                            try {
                                if (moduleGate.c((current[index] as j1_2).a)) {
                                    (current[index] as j1_2).a(applicationContext, strategy)
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            }
                            index++
                        }
                        b0_2.o(applicationContext, strategy)
                        synchronized(strategy) {}
                        val reporter = g.a()
                        (reporter.c as p_2).b(f(reporter, 0), 0L)
                    } else {
                        k1_2.a = false
                    }
                }
            }
        }
        // Reads k1_2.a whether or not this call did the start-up itself.
        if (!k1_2.a) {
            Log.w("CrashReport", "Can not set 'isDevelopmentDevice' because bugly is disable.")
        } else if (context != null) {
            a_2.a(context).P = false
        }
        // Applies an ID that arrived before the reporter state was initialized.
        pendingUserId?.let {
            setUserId(it)
        }
    }

    /**
     * Only the throwable is forwarded; records without one are dropped, whatever their priority.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        t?.let {
            d_2.y(t)
        }
    }

    /**
     * Until the reporter state is initialized, the ID is only stored in pendingUserId for init to
     * apply.
     */
    override fun setUserId(id: String) {
        val state = CrashReportState.instance
        state.a = 1004
        val initialized = synchronized(state) {
            state.initialized
        }
        if (initialized) {
            if (!k1_2.a) {
                Log.w("CrashReport", "Can not set user ID because bugly is disable.")
            } else {
                CrashReportState.instance.a = 1004
                val stillInitialized = synchronized(state) {
                    state.initialized
                }
                if (!stillInitialized) {
                    Log.e(
                        "CrashReport",
                        "CrashReport has not been initialed! pls to call method 'initCrashReport' first!"
                    )
                } else {
                    val appContext = d_2.a
                    if (!k1_2.a) {
                        Log.w("CrashReport", "Can not set user ID because bugly is disable.")
                    } else if (appContext == null) {
                        Log.e("CrashReport", "Context should not be null when bugly has not been initialed!")
                    } else if (!TextUtils.isEmpty(id)) {
                        // Empty IDs are ignored; a 150-char ID keeps its first 100 chars.
                        var userId = id
                        if (userId.length > 100) {
                            userId = userId.substring(0, 100)
                        }
                        // An ID equal to the current one after truncation changes nothing.
                        if (userId != a_2.a(appContext).h()) {
                            val appInfo = a_2.a(appContext)
                            synchronized(appInfo.d0) {
                                appInfo.l = userId
                            }
                            val handler = NativeCrashHandler.d()
                            // handler may be null; the call is then skipped.
                            handler?.b(11, userId)
                            CrashReportState.instance.a = 1004
                            val initializedNow = synchronized(state) {
                                state.initialized
                            }
                            if (initializedNow) {
                                val task: i_2? = b0_2.j
                                task?.c(2, false)
                            }
                        }
                    }
                }
            }
        } else {
            pendingUserId = id
        }
    }
}
