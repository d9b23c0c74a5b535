/*
 * Plays a reward APNG chosen by the reward text in the launching intent, then reveals goal, rate
 * and per-metric gain views on a fixed timeline. onCreate reads every value from intent extras and
 * fills the text views. It then schedules all reveals as delayed posts on one main-thread handler,
 * with delays counted from that point in onCreate. The companion helpers format numbers and slide
 * views in, and styleRateText sizes the percent text. onDestroy clears the handler so no scheduled
 * step runs after the activity is gone.
 */
package com.brarimex.lifescript.ui.activity

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.brarimex.lifescript.R
import com.brarimex.uikit.ext.apng

class RewardAnimationActivity : AppCompatActivity() {

    companion object {
        /**
         * Drops the decimal only for whole values: 75f gives "75%", and 72.5f goes through the
         * one-decimal format to give "72.5%".
         */
        private fun formatPercent(value: Float): String {
            val intVal = value.toInt()
            return if (value == intVal.toFloat()) "${intVal}%" else "%.1f%%".format(value)
        }

        /**
         * Returns an empty string for zero or negative gains, so the value view goes blank for
         * that step; 3f gives "+3" and 2.5f gives "+2.5".
         */
        private fun formatDelta(value: Float): String {
            if (value <= 0f) return ""
            val intVal = value.toInt()
            return if (value == intVal.toFloat()) "+${intVal}" else "+%.1f".format(value)
        }

        /**
         * Puts the view 100px left of and 50px below its laid-out position, fully transparent,
         * then animates it back to place and full opacity over 300ms.
         */
        fun animateIn(view: View) {
            view.alpha = 0f
            view.translationX = -100f
            view.translationY = 50f
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .translationX(0f)
                .translationY(0f)
                .setDuration(300)
                .start()
        }

        /**
         * Same steps as the View version; Kotlin picks this overload when the argument is a
         * TextView.
         */
        fun animateIn(view: TextView) {
            view.alpha = 0f
            view.translationX = -100f
            view.translationY = 50f
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(1f)
                .translationX(0f)
                .translationY(0f)
                .setDuration(300)
                .start()
        }
    }

