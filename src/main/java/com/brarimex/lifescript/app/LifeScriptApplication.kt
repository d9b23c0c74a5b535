/*
 * Application entry that runs process-wide setup on the main thread and hands slower SDK work to
 * appScope, a CoroutineScope on Dispatchers.Default. onCreate initializes the caches, the toolkit
 * and logging, launches initThirdPartySdks, runs initPostConsentSdk when DeviceCache already
 * records privacy agreement, installs the update downloader and registers update lifecycle
 * callbacks. initPostConsentSdk uses postConsentSdkInitialized so that later calls return early
 * once the flag is set. initClaritySdk continues only when the host constants match and the
 * installer is not a Xiaomi store, then launches a delayed status log after a true result.
 */
package com.brarimex.lifescript.app

import android.content.Context
import android.os.Build
import android.util.Log

import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.CrashHandler
import com.brarimex.data.network.log.NetworkLogManager
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.repository.AppVersionRepository
import com.brarimex.lifescript.app.update.ApkDownloader
import com.brarimex.lifescript.app.update.UpdateController
import com.brarimex.lifescript.app.update.UpdateLifecycleCallbacks
import com.brarimex.logger.LogInitializers
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig

import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import toolkit.Toolkit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 人生剧本应用入口
 * 负责应用级别的初始化工作
 */
@android.annotation.SuppressLint("StaticFieldLeak")
@HiltAndroidApp
class LifeScriptApplication : Hilt_LifeScriptApplication() {

    /**
     * 应用级协程作用域
     */
    val appScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * 日志初始化器
     */
    @Inject
    lateinit var logInitializers: LogInitializers

    /**
     * 应用版本仓库
     */
    @Inject
    lateinit var appVersionRepository: AppVersionRepository

    /**
     * 同意隐私政策后的 SDK 补初始化是否已执行
     */
    @Volatile
    private var postConsentSdkInitialized = false

    /**
     * 友盟 SDK 是否已初始化（runSdkInitTask 只初始化一次）
     */
    @Volatile
    var startupStarted = false

    override fun attachBaseContext(base: Context) {
        System.currentTimeMillis()
        super.attachBaseContext(base)
    }

    /**
     * 应用创建时调用
     * 初始化项目所有后台第三方 sdk
     */
    override fun onCreate() {
        // Hilt fills the @Inject fields during super.onCreate(), so logInitializers and
        // appVersionRepository must not be read before this call.
        super.onCreate()

        // Times only the synchronous setup below; e.g. a start of 1000 ms and a reading of 1045 ms
        // at the end log 耗时=45ms.
        val startTime = System.currentTimeMillis()

        UserCache.init(this)

        SystemCache.init(this)

        // DeviceCache is initialized here because isAgreePrivacy() below reads it.
        DeviceCache.init(this)

        Toolkit.init(this)

        NetworkLogManager.init(this)

        UserActionLogger.init(this)

        // The logging objects are set up before any UserActionLogger.log call in this method.
        CrashHandler.init(this)

        /**
         * 阿里云OSS初始化
         * 注意：OSS 上传已迁移到后端接口，前端无需初始化 OSS 客户端
         */
        Log.d("OssManager", "OSS上传已迁移到后端接口，前端无需初始化OSS客户端")
        UserActionLogger.log("OSS上传已迁移到后端接口")

        UserActionLogger.log("阿里云OSS初始化完成")

        val elapsedTime = System.currentTimeMillis() - startTime
        UserActionLogger.log("工具库初始化完成", "耗时=${elapsedTime}ms")

        // 在协程中异步执行，避免阻塞UI线程
        appScope.launch {
            // onCreate does not wait for this coroutine, so it may still be running when
            // initPostConsentSdk is called below.
            initThirdPartySdks(this@LifeScriptApplication)
        }

        // 启动时已同意隐私政策，则直接补初始化
        if (DeviceCache.isAgreePrivacy()) {
            // When the user has not agreed yet, this stays undone until another caller invokes
            // initPostConsentSdk.
            initPostConsentSdk("Application.onCreate 已同意兜底")
        }

        // 初始化版本更新系统
        if (UpdateController.initialized) {
            // The flag lives on UpdateController, not on this instance, so a downloader already
            // assigned is kept.
            Log.d("UpdateController", "init(), 已初始化，跳过")
        } else {
            UpdateController.downloader = ApkDownloader(this)
            UpdateController.initialized = true
            Log.d("UpdateController", "init(), 完成")
        }

        // 注册生命周期回调（升级弹窗显示/隐藏控制）
        registerActivityLifecycleCallbacks(UpdateLifecycleCallbacks())
    }

