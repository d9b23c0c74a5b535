/*
 * Offers share targets that, depending on shareEnabled, either confirm with a toast and close or
 * show a not-available toast and stay open.
 */
package com.brarimex.lifescript.ui.activity

import com.blankj.utilcode.util.ToastUtils
import com.brarimex.lifescript.databinding.ActivitySharePickerBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SharePickerActivity : Hilt_SharePickerActivity<ActivitySharePickerBinding>() {

    companion object {}

    /**
     * Starts false and is not set in this class, so the two share rows keep the screen open unless
     * something else sets it first.
     */
    @JvmField
    var shareEnabled: Boolean = false

    override fun getViewBinding(): ActivitySharePickerBinding {
        return ActivitySharePickerBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        binding.ivClose.setOnClickListener {
            finish()
        }
        binding.llRedBook.setOnClickListener {
            if (shareEnabled) {
                ToastUtils.showShort("分享成功")
                finish()
            } else {
                ToastUtils.showShort("分享功能暂未开放")
            }
        }
        binding.llAlbum.setOnClickListener {
            if (shareEnabled) {
                ToastUtils.showShort("保存成功")
                finish()
            } else {
                ToastUtils.showShort("分享功能暂未开放")
            }
        }
        // This row shows its toast and closes the screen whatever shareEnabled holds.
        binding.llMore.setOnClickListener {
            ToastUtils.showShort("敬请期待")
            finish()
        }
    }
}
