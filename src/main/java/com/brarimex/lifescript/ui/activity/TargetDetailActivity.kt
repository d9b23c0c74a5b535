/*
 * Shows the detail screen for one user goal: it reads the goal id, name and question list from the
 * launching intent, fills the question list, and then either renders a fresh cached copy at once
 * or waits on a network fetch. Every fetch goes through fetchTargetDetail into the view model.
 * Results come back through callbacks that toggle the shared loadingView and call refreshUI.
 * refreshUI sets the headline texts and hands off to updateCharts, which builds two parallel entry
 * lists and passes each to setupLineChart. Web pages opened here return through
 * startActivityLauncher, and a RESULT_OK from any of them triggers a refetch with the loading view
 * shown.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.media.DateUtils
import app.media.MediaHelper
import app.media.TextViewUtils
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.response.model.AppProtocolItem
import com.brarimex.data.network.response.model.UserTargetData
import com.brarimex.data.network.response.model.withFilledGoalStatList
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityTargetDetailBinding
import com.brarimex.lifescript.ui.adapter.QuestionAdapter
import com.brarimex.lifescript.ui.view.AxisLabelRenderer
import com.brarimex.lifescript.ui.view.ChartData
import com.brarimex.lifescript.ui.view.ChartMarkerView
import com.brarimex.lifescript.util.H5Url.COST_UNDERSTAND_URL
import com.brarimex.lifescript.util.H5Url.REVIEW_URL
import com.brarimex.lifescript.util.H5Url.WORK_POSTER_URL
import com.brarimex.lifescript.util.UiOaidUtil.highlightText
import com.brarimex.lifescript.viewmodel.TargetDetailViewModel
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.R as UikitR
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import dagger.hilt.android.AndroidEntryPoint
import session.AppSessionClearer
import java.util.Locale
import javax.inject.Inject

/**
 * The base class is parameterized with the binding type that getViewBinding inflates, and
 * `binding` below refers to that inflated instance.
 */
@AndroidEntryPoint
class TargetDetailActivity : Hilt_TargetDetailActivity<ActivityTargetDetailBinding>() {

    /**
     * Injected by Hilt and used for the verbose, debug and error traces in this screen.
     */
    @Inject
    lateinit var logger: Logger

    val viewModel: TargetDetailViewModel by viewModels()
    /**
     * -1 is what remains when the intent has no goal id, and it is then still used as the cache
     * key and as the id query parameter.
     */
    var userGoalId: Int = -1
    /**
     * Assigned only in onCreated, so onActivityResultReceived checks isInitialized and ignores a
     * result that arrives before that assignment.
     */
    lateinit var targetName: String
    /**
     * Nullable state view wrapping contentLayout, and every use goes through ?.let, so a null
     * value just skips loading and error display.
     */
    var loadingView: View? = null
    private lateinit var questionList: ArrayList<AppProtocolItem>
    /**
     * Rebuilt on every updateCharts call and holding only points that have a stage name, so its
     * indices can differ from chart x indices: with three stats where the middle one lacks a stage
     * name, the charts get x 0, 1, 2 while this list gets two dates.
     */
    val chartDates = ArrayList<String>()
    val achieveRateValues = ArrayList<Float>()
    /**
     * Overwritten with today's date in yyyy/MM/dd form at the start of every refreshUI call.
     */
    var currentDate = ""
    /**
     * Both are internal so other code in the module can set them, and onPause detaches the overlay
     * and cancels the pending runnable.
     */
    internal var overlayView: View? = null
    internal var hideOverlayRunnable: Runnable? = null

    // A question row opens its protocol page (TargetDetailCallback 0).
    private val questionAdapter by lazy { TargetDetailCallback2(this, 1).invoke() as QuestionAdapter }

    // The goal-completion confirm dialog (TargetDetailCallback2 2).
    val secondaryAdapter = lazy(TargetDetailCallback2(this, 2))

