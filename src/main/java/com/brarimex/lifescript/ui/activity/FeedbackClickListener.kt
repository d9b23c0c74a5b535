/*
 * Handles the feedback screen's clicks, with the action code fixed at construction: 0 closes the
 * screen, 1 opens feedback history, 2 picks an image after a permission check, and any other value
 * submits the form. Submitting reads the checked chip's text, the feedback and contact fields and
 * the activity's imageFile. It then launches submitFeedbackCoroutine in the view model's scope,
 * with start, success and failure callbacks bound to the same activity.
 */
package com.brarimex.lifescript.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.databinding.ActivityFeedbackBinding
import com.brarimex.lifescript.util.UiOaidUtil
import com.brarimex.lifescript.viewmodel.submitFeedbackCoroutine
import com.google.android.material.chip.Chip
import kotlinx.coroutines.launch

class FeedbackClickListener(
    private val activity: FeedbackActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.finish()
            }

            1 -> {
                UserActionLogger.log("点击我的反馈")
                activity.startActivity(Intent(activity, FeedbackHistoryActivity::class.java))
            }

            2 -> {
                UserActionLogger.log("点击上传反馈图片")
                // Android 13 (TIRAMISU) and later read images through READ_MEDIA_IMAGES; older
                // versions use READ_EXTERNAL_STORAGE.
                val permission =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
                if (ContextCompat.checkSelfPermission(
                        activity,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    UiOaidUtil.showImageSelector(activity, 1, FeedbackCallback(activity, 0))
                } else {
                    // The selector is not opened on this path, so what happens after the request
                    // depends on how the activity's launcher handles the result.
                    activity.permissionLauncher.launch(permission)
                }
            }

            else -> {
                UserActionLogger.log("点击提交反馈")
                val binding: ActivityFeedbackBinding = activity.binding
                val checkedRadioButtonId = binding.chipGroup.checkedChipId
                val type = (activity.findViewById<Chip>(checkedRadioButtonId)).text.toString()
                val content = binding.edtFeedback.text.toString()
                val file = activity.imageFile
                val wechat = binding.edtContact.text.toString()
                activity.logger.d(
                    "submit(), type=$type, content=$content, file=${file?.absolutePath}, wechat=$wechat"
                )
                val viewModel = activity.viewModel
                val onStart = AdapterClickCallback(activity, 1)
                val onSuccess = FeedbackCallback(activity, 1)
                val onFail = FailureHandler(activity, 2)
                // Launching in viewModelScope lets the submission outlive this click, and it is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.submitFeedbackCoroutine({ onStart() }, file, content, type, wechat, onSuccess, onFail)
                }
            }
        }
    }
}
