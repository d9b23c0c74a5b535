/*
 * Plays a one-off stage upgrade animation in a full-screen, edge-to-edge window with the system
 * bars hidden. The APNG asset is loaded through the uikit apng extension on the ImageView. The
 * Activity closes itself three seconds after creation, or at once if starting playback throws.
 */
package com.brarimex.lifescript.ui.activity

import com.brarimex.lifescript.R
import com.brarimex.uikit.ext.apng

/**
 * 阶段升级动画 Activity
 */
class StageUpgradeAnimationActivity : androidx.appcompat.app.AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置全屏
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = android.graphics.Color.TRANSPARENT
        window.navigationBarColor = android.graphics.Color.TRANSPARENT
        
        // Drawing into the display cutout is only requested on API 28 and above, where the
        // attribute exists.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode = 
                android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        
        val windowInsetsController = androidx.core.view.WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        // The hidden bars reappear temporarily when the user swipes from a screen edge.
        windowInsetsController.systemBarsBehavior = 
            androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        setContentView(R.layout.activity_stage_upgrade_animation)

        val ivAnimation = findViewById<android.widget.ImageView>(R.id.iv_stage_animation)
        
        // 使用 uikit ImageView 扩展函数播放动画
        try {
            // If the layout lacks the view, !! throws, and the catch below closes the Activity.
            ivAnimation!!.apng("stage_upgrade/气泡上升定稿_00000_iSpt.png", 1)
            android.util.Log.d("StageUpgradeAnimation", "开始播放阶段升级动画")
        } catch (e: Exception) {
            android.util.Log.e("StageUpgradeAnimation", "播放动画失败: ${e.message}", e)
            finish()
        }

        // 3秒后关闭 Activity
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            finish()
        }, 3000)
    }
}
