/*
 * Shows a card with the target name, date and a line chart built from the intent extras, and
 * slides it up from the bottom over a dim backdrop that fades in. The share button opens a picker
 * dialog whose actions hand the card view and the dialog to sharePresenter. finish() is overridden
 * to play a slide-down and fade-out before the Activity really closes, while the swipe-dismiss
 * path calls the superclass finish directly. captureCardBitmap renders the card into a rounded
 * bitmap for sharing, and when clearCacheOnResume is true the next onResume deletes the share SDK
 * cache folders once.
 */
package com.brarimex.lifescript.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.Log
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import androidx.viewbinding.ViewBinding
import app.media.MediaHelper
import chart.AxisLabelFormatter
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityShareTargetBinding
import com.brarimex.uikit.R.dimen
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ShareTargetActivity : Hilt_ShareTargetActivity<ActivityShareTargetBinding>() {

    companion object {
        /**
         * 创建圆角图片
         *
         * @param bitmap        原始图片
         * @param cornerRadius  圆角半径（像素）
         */
        fun roundCornerBitmap(bitmap: Bitmap, cornerRadius: Float): Bitmap {
            // A newly created ARGB_8888 bitmap starts fully transparent, so pixels outside the
            // clip stay transparent and form the rounded corners.
            val roudBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(roudBitmap)

            val paint = Paint().apply {
                isAntiAlias = true
            }

            val rectF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())

            // 创建圆角路径
            val path = Path().apply {
                addRoundRect(rectF, cornerRadius, cornerRadius, Path.Direction.CW)
            }

            // The clip must be set before drawing. With a 300x200 source and a radius of 48, each
            // corner outside a 48 px arc is left transparent.
            canvas.clipPath(path)
            canvas.drawBitmap(bitmap, 0f, 0f, paint)

            // The source bitmap is not recycled here, so the caller still owns both bitmaps.
            return roudBitmap
        }
    }

    /**
     * Assigned in onCreated, with an empty string when the extra is missing. Reading it before
     * onCreated runs throws UninitializedPropertyAccessException.
     */
    lateinit var targetName: String
    private lateinit var targetDate: String
    /**
     * These stay null when the extras are absent, and the chart is built only when both lists are
     * non-null and non-empty.
     */
    private var chartLabels: ArrayList<String>? = null
    private var chartValues: ArrayList<Float>? = null
    /**
     * Reassigned on every showShareDialog call, and passed to each presenter action so it can work
     * with the open picker.
     */
    @JvmField
    var shareDialog: com.brarimex.lifescript.ui.dialog.SharePickerDialog? = null

    // 分享动作（复制、小红书、下载、二维码）
    internal val sharePresenter = SharePresenter()
    
    // 标记分享后需要清理缓存
    internal var clearCacheOnResume = false

    // 退出动画是否已开始
    private var exitAnimating = false
    
    override fun getViewBinding(): ActivityShareTargetBinding = ActivityShareTargetBinding.inflate(layoutInflater)
    
    override fun onCreated() {
        targetName = intent.getStringExtra("params_target_name") ?: ""
        targetDate = intent.getStringExtra("params_target_date") ?: ""
        chartLabels = intent.getStringArrayListExtra("params_chart_labels")
        // A safe cast, so an extra of any other type gives null and the chart is skipped.
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        chartValues = intent.getSerializableExtra("params_chart_values") as? ArrayList<Float>
        
        binding.apply {
            // 目标名称
            tvTitle.text = targetName
            // 日期
            tvDate.text = targetDate
            
            // 设置 SwipeDismissLayout
            swipeDismissLayout.setContentView(contentLayout)
            // Swipe dismissal goes to super.finish through finishNow, which bypasses the animated
            // finish override below.
            swipeDismissLayout.setOnDismissListener {
                onDismissFinish()
            }
        }
        
        binding.apply {
            // 点击背景蒙版关闭
            viewDim.setOnClickListener {
                // This is the overridden finish, so tapping the backdrop plays the exit animation.
                finish()
            }

            // 关闭按钮
            ivFinish.setOnClickListener {
                finish()
            }
            
            // 分享按钮 - 显示分享选择弹窗
            tvShare.setOnClickListener {
                showShareDialog()
            }
        }

        val labels = chartLabels
        val values = chartValues
        
        // The chart is built from values. Labels only feed the axis formatter, so the two lists
        // may differ in length.
        if (labels != null && values != null && labels.isNotEmpty() && values.isNotEmpty()) {
            val entries = ArrayList<Entry>()
            // The x value is the index, so values [40, 60, 80] become the points (0,40), (1,60)
            // and (2,80).
            values.forEachIndexed { index, value ->
                entries.add(Entry(index.toFloat(), value))
            }

            // 计算平均值
            val averageValue = values.average().toFloat()

            // 根据平均值确定颜色
            val lineColorRes = when {
                // Each bound is inclusive: an average of 25 is red, 25.1 is orange, 60 is blue and
                // 75.01 is green.
                averageValue <= 25.0 -> R.color.level_red_f56078  // 红色
                averageValue <= 50.0 -> R.color.color_orange      // 橙色
                averageValue <= 75.0 -> R.color.level_blue        // 蓝色
                else -> R.color.theme_green                       // 绿色
            }
            val lineColor = ContextCompat.getColor(this, lineColorRes)

            // 显示平均值
            binding.tvAverage.apply {
                // The format argument is the average as a Float, for example 60.0 for [40, 60,
                // 80].
                text = getString(R.string.average_archive, averageValue)
                setTextColor(lineColor)
            }

            // The line itself is a fixed grey. The average-based color only tints the point
            // circles, the average text and the limit line.
            val dataSet = LineDataSet(entries, "").apply {
                // 线条宽度
                lineWidth = 2f
                // 线形：折线
                mode = LineDataSet.Mode.LINEAR
                // 填充
                setDrawFilled(true)
                // 不绘制数值
                setDrawValues(false)
                // 圆点半径
                circleRadius = 3.5f
                circleHoleRadius = 2.5f
                setDrawCircles(true)

                // 线条颜色
                color = Color.parseColor("#E2E2E2")

                // 设置圆点颜色
                setCircleColor(lineColor)
                // 圆点空心颜色
                circleHoleColor = Color.WHITE

                // 禁用高亮指示线
                setDrawHighlightIndicators(false)
            }

            // The chart is display-only because touch, drag, scaling and pinch zoom are all turned
            // off.
            binding.lineChart.apply {
                data = LineData(dataSet)
                // 交互设置
                setTouchEnabled(false)
                isDragEnabled = false
                setScaleEnabled(false)
                setPinchZoom(false)
                // 描述
                description.isEnabled = false
                legend.isEnabled = false
                // 网格背景
                setDrawGridBackground(false)

                setExtraLeftOffset(10f)
                setExtraTopOffset(10f)
                setExtraRightOffset(10f)
                setExtraBottomOffset(10f)

                // X 轴
                xAxis.apply {
                    position = XAxis.XAxisPosition.BOTTOM
                    // 标签颜色
                    textColor = Color.parseColor("#C1C1C1")
                    // Starting the axis at 0 lines up with the first entry's x value of 0.
                    axisMinimum = 0f
                    // 标签与轴的间距
                    yOffset = 10f
                    axisLineWidth = 1.5f
                    setAvoidFirstLastClipping(true)
                    // 开启网格线
                    setDrawGridLines(true)
                    // 设置虚线效果（dashPattern 数组表示线段和空格交替长度）
                    enableGridDashedLine(10f, 10f, 0f)
                    gridColor = Color.parseColor("#BABABA")
                    // 轴线透明
                    axisLineColor = Color.TRANSPARENT

                    // 设置标签显示间隔
                    granularity = 1f

                    // 自定义标签：只显示第一个和最后一个
                    valueFormatter = AxisLabelFormatter(labels.mapIndexed { index, label ->
                        when {
                            index == 0 -> label
                            // With a single label, index 0 matches the first branch, so the today
                            // substitution never applies.
                            index == labels.lastIndex -> if (label == targetDate) getString(R.string.today) else label
                            else -> ""
                        }
                    })
                }

                // A reference line sits at the average on the left axis and is drawn behind the
                // data, in the same color as the circles.
                val line = LimitLine(averageValue).apply {
                    // 平均值参考线
                    lineWidth = 1.2f
                    setLineColor(lineColor)
                }
                axisLeft.apply {
                    // 左侧y轴最小和最大值
                    axisMinimum = 0f
                    // The y range is fixed at 0 to 100, the same scale as the 25/50/75 color
                    // thresholds. Values outside it fall beyond the visible range.
                    axisMaximum = 100f

                    addLimitLine(line)
                    setDrawLimitLinesBehindData(true)
                    setDrawAxisLine(false)
                    setDrawGridLines(false)
                    setDrawLabels(false)
                    isEnabled = true
                }
                axisRight.isEnabled = false
                // This redraws the chart after data and axes have been replaced.
                invalidate()
            }
        }
        
        // The backdrop starts invisible and fades in alongside the slide-up.
        binding.viewDim.alpha = 0f
        
        // 启动进入动画 - 向上拉起效果
        binding.swipeDismissLayout.post {
            // The card starts offset downward by its own height and decelerates into place over
            // 150 ms.
            val slideUpAnimator = ObjectAnimator.ofFloat(
                binding.swipeDismissLayout,
                "translationY",
                binding.swipeDismissLayout.height.toFloat(), // 从屏幕底部外
                0f // 到正常位置
            ).apply {
                duration = 150 // 动画时长
                interpolator = DecelerateInterpolator(2f) // 减速插值器
            }
            slideUpAnimator.start()
            ObjectAnimator.ofFloat(binding.viewDim, "alpha", 0f, 1f).apply {
                duration = 150
            }.start()
        }
    }

    fun onDismissFinish() {
        finishNow()
    }

    /**
     * This calls Activity.finish directly, skipping the exit animation and the exitAnimating
     * guard.
     */
    internal fun finishNow() {
        super.finish()
    }
    
    override fun finish() {
        // Repeated taps or back presses during the exit are ignored. The flag is never reset, so
        // every later finish call is a no-op.
        if (exitAnimating) return
        exitAnimating = true
        // Captured as a lambda because inside the listener object below, super would refer to
        // AnimatorListenerAdapter, not the Activity.
        // Turns off the system window animation so only the custom slide is visible.
        val finishAction = {
            super.finish()
            overridePendingTransition(0, 0)
        }
        
        // 背景蒙版透明度动画
        val alphaAnimator = ObjectAnimator.ofFloat(binding.viewDim, "alpha", 1f, 0f).apply {
            // The fade and the slide run in parallel for the same 150 ms.
            duration = 150
        }
        alphaAnimator.start()
        
        // 卡片向下滑动退出
        val contentHeight = binding.swipeDismissLayout.height.toFloat()
        // The card slides from its resting place down by its current height, accelerating as it
        // leaves the screen.
        val slideDownAnimator = ObjectAnimator.ofFloat(binding.swipeDismissLayout, "translationY", 0f, contentHeight).apply {
            duration = 150
            interpolator = AccelerateInterpolator(2f)
            addListener(object : AnimatorListenerAdapter() {
                // Android also calls onAnimationEnd after a cancel, so the Activity still closes
                // if the animator is cancelled.
                override fun onAnimationEnd(animation: Animator) {
                    finishAction()
                }
            })
        }

        slideDownAnimator.start()
    }
    
    /**
     * 显示分享选择弹窗
     */
    private fun showShareDialog() {
        // There are four actions, and their ids are dispatched in the picker callback below.
        // Titles are fixed strings, not resources.
        val actions = listOf(
            com.brarimex.lifescript.ui.dialog.ShareAction(
                id = com.brarimex.lifescript.ui.dialog.ShareAction.ID_COPY_IMAGE,
                iconResId = R.drawable.ic_record_picture,
                title = "复制图片"
            ),
            com.brarimex.lifescript.ui.dialog.ShareAction(
                id = com.brarimex.lifescript.ui.dialog.ShareAction.ID_SHARE,
                iconResId = R.drawable.ic_share,
                title = "分享"
            ),
            com.brarimex.lifescript.ui.dialog.ShareAction(
                id = com.brarimex.lifescript.ui.dialog.ShareAction.ID_DOWNLOAD,
                iconResId = R.drawable.ic_save_album,
                title = "下载"
            ),
            com.brarimex.lifescript.ui.dialog.ShareAction(
                id = com.brarimex.lifescript.ui.dialog.ShareAction.ID_QR_CODE,
                iconResId = R.drawable.ic_qrcode,
                title = "二维码"
            )
        )
        
        // The callback reads the shareDialog field when an action fires, which is the dialog
        // assigned here. Ids not matched below do nothing.
        shareDialog = com.brarimex.lifescript.ui.dialog.SharePickerDialog(this, actions) { actionId ->
            when (actionId) {
                com.brarimex.lifescript.ui.dialog.ShareAction.ID_COPY_IMAGE -> {
                    sharePresenter.copyImage(
                        this,
                        binding.cardShare,
                        shareDialog
                    )
                }
                com.brarimex.lifescript.ui.dialog.ShareAction.ID_SHARE -> {
                    sharePresenter.launchXhsShare(
                        context = this,
                        contentView = binding.cardShare,
                        dialog = shareDialog
                    )
                }
                com.brarimex.lifescript.ui.dialog.ShareAction.ID_DOWNLOAD -> {
                    sharePresenter.downloadImage(this, binding.cardShare, shareDialog)
                }
                com.brarimex.lifescript.ui.dialog.ShareAction.ID_QR_CODE -> {
                    // Only the QR action receives neither the card view nor the dialog.
                    sharePresenter.showQrCodeDialog(this)
                }
            }
        }
        // The dialog is shown only after the field is assigned, so the callbacks see a non-null
        // dialog.
        shareDialog?.show()
    }

    /**
     * 捕获卡片内容为 bitmap
     */
    fun captureCardBitmap(): Bitmap? {
        // Returns null after showing a toast when the card has no size or when any step throws.
        return try {
            val cardShare = binding.cardShare
            Log.d("ShareTarget", "cardShare size: ${cardShare.width}x${cardShare.height}")
            
            // 检查 View 是否有尺寸
            if (cardShare.width <= 0 || cardShare.height <= 0) {
                // Before layout, width and height are 0, and creating a bitmap of that size would
                // throw.
                Log.e("ShareTarget", "cardShare size invalid")
                MediaHelper.showToast2("截图失败", false)
                return null
            }

            // The KTX createBitmap defaults to ARGB_8888, so areas the view leaves undrawn stay
            // transparent.
            val bitmap = createBitmap(
                cardShare.width,
                cardShare.height
            )
            val canvas = Canvas(bitmap)
            cardShare.draw(canvas)
            Log.d("ShareTarget", "bitmap captured successfully")
            // The corner radius is the dp_16 dimension converted to pixels. The rounded copy is
            // returned, not the raw capture.
            roundCornerBitmap(bitmap, resources.getDimension(dimen.dp_16))
        } catch (e: Exception) {
            Log.e("ShareTarget", "captureCardBitmap error", e)
            MediaHelper.showToast2("截图失败", false)
            null
        }
    }
    
    override fun onResume() {
        super.onResume()

        // 分享后清理缓存
        if (clearCacheOnResume) {
            // The flag is reset before cleaning, so each time it is set causes exactly one
            // cleanup.
            clearCacheOnResume = false
            clearXhsCache()
            Log.d("ShareTarget", "cleared cache after share")
        }
    }
    
    /**
     * 清理小红书 SDK 缓存
     */
    fun clearXhsCache() {
        try {
            // These are the same folder name under internal files, internal cache and external
            // cache.
            val possibleCachePaths = listOf(
                java.io.File(filesDir, "xhssharesdk"),
                java.io.File(cacheDir, "xhssharesdk"),
                java.io.File(externalCacheDir, "xhssharesdk")
            )

            possibleCachePaths.forEach { dir ->
                if (dir.exists()) {
                    // Only existing folders are deleted. The deleteRecursively result is ignored,
                    // so the log line appears even after a partial delete.
                    dir.deleteRecursively()
                    Log.d("ShareTarget", "cleared: ${dir.absolutePath}")
                }
            }
        } catch (e: Exception) {
            // Errors are logged and swallowed, so a failed cleanup never interrupts onResume.
            Log.e("ShareTarget", "clearXhsCache error", e)
        }
    }
}
