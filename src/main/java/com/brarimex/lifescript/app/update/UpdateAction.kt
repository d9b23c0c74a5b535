/*
 * Dispatches one deferred action by kind. Kind 0 starts the update from a CheckVersionRespVO: it
 * reuses a downloaded APK of the same versionCode, refuses a second concurrent download, and
 * otherwise opens a DownloadProgressDialog and launches downloadCoroutine in
 * UpdateController.scope. Kind 1 deletes a completed target through the activity's view model, and
 * any other kind posts a delayed UI step. The casts of activity and payload are unchecked, so a
 * payload that does not match its kind throws ClassCastException.
 */
package com.brarimex.lifescript.app.update

import android.util.Log
import androidx.camera.core.impl.DispatchRunnable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.media.DateUtils
import com.brarimex.data.network.response.model.CheckVersionRespVO
import com.brarimex.data.network.response.model.TargetCompletion
import com.brarimex.lifescript.app.update.UpdateController.TAG
import com.brarimex.lifescript.app.update.UpdateController.apkFile
import com.brarimex.lifescript.app.update.UpdateController.downloadJob
import com.brarimex.lifescript.app.update.UpdateController.initialized
import com.brarimex.lifescript.app.update.UpdateController.installTriggered
import com.brarimex.lifescript.app.update.UpdateController.pendingVersion
import com.brarimex.lifescript.app.update.UpdateController.progressDialog
import com.brarimex.lifescript.app.update.UpdateController.scope
import com.brarimex.lifescript.app.update.UpdateController.triggerInstall
import com.brarimex.lifescript.databinding.ActivityUserinfoTargetBinding
import com.brarimex.lifescript.ui.activity.CompletedTargetActivity
import com.brarimex.lifescript.ui.activity.CompletedTargetProvider
import com.brarimex.lifescript.ui.activity.CompletedTargetResultHandler
import com.brarimex.lifescript.ui.activity.UiEventCallback
import com.brarimex.lifescript.ui.activity.UserInfoTargetActivity
import com.brarimex.lifescript.ui.dialog.DownloadProgressDialog
import com.brarimex.lifescript.viewmodel.DeleteTargetCoroutine
import kotlinx.coroutines.launch

/**
 * 按 kind 分派的回调：0 开始更新（下载/安装），1 删除已完成的目标，其他 延迟显示评估结果区域
 */
class UpdateAction(val activity: FragmentActivity, val payload: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
    when (kind) {
        0 -> { val resp = payload as CheckVersionRespVO
            // Without initialization no download starts, and pendingUpdate is left as it is.
            if (!initialized) { Log.w(TAG, "startUpdate(), 未初始化"); return Unit }

            // 清空 pendingUpdate，避免 onResume() 时 StatusDialog 重新弹出
            installTriggered = false
            DateUtils.pendingUpdate = null
            Log.d(TAG, "startUpdate(), 已清空 pendingUpdate，进入下载/安装流程")

            // takeIf drops a reference whose file was deleted, so only an APK still on disk counts
            // as reusable.
            val existing = apkFile?.takeIf { it.exists() }
            val pv = pendingVersion
            // 已有同版本 APK 文件，直接触发安装
            if (existing != null && pv != null && pv.versionCode == resp.versionCode) {
                Log.d(TAG, "startUpdate(), 已有同版本 APK 文件，跳过下载")
                triggerInstall(activity, existing); return Unit
            }
            // This runs after the reuse case, so a matching APK that is already downloaded
            // installs without passing this guard.
            if (downloadJob?.isActive == true) { Log.d(TAG, "startUpdate(), 下载已在进行，跳过"); return Unit }
            val url = resp.downloadUrl
            if (url.isNullOrBlank()) { Log.w(TAG, "startUpdate(), downloadUrl 为空，无法更新"); return Unit }
            // The version is recorded before downloading so a later call can match the finished
            // file by versionCode.
            pendingVersion = resp
            val isForce = resp.forceUpdate == 1
            val expectedMd5 = resp.md5
            // For versionCode 12 this gives lifescript-12.apk, so each version gets its own file
            // name.
            val fileName = "lifescript-${resp.versionCode}.apk"

            downloadJob?.cancel()
            // The cancel callback reaches downloadCoroutine as a CancellationException, which
            // dismisses the dialog and clears apkFile.
            val dialog = DownloadProgressDialog(activity, isForce) {
                Log.d(TAG, "startDownload(), 用户取消下载")
                // No download may have started yet, so the job can be null. The dialog reference is
                // cleared either way.
                downloadJob?.cancel()
                progressDialog = null
            }
            // The dialog is published before launch so the collector finds it on the first
            // progress event.
            progressDialog = dialog
            dialog.show()
            downloadJob = scope.launch { downloadCoroutine(url, expectedMd5, fileName, activity) } }
        // Requires a CompletedTargetActivity and a TargetCompletion payload; the delete call uses
        // target.id.
        1 -> { with(activity as CompletedTargetActivity) { val value = targetViewModel; val target = payload as TargetCompletion
                val onStart = CompletedTargetProvider(this, 2); val onSuccess = UiEventCallback(0, this, target); val onFail = CompletedTargetResultHandler(this, 0)
                // The delete is launched in the view model's scope, so it is tied to that view
                // model rather than to UpdateController.scope.
                value.viewModelScope.launch { value.DeleteTargetCoroutine({ onStart.invoke() }, target.id, onSuccess, { code, msg -> onFail.invoke(code, msg) }) } } }
        else -> {
            // The payload must be the activity's binding; the runnable is posted on the root view
            // 500 ms later.
            Log.d("UserInfoTargetActivity", "评估进度列表最后一项已完成,延迟后显示评估结果区域")
            (activity as UserInfoTargetActivity).binding.root
                .postDelayed(DispatchRunnable(payload as ActivityUserinfoTargetBinding, 16), 500L)
        }
    }
    return Unit
    }
}
