/*
 * Builds the feedback form: onCreated wires swipe-to-dismiss, a permission launcher, a live
 * character counter and the submit button. Submitting reads the text, the optional contact and the
 * checked chip's label, then passes them with imageFile to FeedbackViewModel.saveFeedback. The
 * view model answers through the onSuccess and onFail callbacks. The "my feedback" link opens
 * FeedbackHistoryActivity on top of this screen.
 */
package com.brarimex.lifescript.ui.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.camera2.internal.compat.workaround.SharedCallback
import androidx.core.widget.doAfterTextChanged
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityFeedbackBinding
import com.brarimex.lifescript.viewmodel.FeedbackViewModel
import com.brarimex.logger.interfaces.Logger
import com.google.android.material.chip.Chip
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * 意见反馈界面：
 *
 * 提交问题或建议，支持上传图片，并提供问题分类选择。
 */
@AndroidEntryPoint
class FeedbackActivity : Hilt_FeedbackActivity<ActivityFeedbackBinding>() {
    companion object {
        const val NONE = 0
    }

    @Inject
    lateinit var logger: Logger

    val viewModel by viewModels<FeedbackViewModel>()

    // 权限请求启动器
    lateinit var permissionLauncher: ActivityResultLauncher<String>

    // 待上传的图片文件
    var imageFile: File? = null

    /**
     * 负责onCreate()生命周期中的初始化逻辑
     */
    override fun onCreated() {
        // 绑定滑动关闭（滑动容器、内容View、背景遮罩、关闭按钮）
        setupSwipeDismiss(
            binding.swipeDismissLayout,
            binding.contentLayout,
            binding.viewDim,
            binding.ivClose
        )

        // registerForActivityResult throws if it is called after the activity reaches STARTED, so
        // this registration has to stay in the creation path and not move into a click handler.
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
                // Granted opens the image picker; a denial only shows a toast.
                SharedCallback(this, 15).onActivityResult(granted)
            }

        binding.apply {
            /**
             * 返回
             */
            ivClose.setOnClickListener { onBackPressedDispatcher.onBackPressed() }

            /**
             * 我的反馈
             */
            tvMyFeedback.setOnClickListener {
                startActivity(Intent(this@FeedbackActivity, FeedbackHistoryActivity::class.java))
            }

            /**
             * 反馈编辑框输入字数
             */
            edtFeedback.doAfterTextChanged {
                // Counts every character, whitespace included; a null Editable counts as 0, so
                // clearing the box shows "0".
                binding.tvNumber.text = (it?.length ?: 0).toString()
            }

            /**
             * 上传
             */
            flUpload.setOnClickListener(FeedbackClickListener(this@FeedbackActivity, 2))

            /**
             * 提交反馈
             */
            tvSubmit.setOnClickListener {
                val feedback = binding.edtFeedback.text?.toString()
                // Text made only of spaces, such as "   ", is rejected here, but any other text is
                // sent as typed, with its leading and trailing spaces.
                if (feedback.isNullOrBlank()) {
                    showToast(getString(R.string.input_content_is_not_empty))
                    return@setOnClickListener
                }

                // Contact is optional: an empty field is sent as an empty string, never null.
                val contact = binding.edtContact.text?.toString() ?: ""
                // When no chip is checked, checkedChipId is View.NO_ID (-1) and findViewById
                // returns null, so problemType becomes null instead of throwing.
                val problemType =
                    binding.chipGroup.findViewById<Chip>(binding.chipGroup.checkedChipId)?.text?.toString()

                // Success closes the form through finish(); failure only shows a toast and keeps
                // the typed content, so the user can submit again.
                viewModel
                    .saveFeedback(
                        content = feedback,
                        contact = contact,
                        problemType = problemType,
                        imageFile = imageFile,
                        onSuccess = {
                            showToast(getString(R.string.submit_feedback_success))
                            finish()
                        }, onFail = {
                            showToast(getString(R.string.submit_feedback_fail))
                        }
                    )
            }
        }
    }

    override fun getViewBinding(): ActivityFeedbackBinding =
        ActivityFeedbackBinding.inflate(layoutInflater)
}
