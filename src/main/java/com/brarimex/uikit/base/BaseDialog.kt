package com.brarimex.uikit.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.brarimex.uikit.R

/**
 * Base dialog: sets the content from getViewBinding, sizes the window, then calls onCreated.
 */
abstract class BaseDialog<VB : ViewBinding>(
    context: Context,
    themeResId: Int = R.style.Theme_CommonDialog
) : Dialog(context, themeResId) {

    /**
     * Inflated once, on first access, from getViewBinding.
     */
    @get:JvmName("binding")
    val binding: VB by lazy { getViewBinding() }

    fun getBinding(): VB = binding

    protected abstract fun getViewBinding(): VB

    /**
     * Runs at the end of onCreate, after the content view is set and the window sized.
     */
    protected abstract fun onCreated()

    /**
     * Window width as a fraction of the screen width; values <= 0 are used as layout params
     * (MATCH_PARENT -1f, WRAP_CONTENT -2f).
     */
    protected open fun widthRatio(): Float = 0.8f

    /**
     * Window height as a fraction of the screen height, or MATCH_PARENT / WRAP_CONTENT as for
     * widthRatio.
     */
    protected open fun heightRatio(): Float = ViewGroup.LayoutParams.WRAP_CONTENT.toFloat()

    protected open fun gravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
        onCreated()
    }

    /**
     * Applies gravity, widthRatio and heightRatio to the window.
     */
    protected fun initWindow() {
        val window = window ?: return
        val metrics = context.resources.displayMetrics
        window.setGravity(gravity())
        window.setLayout(size(widthRatio(), metrics.widthPixels), size(heightRatio(), metrics.heightPixels))
    }

    private fun size(ratio: Float, screen: Int): Int = if (ratio > 0) (screen * ratio).toInt() else ratio.toInt()
}