    /**
     * 【隐私合规】用户同意隐私政策后补初始化 SDK，只执行一次
     *
     * @param source 调用来源标识（用于日志排查）
     */
    fun initPostConsentSdk(source: String) {
        // Repeat calls from different sources only log and return.
        if (postConsentSdkInitialized) {
            Log.d(TAG, "initPostConsentSdk(), 已初始化，跳过（source=$source）")
            return
        }
        // The flag is set before launching, so a call made while runSdkInitTask is still
        // running also returns early.
        postConsentSdkInitialized = true
        UserActionLogger.log("[隐私合规] 同意后初始化开始", "source=$source")

        appScope.launch {
            // Runs on Dispatchers.Default; the caller returns before the SDK work finishes.
            runSdkInitTask(this@LifeScriptApplication)
        }
    }

    /**
     * 判断是否为小米渠道安装
     */
    private fun isXiaomiStoreInstall(): Boolean {
        try {
            // API 30 and above use getInstallSourceInfo; older versions fall back to the
            // deprecated getInstallerPackageName.
            val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                @Suppress("DEPRECATION")
                packageManager.getInstallerPackageName(packageName)
            }
            // Case-sensitive matching: "com.xiaomi.market" matches by prefix, a name containing
            // "miui" also counts, and a null installer gives false.
            val isXiaomi = when {
                installer == null -> false
                installer.startsWith("com.xiaomi.market") -> true
                installer.contains("xiaomi") -> true
                installer.contains("miui") -> true
                else -> false
            }
            Log.d(TAG, "isXiaomiStoreInstall(), installer=$installer, isXiaomi=$isXiaomi")
            return isXiaomi
        } catch (e: Exception) {
            // Any lookup failure falls through to false, so Clarity setup is not skipped on that
            // account.
            Log.w(TAG, "isXiaomiStoreInstall(), ${e.message}")
        }
        return false
    }

    /**
     * 获取当前 APP 版本号
     */
    fun getCurrentVersionCode(): Long {
        return try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // From API 28, longVersionCode is read; older versions widen the int versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                @Suppress("DEPRECATION") packageInfo.versionCode.toLong()
            }
        } catch (e: Exception) {
            Log.w(TAG, "getCurrentVersionCode(), ${e.message}")
            // Failure yields 0L instead of throwing.
            0L
        }
    }

    /**
     * 初始化 Clarity SDK
     *
     * 非生产环境与小米渠道包不会初始化 Clarity SDK
     */
    fun initClaritySdk() {
        // 测试环境不初始化 Clarity SDK
        val isProductEnv = LS_HOST == PRODUCT_LS_HOST
        // Clarity starts only when LS_HOST equals PRODUCT_LS_HOST; otherwise the skip is logged
        // and the method returns.
        if (!isProductEnv) {
            Log.d("LifeScriptApp", "🔒 测试环境 - 跳过 Clarity SDK 初始化")
            Log.d("LifeScriptApp", "当前环境: $LS_HOST (非生产环境)")

            UserActionLogger.log(
                "Clarity SDK初始化跳过",
                "环境=$LS_HOST, 原因=非生产环境"
            )
            return
        }

        // 小米渠道包不初始化 Clarity SDK（境外传输合规）
        val isXiaomiInstall = isXiaomiStoreInstall()
        // Checked after the host test, so the installer lookup runs only in the production branch.
        if (isXiaomiInstall) {
            Log.d("LifeScriptApp", "小米渠道包 - 跳过 Clarity SDK 初始化（境外传输合规）")

            UserActionLogger.log(
                "Clarity SDK初始化跳过",
                "原因=小米渠道包"
            )
            return
        }

        // Start time for the initialization duration logged in both the success and the catch
        // branch.
        val claritySdkStartTime = System.currentTimeMillis()

        Log.d("LifeScriptApp", "===== 开始初始化 Clarity SDK =====")
        Log.d("LifeScriptApp", "Clarity Project ID: $CLARITY_PROJECT_ID")
        Log.d("LifeScriptApp", "当前环境: $LS_HOST (生产环境)")

        // 初始化 Clarity SDK
        try {
            // 创建 Clarity 配置
            val clarityConfig = ClarityConfig(CLARITY_PROJECT_ID)
            Log.d("LifeScriptApp", "ClarityConfig 创建成功")

            // 初始化 Clarity SDK（不设置回调）
            val result = Clarity.initialize(applicationContext, clarityConfig)

            val clarityInitTime = System.currentTimeMillis() - claritySdkStartTime

            Log.d("LifeScriptApp", "Clarity.initialize() 返回: $result")
            Log.d("LifeScriptApp", "Clarity SDK 初始化完成，耗时: ${clarityInitTime}ms")

            // Only a true result starts logClarityStatusAfterDelay(); a false result or an exception is just logged.
            if (result) {
                Log.d("LifeScriptApp", "✅ Clarity SDK 初始化成功 - 开始收集数据")
                Log.d("LifeScriptApp", "===== Clarity SDK 初始化成功 =====")

                UserActionLogger.log(
                    "Clarity SDK初始化成功",
                    "projectId=$CLARITY_PROJECT_ID, 耗时=${clarityInitTime}ms, result=$result"
                )
                // Launched on appScope, so initClaritySdk returns without waiting for the delayed
                // status log.
                appScope.launch {
                    logClarityStatusAfterDelay()
                }
            } else {
                Log.w("LifeScriptApp", "⚠️ Clarity SDK 初始化返回 false - 可能存在问题")
                Log.d("LifeScriptApp", "===== Clarity SDK 初始化警告 =====")

                UserActionLogger.log(
                    "Clarity SDK初始化警告",
                    "耗时=${clarityInitTime}ms, result=$result"
                )
            }

        } catch (e: Exception) {
            // Measures time up to the failure, so a slow failing initialize shows its full cost.
            val clarityInitTime = System.currentTimeMillis() - claritySdkStartTime

            Log.e("LifeScriptApp", "❌ Clarity SDK 初始化失败，耗时: ${clarityInitTime}ms", e)
            Log.e("LifeScriptApp", "错误类型: ${e.javaClass.simpleName}")
            Log.e("LifeScriptApp", "错误信息: ${e.message}")
            Log.e("LifeScriptApp", "错误堆栈: ${e.stackTraceToString()}")
            Log.e("LifeScriptApp", "===== Clarity SDK 初始化失败 =====")

            UserActionLogger.log(
                "Clarity SDK初始化异常",
                "type=${e.javaClass.simpleName}, msg=${e.message}"
            )
        }
    }

    companion object {
        /**
         * Used by the installer and version logs; the Clarity logs pass the same string as a
         * literal.
         */
        private const val TAG = "LifeScriptApp"

        /**
         * 当前环境域名
         */
        private const val LS_HOST = "api.host.example"

        /**
         * 生产环境域名
         */
        private const val PRODUCT_LS_HOST = "api.host.example"

        /**
         * Passed to ClarityConfig and written to the debug log.
         */
        private const val CLARITY_PROJECT_ID = "YOUR_CLARITY_PROJECT_ID"
    }
}
