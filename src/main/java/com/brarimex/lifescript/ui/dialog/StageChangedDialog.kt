/*
 * Shows a full-screen animation when a goal stage changes and closes itself after three seconds.
 * onCreated makes the window edge-to-edge with transparent, hidden system bars and starts the
 * APNG. It then launches a delayed dismiss on the supplied lifecycle scope, so the timer is
 * cancelled if that lifecycle ends first.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.WindowManager
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.LifecycleCoroutineScope
import com.brarimex.lifescript.databinding.DialogStageChangedBinding
import com.brarimex.uikit.base.BaseDialog
import com.brarimex.uikit.ext.apng
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class StageChangedDialog(context: Context, private val lifecycleScope: LifecycleCoroutineScope) :
    BaseDialog<DialogStageChangedBinding>(context) {
    override fun widthRatio() = -1f

    override fun heightRatio() = -1f

    override fun getViewBinding() = DialogStageChangedBinding.inflate(layoutInflater)

    override fun onCreated() {
        // 设置全屏，隐藏状态栏
        window?.apply {
            // 设置透明状态栏和导航栏
            WindowCompat.setDecorFitsSystemWindows(this, false)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT

            // Android 9.0+允许内容延伸到刘海屏区域,保持全屏效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Short-edges mode lets content draw into the cutout area on API 28 and above;
                // older versions keep the default behaviour.
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }

            // 隐藏状态栏和导航栏
            val windowInsetsController = WindowInsetsControllerCompat(this, decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars can be revealed briefly with a swipe and then hide again.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }

        binding.ivAnim.apng("stage_change.png", -1)

        lifecycleScope.launch {
            delay(3000)
            this@StageChangedDialog.dismiss()
        }
    }
}
