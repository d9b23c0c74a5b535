/*
 * Runs one APK download in the caller's coroutine and feeds each emitted state to
 * UpdateEventCollector kind 0, which drives the progress dialog and the install. Cancellation and
 * other failures both dismiss and clear the shared progressDialog, but only failures show an error
 * dialog.
 */
package com.brarimex.lifescript.app.update

import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.brarimex.lifescript.app.update.UpdateController.TAG
import com.brarimex.lifescript.app.update.UpdateController.apkFile
import com.brarimex.lifescript.app.update.UpdateController.downloader
import com.brarimex.lifescript.app.update.UpdateController.progressDialog
import com.brarimex.lifescript.app.update.UpdateController.showErrorDialog
import java.util.concurrent.CancellationException

/**
 * 下载 APK：按下载状态更新进度弹窗，下载成功后触发安装
 *
 * @param expectedMd5 APK 的 MD5（传给 ApkDownloader）
 * @param fileName 保存的 APK 文件名
 */
suspend fun downloadCoroutine(
    url: String,
    expectedMd5: String?,
    fileName: String,
    activity: FragmentActivity
) {
    try {
        downloader.download(url, expectedMd5, fileName).collect(UpdateEventCollector(activity, 0))
    } catch (e: CancellationException) {
        // This branch must come before the Exception branch, because CancellationException is
        // itself an Exception. Otherwise a user cancel would show the error dialog; apkFile is
        // also reset here.
        Log.d(TAG, "startDownload(), 协程被取消")
        progressDialog?.dismiss()
        progressDialog = null
        apkFile = null
    } catch (e: Exception) {
        Log.e(TAG, "startDownload(), 协程异常", e)
        progressDialog?.dismiss()
        progressDialog = null
        showErrorDialog(activity, "下载异常：${e.message}")
    }
}
