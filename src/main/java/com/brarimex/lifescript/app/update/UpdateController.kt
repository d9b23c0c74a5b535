/*
 * Holds the process-wide update state and decides, on each resume, whether to offer an update,
 * resume an install or do nothing. A confirmed StatusDialog runs UpdateAction kind 0, and download
 * results come back through UpdateEventCollector into triggerInstall. When install permission is
 * missing, triggerInstall opens the settings page and maybeResumeInstall retries on the next
 * resume; installTriggered stops a second launch.
 */
package com.brarimex.lifescript.app.update

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.media.DateUtils
import app.media.LoginRedirector
import com.brarimex.data.network.response.model.CheckVersionRespVO
import com.brarimex.lifescript.ui.dialog.DownloadProgressDialog
import com.brarimex.lifescript.ui.dialog.StatusDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import java.io.File

/**
 * 更新流程协调器
 *
 * 流程：onResume() → maybeShowUpdateDialog() → 弹出更新弹窗
 *   └── 确认 → 已有同版本 APK → triggerInstall()
 *             否则 → 下载 APK（显示进度弹窗） → 下载完成 → triggerInstall()
 *
 * - 无安装权限时跳转设置页，用户返回后 onResume → maybeResumeInstall() 检测到 APK 已存在且已授权 → 触发安装
 * - installTriggered 用于避免重复触发安装
 */
object UpdateController {

    const val TAG = "UpdateController"

    // ==================== 弹窗触发机制（弹窗提示 → 更新） ====================

    /**
     * onResume() 中调用：检查 pendingUpdate / APK 状态，决定是否 show StatusDialog
     *
     * 处理场景：
     *   1. 下载进行中 → 跳过
     *   2. APK 已下载 → 尝试恢复安装
     *   3. pendingUpdate 为空 → 不弹窗
     *   4. pendingUpdate 存在 → 弹窗提示 → 用户确认后开始更新
     */
    fun maybeShowUpdateDialog(activity: FragmentActivity) {
        // The guards run in a fixed order: an active download suppresses everything, then an APK
        // on disk takes priority over a pending update.
        if (!initialized) {
            Log.w(TAG, "maybeShowUpdateDialog(), 未初始化")
            return
        }
        if (downloadJob?.isActive == true) {
            Log.d(TAG, "maybeShowUpdateDialog(), 下载进行中，跳过")
            return
        }
        // 已有下载完成的 APK → 尝试恢复安装
        if (apkFile?.exists() == true) {
            Log.d(TAG, "maybeShowUpdateDialog(), 已有下载完成的 APK，尝试恢复安装")
            maybeResumeInstall(activity)
            return
        }
        // No pending update means no dialog.
        val resp = DateUtils.pendingUpdate ?: return
        Log.d(TAG, "maybeShowUpdateDialog(), 命中 pendingUpdate: v${resp.versionName}")
        StatusDialog(
            activity,
            resp,
            UpdateAction(activity, resp, 0)
        ) {
            // 用户点击以后再说：清空 pendingUpdate，之后不再弹出
            DateUtils.pendingUpdate = null
            Log.d(TAG, "maybeShowUpdateDialog(), 用户点击以后再说，清空 pendingUpdate")
        }.show()
    }

    /**
     * onResume() 中调用：检测安装权限并触发安装
     *
     * 核心逻辑：
     *   - 已触发过安装 → 跳过
     *   - 已有下载完成的 APK 文件 且 已获得安装权限 → 触发安装
     *   - 权限未授权（用户仍在系统设置页）→ 等待用户返回后再触发
     */
    fun maybeResumeInstall(activity: FragmentActivity) {
        // 已触发过安装 → 等待用户手动重试
        if (installTriggered) {
            Log.d(TAG, "maybeResumeInstall(), 已触发过安装，等待用户手动重试")
            return
        }
        // Only an APK still present on disk can be installed; otherwise nothing happens.
        val file = apkFile?.takeIf { it.exists() } ?: return
        if (!activity.packageManager.canRequestPackageInstalls()) {
            // 权限未授予 → 可能用户仍在系统设置页面，等待用户授权
            Log.d(TAG, "maybeResumeInstall(), 仍未获得安装权限，等待用户授权")
            return
        }
        Log.d(TAG, "maybeResumeInstall(), 已获得安装权限，触发安装: ${file.name}")
        // The flag is set only on success, so a false return is retried on the next resume.
        if (LoginRedirector.install(activity, file)) {
            installTriggered = true
        } else {
            Log.w(TAG, "maybeResumeInstall(), install() 返回 false")
        }
    }

