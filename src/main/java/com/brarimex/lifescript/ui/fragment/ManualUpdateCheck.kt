/*
 * Runs a user-started update check. It shows the loading dialog, reads the installed version code
 * off the main thread, asks the version repository about the stable channel, and dismisses the
 * dialog before reacting to the result. A reported update is stored on the shared holder and
 * handed to UpdateController. Otherwise the user gets a toast for an up-to-date or failed result.
 * check must be called from a coroutine.
 */
package com.brarimex.lifescript.ui.fragment

import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.ApiResponse
import com.brarimex.lifescript.app.update.UpdateController
import common.ToastHelper
import app.media.DateUtils as UpdateInfoHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ManualUpdateCheck：手动检查更新
 * - 发现新版本 → 保存版本信息并交给 UpdateController 处理
 */
class ManualUpdateCheck(
    private val fragment: MeFragment,
    private val activity: FragmentActivity
) {
    suspend fun check() {
        // 1) loading
        fragment.loadingDialog.show()

        // The try/finally dismisses the dialog even when the version read or checkVersion throws;
        // the exception still propagates afterwards.
        val res = try {
            // 2) channel
            val channel = "stable"

            // 3) currentVersionCode（IO 线程读取包信息）
            val currentVersionCode = withContext(Dispatchers.IO) {
                try {
                    val pkg = activity.packageManager.getPackageInfo(activity.packageName, 0)
                    // Android P and later expose a long version code; older releases use the int
                    // field widened to Long.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pkg.longVersionCode
                    else @Suppress("DEPRECATION") pkg.versionCode.toLong()
                } catch (_: Exception) {
                    // A failed package lookup does not abort the check; the request goes out with
                    // version 0.
                    0L
                }
            }

            // 4) network request
            fragment.appVersionRepository.checkVersion(channel, currentVersionCode)
        } finally {
            // 5) close loading before actions
            fragment.loadingDialog.dismiss()
        }

        when (res) {
            is ApiResponse.Success -> {
                val info = res.data
                if (info.hasUpdate) {
                    UserActionLogger.log("手动检查更新-发现新版本", "v${info.versionName} (${info.versionCode})")

                    // 保存新版本信息
                    if (info.hasUpdate) UpdateInfoHolder.pendingUpdate = info

                    // Called only after the pending update info has been stored.
                    UpdateController.maybeShowUpdateDialog(activity)

                } else {
                    UserActionLogger.log("手动检查更新-已是最新版本")
                    ToastHelper.showToast2("已是最新版本", false)
                }
            }

            is ApiResponse.Error -> {
                // orEmpty gives the logger an empty string when the error has no message.
                UserActionLogger.log("手动检查更新-失败", res.message.orEmpty())
                ToastHelper.showToast2("检查失败：${res.message}", false)
            }

            // Loading is matched as a single object and leaves the screen unchanged.
            ApiResponse.Loading -> {
                // 不处理
            }
        }
    }
}
