/*
 * Receives values from several flows and acts on them by kind. Kind 0 turns download states into
 * progress-dialog updates; on success it stores the file in apkFile and calls triggerInstall, and
 * on failure it closes the dialog and shows an error. Kind 1 shows a network error dialog once per
 * MainActivity, and any other kind starts a WeChat login from a String code on StartLoginActivity.
 * The casts are unchecked, so the value type must match the kind.
 */
package com.brarimex.lifescript.app.update

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import com.brarimex.data.cache.UserCache
import com.brarimex.lifescript.app.update.UpdateController.TAG
import com.brarimex.lifescript.app.update.UpdateController.apkFile
import com.brarimex.lifescript.app.update.UpdateController.progressDialog
import com.brarimex.lifescript.app.update.UpdateController.showErrorDialog
import com.brarimex.lifescript.app.update.UpdateController.triggerInstall
import com.brarimex.lifescript.ui.activity.AdapterClickCallback
import com.brarimex.lifescript.ui.activity.LoginResultHandler
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.StartLoginActivity
import com.brarimex.lifescript.ui.activity.StartLoginAction
import com.brarimex.lifescript.ui.activity.StartLoginResultHandler
import com.brarimex.lifescript.ui.dialog.DownloadProgressDialog
import com.brarimex.lifescript.ui.dialog.NetworkErrorDialog
import com.brarimex.lifescript.viewmodel.WechatLoginAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 按 kind 分派的 Flow 收集器：
 * 0 下载状态回调，更新 DownloadProgressDialog，下载完成后触发安装；
 * 1 MainActivity 首次收到事件时弹出 NetworkErrorDialog；
 * 其他 StartLoginActivity 处理微信登录 code
 */
class UpdateEventCollector(val activity: FragmentActivity, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val value = value as UpdateState
                when (value) {
                    is UpdateProgress -> {
                        val dialog = progressDialog
                        // Progress that arrives after the dialog was dismissed or cleared is
                        // ignored, so no UI is recreated.
                        if (dialog != null && dialog.isShowing) {
                            val binding = dialog.binding
                            // A negative percent marks an unknown total and switches the bar to
                            // indeterminate.
                            if (value.percent < 0) {
                                binding.tvPercent.text = "下载中…"
                                binding.progressBar.isIndeterminate = true
                            } else {
                                binding.tvPercent.text = "${value.percent}%"
                                binding.progressBar.isIndeterminate = false
                                binding.progressBar.progress = value.percent
                            }
                            val downloaded = DownloadProgressDialog.formatSize(value.downloadedBytes)
                            // With totalBytes 0 only the downloaded size is shown; with a known
                            // total the text reads as downloaded / total.
                            binding.tvSize.text = if (value.totalBytes > 0L)
                                "$downloaded / ${DownloadProgressDialog.formatSize(value.totalBytes)}" else downloaded
                        }
                    }
                    is SuccessResult -> {
                        Log.i(TAG, "startDownload(), 下载成功：${value.file.name}")
                        // The file is stored before installing, so if triggerInstall only opens
                        // the permission page, maybeResumeInstall finds it when the user returns.
                        apkFile = value.file
                        progressDialog?.dismiss(); progressDialog = null
                        triggerInstall(activity, value.file)
                    }
                    is ErrorResult -> { Log.w(TAG, "startDownload(), 下载失败：${value.message}")
                        progressDialog?.dismiss(); progressDialog = null
                        showErrorDialog(activity, "下载失败：${value.message}") }
                }
            }
            // dirty is set before the dialog is shown, so later events on the same MainActivity do
            // not open another one.
            1 -> { with(activity as MainActivity) { if (!dirty) { dirty = true
                            NetworkErrorDialog(this) { AdapterClickCallback(this, 4).invoke() }.show() } } }
            else -> {
                val code = value as String
                with(activity as StartLoginActivity) {
                    Log.d("StartLoginActivity", "handleWechatCode(), code=$code")
                    // userId may be null when no OAuth info is cached; it is passed on unchanged.
                    val userId = UserCache.getOauthInfo()?.userId
                    val model = viewModel
                    val action = WechatLoginAction(StartLoginAction(this, 2), userId, model, code,
                        LoginResultHandler(this, 2), StartLoginResultHandler(this, 2))
                    // Login runs in the view model's scope rather than in the collector's
                    // coroutine, so emit returns without waiting for it.
                    model.viewModelScope.launch { action.run() }
                }
            }
        }
    }
}