    /**
     * The empty callback means closing the error dialog has no further effect.
     */
    fun showErrorDialog(activity: FragmentActivity, message: String) {
        StatusDialog(activity, message) {}.show()
    }

    /** 触发安装：无安装权限时跳转设置页申请权限，否则启动系统安装界面 */
    fun triggerInstall(activity: FragmentActivity, file: File) {
        // UpdateStatus values serve as outcome codes here: Idle means the file is gone,
        // Downloading means the settings page opened, Checking means opening settings or
        // installing failed, and Installed means the installer started.
        val state = when {
            !file.exists() -> UpdateStatus.Idle
            !activity.packageManager.canRequestPackageInstalls() -> {
                try {
                    val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES).apply {
                        data = Uri.parse("package:${activity.packageName}")
                    }
                    // The result is not handled here. After the user returns, onResume reaches
                    // maybeResumeInstall, which installs once permission is granted.
                    activity.startActivityForResult(intent, 40961)
                    UpdateStatus.Downloading
                } catch (e: Exception) {
                    Log.e("ApkInstaller", "startInstallFlow(), 跳转设置失败: ${e.message}", e)
                    UpdateStatus.Checking
                }
            }
            // 已授权 → 触发安装，install() 返回 false 说明安装意图发送失败（不设 Installed）
            !LoginRedirector.install(activity, file) -> UpdateStatus.Checking
            else -> UpdateStatus.Installed
        }

        when (state) {
            UpdateStatus.Installed -> {
                Log.d(TAG, "triggerInstall(), 已启动系统安装界面")
                installTriggered = true
                // Clearing pendingUpdate keeps maybeShowUpdateDialog from offering the same
                // version again.
                DateUtils.pendingUpdate = null
            }
            UpdateStatus.Downloading -> {
                Log.d(TAG, "triggerInstall(), 需要安装权限，已跳转设置页")
            }
            else -> {
                // Idle and Checking both end here, so a missing file and a failed launch show the
                // same message.
                Log.w(TAG, "triggerInstall(), 启动安装失败: $state")
                showErrorDialog(activity, "无法启动安装界面，请稍后重试")
            }
        }
    }

    // ==================== 内部状态 ====================

    @Volatile var initialized: Boolean = false
    /**
     * Holds the version whose APK is downloading or downloaded; UpdateAction compares its
     * versionCode before reusing apkFile.
     */
    @Volatile var pendingVersion: CheckVersionRespVO? = null
    /** 下载完成的 APK 文件 */
    @Volatile var apkFile: File? = null
    /** 下载任务（用于防重复启动、maybeShowUpdateDialog 检查下载状态） */
    var downloadJob: Job? = null
    /** 下载进度弹窗（开始下载时创建，下载回调中更新进度和关闭） */
    @Volatile var progressDialog: DownloadProgressDialog? = null
    /**
     * SupervisorJob keeps one failed download from cancelling the scope for later ones, and
     * Main.immediate lets the collector update dialog views directly.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * If this is unassigned when a download starts, the access throws inside the try in
     * downloadCoroutine and ends in a download error dialog.
     */
    lateinit var downloader: ApkDownloader
    /** 已触发安装的标志：triggerInstall 成功后标记为 true */
    @Volatile var installTriggered: Boolean = false

}