    /**
     * Shared by all web pages launched from this screen, and any result code other than RESULT_OK
     * leaves the screen untouched.
     */
    private fun onActivityResultReceived(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            if (!::targetName.isInitialized) {
                return
            }
            // The refetch shows the loading view, unlike the silent refresh used on a cache hit.
            fetchTargetDetail(true)
        }
    }

    /**
     * Registered as a property initializer because AndroidX requires launchers to be registered
     * before the activity reaches STARTED.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResultReceived(it)
        }

    override fun getViewBinding(): ActivityTargetDetailBinding {
        return ActivityTargetDetailBinding.inflate(layoutInflater)
    }

    /**
     * Thresholds are inclusive upper bounds: 25 gives red, 25.01 orange, 50 orange, 75 blue and
     * 75.5 green, and the chart icons in updateCharts use the same bands.
     */
    private fun getAchieveRateColor(rate: Double): Int {
        val colorRes = when {
            rate <= 25 -> R.color.level_red_f56078
            rate <= 50 -> R.color.color_orange
            rate <= 75 -> R.color.level_blue
            else -> R.color.theme_green
        }
        return ContextCompat.getColor(this, colorRes)
    }

    /**
     * Bands end at 39, 59 and 79 inclusive, so 39.5 falls to orange and 79.5 to green, matching
     * the health icon choice in updateCharts.
     */
    private fun getHealthRateColor(rate: Double): Int {
        val colorRes = when {
            rate <= 39 -> R.color.level_red_f56078
            rate <= 59 -> R.color.color_orange
            rate <= 79 -> R.color.level_blue
            else -> R.color.theme_green
        }
        return ContextCompat.getColor(this, colorRes)
    }

    override fun onCreated() {

        // 获取传递过来的参数
        userGoalId = intent.getIntExtra("params_user_goal_id", -1)
        // The !! operators mean a launch without the target name or the question list extra
        // crashes here with a NullPointerException, so callers must supply both.
        targetName = intent.getStringExtra("params_target_name")!!
        questionList = intent.getParcelableArrayListExtra("params_common_question")!!

        // The whole question list is logged at verbose level on every entry.
        logger.v("onCreated(), \nuserGoalId=$userGoalId, \ntargetName=$targetName, \nquestionList=$questionList")

        // 初始化视图
        binding.tvTitle.text = targetName

        // 初始化 RecyclerView
        binding.rcvQuestion.apply {
            adapter = questionAdapter
        }

        // 更新 RecyclerView 问题
        questionAdapter.submitList(questionList)

        // 设置缺失数据提示
        binding.lineArchive.setNoDataText(getString(R.string.no_historical_data_available))
        binding.lineHealth.setNoDataText(getString(R.string.no_historical_data_available))

        // 初始化侧滑关闭与状态视图
        binding.swipeDismissLayout.apply {
            // Swiping away the content layout finishes the activity through the dismiss listener.
            setContentView(binding.contentLayout)
            setOnDismissListener {
                finish()
            }
        }
        loadingView = TextViewUtils.attachStateView(binding.contentLayout)

        // 设置点击事件
        binding.viewDim.setOnClickListener {
            finish()
        }

        binding.ivFinish.setOnClickListener {
            finish()
        }

        // The poster page gets the goal id with source=3 and pageType=2, and the review page below
        // uses source=2.
        binding.ivShare.setOnClickListener {
            startActivityLauncher.launch(
                WebActivity.packWebUrlIntentParams("$WORK_POSTER_URL?id=$userGoalId&source=3&pageType=2", WebActivity.DEFAULT_TITLE)
            )
        }

        binding.tvDetail.setOnClickListener {
            startActivityLauncher.launch(
                WebActivity.packWebUrlIntentParams(COST_UNDERSTAND_URL, WebActivity.DEFAULT_TITLE)
            )
        }

        binding.tvComplete.setOnClickListener {
            startActivityLauncher.launch(
                WebActivity.packWebUrlIntentParams("$REVIEW_URL?id=$userGoalId&source=2", WebActivity.DEFAULT_TITLE)
            )
        }

        binding.tvSubmit.setOnClickListener(TargetDetailClickListener(this, 3))
        binding.tvShare.setOnClickListener(TargetDetailClickListener(this, 2))

        // 1. 首次进入时，优先检查内存缓存
        val cachedData = TargetDetailViewModel.detailCache[userGoalId]

        // 若缓存存在且未超过 5 分钟有效期（300_000ms），则命中缓存
        val isCacheValid = cachedData != null &&
            TargetDetailViewModel.detailRequests[userGoalId]?.let {
                // The entry is valid while its age is under 300000 ms: a timestamp 240000 ms old
                // is a hit, while one 360000 ms old or a missing timestamp (let yields null, null
                // == true is false) is a miss.
                System.currentTimeMillis() - it < 300_000L
            } == true

        // Checking cachedData again lets the compiler smart-cast it to non-null for refreshUI,
        // even though isCacheValid already implies it.
        if (cachedData != null && isCacheValid) {
            // 命中缓存：秒开无白屏UI，并在后台静默拉取最新数据
            refreshUI(cachedData)
            loadingView?.let { TextViewUtils.showContent(it) }
            UserActionLogger.log("目标详情页", "内存缓存命中 userGoalId=$userGoalId, 后台静默刷新")
            logger.d("observe(), 内存缓存命中, 静默刷新后台拉取最新数据")
            // With isShowLoading false the loading view is never touched, so a failed background
            // fetch is only logged and the cached UI stays as is.
            fetchTargetDetail(isShowLoading = false) // 静默更新
        } else {
            // 2. 无缓存时，展示加载动画并拉取数据
            fetchTargetDetail(isShowLoading = true)
        }

        // Observed with this activity as lifecycle owner, so a session-cleared event closes the
        // screen while it is active.
        AppSessionClearer.sessionClearedEvent.observe(this) {
            logger.d("observe(), AppSessionClearer callback")
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // The runnable is cancelled before the overlay is removed so it cannot fire later against
        // a detached view, and both fields are nulled so a later pause does nothing.
        hideOverlayRunnable?.let { binding.root.removeCallbacks(it) }
        hideOverlayRunnable = null
        overlayView?.let { (window.decorView as? ViewGroup)?.removeView(it) }
        overlayView = null
    }

    /**
     * 获取目标详情数据
     */
    private fun fetchTargetDetail(isShowLoading: Boolean) {
        // The three lambdas are the start, success and failure callbacks; isShowLoading gates
        // every loading-view change, while success always calls refreshUI.
        viewModel.getTargetDetail(
            userGoalId,
            {
                // 显示加载动画总开关
                if (isShowLoading) {
                    loadingView?.let { it.visibility = View.VISIBLE }
                }
            },
            { data ->
                if (isShowLoading) {
                    loadingView?.let { TextViewUtils.showContent(it) }
                }

                refreshUI(data)
            },
            { code, msg ->
                if (isShowLoading) {
                    loadingView?.let { TextViewUtils.showNetworkErrorMsg(it, msg, false) }
                }
                logger.e("observe(), \ncode=$code, msg=$msg")
            }
        )
    }

    /**
     * 更新目标详情数据相关 UI
     */
    internal fun refreshUI(data: UserTargetData) {
        // Any exception while binding data is logged and shown as a generic busy toast instead of
        // crashing the screen.
        try {
            currentDate = DateUtils.millisToString(System.currentTimeMillis(), "yyyy/MM/dd")

            // The display rate takes precedence, and achieveRate is used only when
            // displayAchieveRate is null.
            val achieveRate = data.displayAchieveRate ?: data.achieveRate
            binding.run {
                // The full string and its numeric part are passed so only the number is styled
                // black at 24sp: 45.678 gives "45.68%" with "45.68" highlighted, and
                // Locale.ENGLISH keeps the dot separator on any device locale.
                tvTargetArchivePredictValue.text = highlightText(
                    String.format(Locale.ENGLISH, "%.2f%%", achieveRate),
                    String.format(Locale.ENGLISH, "%.2f", achieveRate),
                    getColor(R.color.text_black_color),
                    resources.getDimension(UikitR.dimen.sp_24).toInt()
                )

                tvTargetExecutionHealthValue.text = highlightText(
                    String.format(Locale.ENGLISH, "%.2f/100", data.pursueHealthDegree),
                    String.format(Locale.ENGLISH, "%.2f", data.pursueHealthDegree),
                    getColor(R.color.text_black_color),
                    resources.getDimension(UikitR.dimen.sp_24).toInt()
                )

                tvTargetIncrease.apply {
                    // The first character is dropped and the sign is read separately: "+3.2%"
                    // shows "3.2%" with the rise icon, "-1.5%" shows "1.5%" with the decline icon,
                    // and a null value shows an empty text with the decline icon.
                    text = data.achieveRateInfo?.drop(1) ?: ""
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (data.achieveRateInfo.isNullOrEmpty() || data.achieveRateInfo?.contains("-") == true) R.drawable.ic_decline else R.drawable.ic_rise,
                        0, 0, 0
                    )
                }

                tvTargetDecrease.apply {
                    text = data.pursueHealthDegreeInfo?.drop(1) ?: ""
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        if (data.pursueHealthDegreeInfo.isNullOrEmpty() || data.pursueHealthDegreeInfo?.contains("-") == true) R.drawable.ic_decline else R.drawable.ic_rise,
                        0, 0, 0
                    )
                }

                tvAchievementHealthRate.text = data.goalTips
                // The complete button follows the server flag on every refresh, including silent
                // ones.
                tvComplete.visibility = if (data.showCompleteButton) View.VISIBLE else View.GONE
                updateCharts(data)
            }

        } catch (e: Exception) {
            Log.e("TargetDetailActivity", "refreshUI() error", e)
            MediaHelper.showToast2("系统繁忙，请稍后重试", false)
        }
    }

    private fun updateCharts(data: UserTargetData) {
        val archiveEntries = ArrayList<Entry>()
        val healthEntries = ArrayList<Entry>()

        // The stats list comes from withFilledGoalStatList, and each point's x value is its index
        // in that list.
        val list = data.withFilledGoalStatList()

        chartDates.clear()
        achieveRateValues.clear()

        list.goalStatList.forEachIndexed { index, value ->
            // 无阶段名称的点不绘制圆点图标
            val shouldNull = value.stageName.isNullOrEmpty()
            if (!shouldNull) {
                chartDates.add(value.goalStateDate.joinToString("/"))
                achieveRateValues.add(value.achieveRate.toFloat())
            }

            // 转换为 Entry
            val archiveRate = value.achieveRate.toFloat()
            archiveEntries.add(
                Entry(
                    index.toFloat(),
                    archiveRate,
                    if (shouldNull) null else ContextCompat.getDrawable(
                        this,
                        when {
                            // These icon bands are the same as getAchieveRateColor, so an icon and
                            // its marker color always agree.
                            value.achieveRate <= 25 -> R.drawable.bg_circle_red
                            value.achieveRate <= 50 -> R.drawable.bg_circle_orange
                            value.achieveRate <= 75 -> R.drawable.bg_circle_blue
                            else -> R.drawable.bg_circle_green
                        }
                    ),
                    ChartData(
                        value.stageName ?: "",
                        value.goalStateDate.joinToString("/"),
                        value.achieveRate,
                        if (shouldNull) 0 else getAchieveRateColor(value.achieveRate)
                    )
                )
            )

            // 转换为 Entry
            val healthRate = value.pursueHealthDegree.toFloat()
            healthEntries.add(
                Entry(
                    index.toFloat(),
                    healthRate,
                    if (shouldNull) null else ContextCompat.getDrawable(
                        this,
                        when {
                            // Health icons use the 39/59/79 bands of getHealthRateColor rather
                            // than the achievement bands.
                            value.pursueHealthDegree <= 39 -> R.drawable.bg_circle_red
                            value.pursueHealthDegree <= 59 -> R.drawable.bg_circle_orange
                            value.pursueHealthDegree <= 79 -> R.drawable.bg_circle_blue
                            else -> R.drawable.bg_circle_green
                        }
                    ),
                    ChartData(
                        value.stageName ?: "",
                        value.goalStateDate.joinToString("/"),
                        value.pursueHealthDegree,
                        if (shouldNull) 0 else getHealthRateColor(value.pursueHealthDegree),
                    )
                )
            )
        }

        // Both entry lists get one element per stat, so they are empty together only when the
        // stats list is empty, and both charts then fall back to the no-data text set in
        // onCreated.
        if (archiveEntries.isNotEmpty()) {
            val archiveRate = data.achieveAverage.toFloat()
            setupLineChart(
                binding.lineArchive,
                archiveEntries,
                getString(R.string.target_archive_predict),
                archiveRate,
                getAchieveRateColor(archiveRate.toDouble())
            )
            binding.tvAverageArchive.apply {
                // The average is formatted through a string resource argument and colored with the
                // same band as the average line drawn in the chart.
                text = getString(R.string.average_archive, archiveRate.toFloat())
                setTextColor(getAchieveRateColor(archiveRate.toDouble()))
            }
        } else {
            clearChartData(binding.lineArchive)
            binding.tvAverageArchive.text = ""
        }

        if (healthEntries.isNotEmpty()) {
            val healthRate = data.pursueHealthAverage.toFloat()
            setupLineChart(
                binding.lineHealth,
                healthEntries,
                getString(R.string.target_execution_health),
                healthRate,
                getHealthRateColor(healthRate.toDouble())
            )
            binding.tvAverageHealth.apply {
                text = getString(R.string.average_health, healthRate.toFloat())
                setTextColor(getHealthRateColor(healthRate.toDouble()))
            }
        } else {
            clearChartData(binding.lineHealth)
            binding.tvAverageHealth.text = ""
        }
    }

    /**
     * 配置折线图
     */
    private fun setupLineChart(
        chart: LineChart,
        entries: ArrayList<Entry>,
        label: String,
        highlightValue: Float,
        color: Int
    ) {
        // 创建数据集
        val dataSet = LineDataSet(entries, label).apply {
            // 线条宽度与模式
            lineWidth = 2f
            mode = LineDataSet.Mode.LINEAR

            // 圆点效果
            setDrawCircles(true)
            setDrawCircleHole(true)
            circleRadius = 3.5f
            // The line itself is always light gray; the band colors appear only in the average
            // line, the point icons and the marker data.
            this.color = Color.parseColor("#E2E2E2")
            circleHoleColor = Color.WHITE
            circleHoleRadius = 2.5f

            // 高亮效果
            setDrawHighlightIndicators(false)
            highLightColor = Color.GREEN
            enableDashedHighlightLine(10f, 5f, 0f)

            // 不绘制数值
            setDrawValues(false)
        }

        // 创建 LineData
        val lineData = LineData(dataSet)
        chart.data = lineData

        // 设置手势操作
        chart.setTouchEnabled(true)
        chart.setScaleEnabled(false)
        chart.setDragEnabled(true)
        chart.setPinchZoom(false)

        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setDrawGridBackground(false)

        // 设置留白
        chart.extraLeftOffset = 10f
        chart.extraTopOffset = 20f
        chart.extraRightOffset = 10f
        chart.extraBottomOffset = 20f

        // The custom renderer uses the left-axis transformer because the left Y axis is the only
        // one enabled below.
        val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
        val customRenderer = AxisLabelRenderer(
            viewPortHandler = chart.viewPortHandler,
            xAxis = chart.xAxis,
            trans = transformer
        )
        chart.setXAxisRenderer(customRenderer)

        // 设置 X 轴
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(true)
            textColor = Color.parseColor("#C1C1C1")
            // The x range is fixed to indices 0 through 5 whatever the number of entries, with one
            // label slot per index because granularity is 1.
            axisMinimum = 0f
            axisMaximum = 5f
            textSize = 10f
            granularity = 1f
            axisLineWidth = 1.5f
            setAvoidFirstLastClipping(true)
            enableGridDashedLine(10f, 10f, 0f)
            gridColor = Color.parseColor("#BABABA")
            axisLineColor = Color.TRANSPARENT

            // 仅首尾两个点显示日期标签
            val allDates = entries.mapIndexed { index, entry ->
                var date = ""
                try {
                    if (index == 0 || index == entries.size - 1) {
                        date = (entry.data as ChartData).date
                    }
                } catch (e: Exception) {
                    logger.e(e, "error, e:$e")
                }
                date
            }
            valueFormatter = IndexAxisValueFormatter(allDates)
        }

        // The limit line marks the average passed in as highlightValue, colored by its band, while
        // its label text uses a fixed green.
        val axis = LimitLine(highlightValue).apply {
            lineWidth = 1.2f
            lineColor = color // 设置目标线颜色
            textColor = Color.parseColor("#00C896") // 设置标签文字颜色
            textSize = 12f
            labelPosition = LimitLine.LimitLabelPosition.RIGHT_TOP // 显示在右侧
        }
        // Callers only reach here with a non-empty list, so minOf and maxOf cannot throw
        // NoSuchElementException.
        val min = entries.minOf { it.y }
        val max = entries.maxOf { it.y }

        // 设置左 Y 轴
        chart.axisLeft.apply {
            // The Y range is padded by 10 on each side and floored at 0: values from 5 to 80 give
            // an axis from 0 to 90.
            axisMinimum = (min - 10).coerceAtLeast(0f)
            axisMaximum = max + 10
            // A redraw replaces the previous average line instead of adding a second one.
            removeAllLimitLines()
            addLimitLine(axis)
            setDrawLimitLinesBehindData(true)
            setDrawAxisLine(false)
            setDrawGridLines(false)
            setDrawLabels(false)
        }

        // 启用左 Y 轴
        chart.axisLeft.isEnabled = true

        // 禁用右 Y 轴
        chart.axisRight.isEnabled = false

        // 设置点击标记
        val mv = ChartMarkerView(this)
        // The marker gets the chart reference before it is assigned to the chart, so the chart is
        // set before the marker is ever drawn.
        mv.chartView = chart
        chart.marker = mv

        // Forces a redraw so the new data and settings show immediately.
        chart.invalidate()
    }

    /**
     * 清空图表数据（不移除图表）
     *
     * @param chart 要清空的图表实例
     */
    private fun clearChartData(chart: LineChart) {
        // Only the chart's data is cleared and the view stays in the layout, so the no-data text
        // set in onCreated shows in its place.
        chart.clear()
    }
}
