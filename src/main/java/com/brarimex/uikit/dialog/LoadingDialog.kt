/*
 * Builds a loading dialog from its own view binding that plays an animated image and cannot be
 * closed by touching outside it. It returns WRAP_CONTENT for both size ratios instead of a screen
 * fraction.
 */
package com.brarimex.uikit.dialog

import android.content.Context
import android.view.ViewGroup
import com.brarimex.uikit.R
import com.brarimex.uikit.base.BaseDialog
import com.brarimex.uikit.databinding.DialogLoadingBinding
import com.brarimex.uikit.ext.apng

class LoadingDialog(context: Context): BaseDialog<DialogLoadingBinding>(context, R.style.NoDimDialog) {

    override fun getViewBinding(): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreated() {
        setCanceledOnTouchOutside(false)
        binding.ivLoading.apng("loading.png", -1)
    }

    /**
     * WRAP_CONTENT is the constant -2, so this returns -2.0f rather than a fraction of the screen;
     * heightRatio does the same.
     */
    override fun widthRatio(): Float {
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }

    override fun heightRatio(): Float {
        return ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()
    }
}
