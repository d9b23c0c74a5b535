/*
 * Handles a long press on the record control. After guarding against one layout state and a
 * Samsung setting, it vibrates. It then either requests microphone permission or starts speech
 * recognition and slides in the recording panel. The listener holds no state of its own: it reads
 * and changes the fragment's binding, permission request code and isRecording flag.
 */
package com.brarimex.lifescript.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.databinding.FragmentRecordingBinding
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import common.ToastHelper

class RecordingLongClickListener(
    private val binding: FragmentRecordingBinding,
    private val fragment: RecordingFragment
) : View.OnLongClickListener {

    /**
     * Every path returns true, so the long press is always reported as consumed.
     */
    override fun onLongClick(v: View?): Boolean {

        // With the slide container at translationX 0, the press is swallowed before anything is
        // logged or disabled.
        if (binding.slideContainer.translationX == 0f) return true

        UserActionLogger.log("长按录音图标")
        // Runs before the Samsung check, so the UI stays disabled even when that dialog returns
        // early.
        fragment.disableRecordingUi()

        // Null build fields become empty strings, so the Samsung comparison simply fails.
        val brand = Build.BRAND?.lowercase() ?: ""
        val manufacturer = Build.MANUFACTURER?.lowercase() ?: ""

        if (brand == "samsung" || manufacturer == "samsung") {
            // 三星智能拖放开启时，提示用户先关闭
            val smartDragEnabled = try {
                // Reads a secure setting that defaults to 0 when absent. Any exception counts as
                // disabled, so the press carries on.
                Settings.Secure.getInt(
                    fragment.requireContext().contentResolver,
                    "otch_long_press_enabled_setting",
                    0
                ) == 1
            } catch (_: Exception) {
                false
            }
            if (smartDragEnabled) {
                UserActionLogger.log("弹出三星智能拖放关闭提示")
                ConfirmDialog(
                    fragment.requireContext(),
                    "长按录音暂不可用",
                    { fragment.openSamsungSmartDragDropSettings() },
                    "请到：设置 → 高级功能 → 智能拖放 → 关闭",
                    "去设置",
                    false,
                    true,
                    0.72f
                ).show()
                // Returns before vibrating or touching permissions, leaving the user to change the
                // setting first.
                return true
            }
        }

        fragment.vibrate()

        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            try {
                UserActionLogger.log("请求录音权限")
                // The grant result arrives later through the fragment's permission callback under
                // permissionRequestCode. The toast is shown right away, not after the answer.
                ActivityCompat.requestPermissions(
                    fragment.requireActivity(),
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    fragment.permissionRequestCode
                )
                ToastHelper.showToast2("需要录音权限才能使用语音功能", false)
            } catch (e: Exception) {
                Log.e("RecordingFragment", "请求录音权限失败: ${e.message}")
                ToastHelper.showToast2("无法请求录音权限，请检查应用设置", false)
            }
        } else {
            try {
                fragment.startRecognition()
            } catch (e: Exception) {
                Log.e("RecordingFragment", "启动语音识别失败: ${e.message}")
                ToastHelper.showToast2("启动语音识别失败: ${e.message}", false)
                // Resets the recording flag and returns before any panel animation runs.
                fragment.isRecording = false
                return true
            }
        }

        // Checked again here because the permission request answers asynchronously. The panel
        // therefore opens only on a press where permission was already granted and
        // startRecognition did not throw above.
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            fragment.binding.recordingPanel.apply {
                visibility = View.VISIBLE
                // The panel starts one full height below its place and slides up over 300 ms; a
                // 600-pixel panel starts 600 pixels down.
                translationY = height.toFloat()
                animate().translationY(0f).setDuration(300).start()
            }

            fragment.binding.maskView.apply {
                visibility = View.VISIBLE
                // The mask and the hint fade in over the same 300 ms as the panel slide.
                alpha = 0f
                animate().alpha(1f).setDuration(300).start()
            }

            fragment.binding.hintView.apply {
                visibility = View.VISIBLE
                alpha = 0f
                animate().alpha(1f).setDuration(300).start()
            }

            fragment.binding.transcriptText.apply {
                // Clears any transcript left over from the previous session.
                text = ""
                visibility = View.VISIBLE
            }

            UserActionLogger.log("显示录音界面")

            fragment.binding.recordButton.apply {
                // Posting defers the pulse until the button's queued work has run.
                post(ButtonPulseAnimator(this, 1))
            }
        }

        return true
    }
}