    /**
     * Bound to the main looper so every delayed step touches views on the UI thread. All steps
     * share this one handler, so onDestroy can cancel them in a single call.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * 数字部分 20sp，百分号及之后的后缀部分 16sp
     */
    private fun styleRateText(text: String): android.text.SpannableString {
        val spannable = android.text.SpannableString(text)
        val percentIndex = text.indexOf('%')
        // Styles only when a '%' follows at least one character: "72.5%" gets 20sp on "72.5" and
        // 16sp on "%". Text with no '%' (index -1) is returned without size spans. Sizes are
        // converted from sp to whole pixels using the current display metrics.
        if (percentIndex > 0) {
            val numPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 20f, resources.displayMetrics
            ).toInt()
            spannable.setSpan(
                android.text.style.AbsoluteSizeSpan(numPx),
                0, percentIndex,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val suffixPx = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics
            ).toInt()
            spannable.setSpan(
                android.text.style.AbsoluteSizeSpan(suffixPx),
                percentIndex, text.length,
                android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏和导航栏透明，全屏显示
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // With decor fitting turned off, content is laid out behind the system bars, which are
        // made transparent here.
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        // 设置支持刘海屏/挖孔屏/水滴屏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Cutout modes exist only from API 28, so older devices skip this setting.
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // 隐藏状态栏和导航栏，制造全屏沉浸式效果
        val windowInsetsController = WindowInsetsControllerCompat(window, window.decorView)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // With the bars hidden, a swipe from the edge shows them only transiently.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        setContentView(R.layout.activity_reward_animation)
        // 获取传递的奖励文本
        val rewardText = intent.getStringExtra("reward_animation_text") ?: ""
        // 获取用户目标、达成率和执行健康度
        val userGoal = intent.getStringExtra("user_goal") ?: ""
        // Missing float extras read as 0f, which formatPercent shows as "0%" and formatDelta as an
        // empty string.
        val achieveRate = intent.getFloatExtra("achieve_rate", 0f)
        val healthDegree = intent.getFloatExtra("pursue_health_degree", 0f)
        // 获取增量数据
        val addStageProgress = intent.getFloatExtra("add_stage_progress", 0f)
        val addStability = intent.getFloatExtra("add_stability", 0f)
        val addPursueHealthDegree = intent.getFloatExtra("add_pursue_health_degree", 0f)
        // 找到控件
        val ivAnimation = findViewById<ImageView>(R.id.iv_animation)
        val ivProgressBar = findViewById<ImageView>(R.id.iv_progress_bar)
        val tvUserGoal = findViewById<TextView>(R.id.tv_user_goal)
        val ivGoalX = findViewById<ImageView>(R.id.iv_goal_x)
        val viewGoalBadge = findViewById<View>(R.id.view_goal_badge)
        val tvAchieveRate = findViewById<TextView>(R.id.tv_achieve_rate)
        val tvHealthDegree = findViewById<TextView>(R.id.tv_health_degree)
        val tvStageInfo = findViewById<TextView>(R.id.tv_stage_info)
        val tvStageValue = findViewById<TextView>(R.id.tv_stage_value)
        val tvHint = findViewById<TextView>(R.id.tv_hint)
        // 点击屏幕任意处直接返回
        findViewById<View>(android.R.id.content).setOnClickListener {
            // A tap anywhere finishes the screen, even mid-sequence; any callbacks still queued
            // are dropped in onDestroy.
            finish()
        }
        // 根据奖励词选对应 APNG，未知奖励词直接返回
        val assetPath: String? = when (rewardText) {
            "势如破竹" -> "reward/ip1.png"
            "稳扎稳打" -> "reward/ip3.png"
            "突飞猛进" -> "reward/ip2.png"
            else -> null
        }
        // An unrecognized or missing reward text (missing becomes "") maps to null, so the
        // activity closes before any text is set or any step is scheduled.
        if (assetPath == null) {
            finish()
            return
        }
        // 设置用户目标文本
        tvUserGoal.text = userGoal
        // 设置达成率和执行健康度文本（数字大，%小）
        tvAchieveRate.text = styleRateText(formatPercent(achieveRate))
        // For achieveRate 80f this shows "80%", with "80" at 20sp and "%" at 16sp.
        tvHealthDegree.text = styleRateText(formatPercent(healthDegree))
        // 播放主动画
        ivAnimation.apng(assetPath, 1)
        // 进度条在主动画开始后延迟淡入
        handler.postDelayed({
            // Each delay counts from this point in onCreate, so the progress bar slides in at
            // 1090ms.
            animateIn(ivProgressBar)
        }, 1090)
        // 依次飞入：x → 目标+达成率+健康度
        handler.postDelayed({
            // Nested posts add up: the x mark enters at 1090+300 = 1390ms, and the hint appears at
            // 1090+500 = 1590ms. The badge, goal and both rate views slide in together at 1690ms.
            handler.postDelayed({
                animateIn(ivGoalX)
            }, 300)
            handler.postDelayed({
                handler.postDelayed({
                    animateIn(viewGoalBadge)
                    animateIn(tvUserGoal)
                    animateIn(tvAchieveRate)
                    animateIn(tvHealthDegree)
                }, 100)
                // 显示提示文本
                tvHint.visibility = View.VISIBLE
            }, 500)
        }, 1090)
        // 依次显示各项进度变化
        val labels = listOf("阶段进度", "过程稳定", "执行健康度")
        val values = listOf(addStageProgress, addStability, addPursueHealthDegree)
        // The three lists are index-aligned, one entry per step below, and each color string is
        // parsed only when its step runs.
        val colors = listOf("#8cf7e7", "#dc7ffe", "#ec8c6f")
        // 第1项：阶段进度
        handler.postDelayed({
            // All three steps reuse the same label and value views, so each step overwrites the
            // previous text and color and replays the slide-in. They run at 1500, 2300 and 3100ms,
            // 800ms apart.
            animateIn(tvStageInfo)
            tvStageInfo.text = labels[0]
            tvStageValue.text = formatDelta(values[0])
            tvStageValue.setTextColor(Color.parseColor(colors[0]))
        }, 1500)
        // 第2项：过程稳定
        handler.postDelayed({
            animateIn(tvStageInfo)
            tvStageInfo.text = labels[1]
            tvStageValue.text = formatDelta(values[1])
            tvStageValue.setTextColor(Color.parseColor(colors[1]))
        }, 2300)
        // 第3项：执行健康度
        handler.postDelayed({
            animateIn(tvStageInfo)
            tvStageInfo.text = labels[2]
            tvStageValue.text = formatDelta(values[2])
            tvStageValue.setTextColor(Color.parseColor(colors[2]))
        }, 3100)
    }

    override fun onDestroy() {
        // Passing null removes every callback and message, so no pending reveal runs against the
        // views of a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
