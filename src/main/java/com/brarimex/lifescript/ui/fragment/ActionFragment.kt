/*
 * Drives the daily action screen: a swipeable week calendar, the selected day's core and elastic
 * action lists, and a summary of the emotion and body states recorded for that day. Paging to
 * another week calls loadActionStatusList with that week's Monday. It fills the calendar's per-day
 * status records and then forces loadDayData to reload the selected day. loadDayData fetches the
 * core and elastic lists one after the other, or reuses cachedWeekData for days other than today,
 * and hands them to updateUiState, which sets the visibility of every panel. Adding (on save),
 * completing and deleting an action all end by reloading the week status, so that same chain
 * refreshes the screen. selectedDate is both the current selection and a dedupe key, so code that
 * needs a fresh load clears it first.
 */
package com.brarimex.lifescript.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.repository.ActionRepository
import com.brarimex.data.network.response.UserAction
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.FragmentActionBinding
import com.brarimex.lifescript.ui.adapter.ActionWeekAdapter
import com.brarimex.lifescript.ui.adapter.EmotionGroupAdapter
import com.brarimex.lifescript.ui.adapter.StatusIconAdapter
import com.brarimex.lifescript.ui.adapter.UserActionAdapter
import com.brarimex.lifescript.ui.dialog.ActionEditDialog
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import com.brarimex.uikit.dialog.LoadingDialog
import com.google.android.flexbox.FlexboxLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexWrap
import toast.ToastHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.viewholder.EmotionGroup
import app.ui.viewholder.StatusIconItem
import app.ui.viewholder.StatusItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint(Fragment::class)
class ActionFragment : Hilt_ActionFragment() {

    companion object {
        private const val TAG = "ActionFragment"
    }

    /**
     * Only non-null between onCreateView and onDestroyView; most methods dereference it with !!,
     * so they must run while the view exists.
     */
    var binding: FragmentActionBinding? = null

    /**
     * Injected by Hilt; every network call below goes through this repository inside
     * withContext(Dispatchers.IO), launched from lifecycleScope.
     */
    @Inject
    lateinit var actionRepository: ActionRepository

    /**
     * Pages weeks in vpDate: its centerOffset page is the current week, formatDateAt(position)
     * gives that page's Monday string, and it also holds the selected day and the week's status
     * records.
     */
    lateinit var actionWeekAdapter: ActionWeekAdapter

    /**
     * Both lists use the same adapter class and the same complete, delete and edit callbacks; only
     * their data and RecyclerView differ.
     */
    lateinit var coreActionAdapter: UserActionAdapter
    lateinit var elasticActionAdapter: UserActionAdapter

    /**
     * Shows the icons for the emotion and body labels parsed in updateUiState.
     */
    private lateinit var statusIconAdapter: StatusIconAdapter
    /**
     * Copied from the selected day's status record in updateUiState; a non-empty value shows the
     * status divider and the free-writing button.
     */
    var feel: String? = null

    /**
     * Both are cancelled and nulled in hideLoadingOverlay and in onDestroyView.
     */
    var countDownTimer: CountDownTimer? = null
    var job: Job? = null
    @JvmField
    var isReady = false
    /**
     * A view added straight to the activity's decor view; onHiddenChanged and onPause remove it
     * and null the field so it does not stay on screen after this page is hidden or paused.
     */
    var overlayView: View? = null

    /**
     * Created on first access with requireContext, so the first show must happen while the
     * fragment is attached. One instance is shared by all loads, and whichever load finishes
     * dismisses it.
     */
    val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(requireContext())
    }

    var isInitialized = true
    /**
     * Monday string of the week whose statuses are loaded; onPageSelected compares against it so
     * paging back to the same week does not refetch.
     */
    var selectedMonday: String = ""
    // 按日期缓存的核心/弹性行动列表（ActionCache.kt）
    val cachedWeekData = mutableMapOf<String, ActionCache>()
    /**
     * yyyy-MM-dd of the day on screen and the dedupe key in loadDayData, which is why
     * loadActionStatusList and goToToday blank it before reloading.
     */
    var selectedDate: String = ""
    // 加载失败的日期，再次选中时重新加载
    private var failedDate = ""
    /**
     * Calendar for selectedDate; updateUiState uses it for the header text and the today check,
     * and completeAction uses it as the reportDate.
     */
    var selectedCalendar: java.util.Calendar = java.util.Calendar.getInstance()

    /**
     * Both pickers use the same adapter class; their click callbacks do nothing here.
     */
    lateinit var emotionGroupAdapter: EmotionGroupAdapter
    lateinit var bodyGroupAdapter: EmotionGroupAdapter

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only hiding removes the overlay; showing the fragment again does not add it back.
        if (hidden) {
            overlayView?.let { view ->
                (activity?.window?.decorView as? ViewGroup)?.removeView(view)
                overlayView = null
            }
        }
    }

    /** 每次进入行动页时静默回到今天，不显示 loading */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "onResume(), 每次激活行动页时回到今天（静默，不显示 loading）")
        // onResume also runs after onViewCreated on first display, so today's lists load here as
        // well as through the initial status load; goToToday clears selectedDate, so the dedupe
        // check never skips this call.
        goToToday(showLoading = false)
    }

    override fun onPause() {
        super.onPause()
        // Same removal as in onHiddenChanged, so the overlay also goes when another screen covers
        // this one.
        overlayView?.let { overlay ->
            (activity?.window?.decorView as? ViewGroup)?.removeView(overlay)
            overlayView = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment attaches the returned root itself.
        binding = FragmentActionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer and job together with the view. lifecycleScope coroutines follow the
        // fragment, not the view, which is why updateUiState checks binding for null.
        countDownTimer?.cancel()
        countDownTimer = null
        job?.cancel()
        job = null
        binding = null
    }

    /** 停止倒计时与任务，并隐藏加载遮罩 */
    fun hideLoadingOverlay() {
        countDownTimer?.cancel()
        countDownTimer = null
        job?.cancel()
        job = null
        // Dereferences binding with !!, so this must only be called while the view exists.
        binding!!.loadingOverlay.root.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化周日历
        actionWeekAdapter = ActionWeekAdapter { calendar ->
            // 点击某一天：更新标题并加载该日数据
            updateDateTitle(calendar)
            // Formatted as yyyy-MM-dd, the same key used by selectedDate and cachedWeekData; taps
            // pass showLoading true so the dialog appears.
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.time)
            loadDayData(date, calendar, true)
            // Uses the pager's current page together with the adapter's selected day to decide
            // whether the calendar button shows.
            updateAddButtons(binding!!.vpDate.currentItem)
        }
        binding!!.vpDate.adapter = actionWeekAdapter
        // Starts on centerOffset without animation, so the first visible page is the current week.
        binding!!.vpDate.setCurrentItem(actionWeekAdapter.centerOffset, false)

        binding!!.vpDate.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val newMonday = actionWeekAdapter.formatDateAt(position)
                // Only a change of week refetches statuses; the calendar-button visibility is
                // refreshed on every page change.
                if (newMonday != selectedMonday) {
                    selectedMonday = newMonday
                    loadActionStatusList(newMonday)
                }
                updateAddButtons(position)
            }
        })

        // 初始加载今天对应的周状态
        selectedMonday = actionWeekAdapter.formatDateAt(actionWeekAdapter.centerOffset)
        // The status request suspends on Dispatchers.IO, so selectedDate is set to today below
        // before the response arrives, and the response then loads today's lists through
        // loadDayData.
        loadActionStatusList(selectedMonday)
        updateAddButtons(actionWeekAdapter.centerOffset)

        // 初始加载今天，并将 selectedDate 设为今天，方便后续切换比较
        val today = java.util.Calendar.getInstance()
        selectedDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(today.time)
        selectedCalendar = today
        updateDateTitle(today)

        // 初始化 rv_emotion（情绪状态）
        emotionGroupAdapter = EmotionGroupAdapter { }
        binding!!.rvEmotion.apply {
            layoutManager = LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            adapter = emotionGroupAdapter
        }
        // Labels here must match the strings updateUiState maps back to icons, because saved
        // records carry labels and the summary resolves icons by label. The ids do not follow list
        // order.
        val positiveItems = listOf(
            StatusItem(1, "惊喜", R.mipmap.ic_emotion_surprised, R.mipmap.ic_emotion_surprised_selected),
            StatusItem(4, "愉悦", R.mipmap.ic_emotion_joyful, R.mipmap.ic_emotion_joyful_selected),
            StatusItem(7, "有趣", R.mipmap.ic_emotion_fun, R.mipmap.ic_emotion_fun_selected),
            StatusItem(2, "兴奋", R.mipmap.ic_emotion_excited, R.mipmap.ic_emotion_excited_selected),
            StatusItem(5, "满足", R.mipmap.ic_emotion_content, R.mipmap.ic_emotion_content_selected),
            StatusItem(8, "心动", R.mipmap.ic_emotion_heartbeat, R.mipmap.ic_emotion_heartbeat_selected),
            StatusItem(3, "感恩", R.mipmap.ic_emotion_grateful, R.mipmap.ic_emotion_grateful_selected),
            StatusItem(6, "希望", R.mipmap.ic_emotion_hopeful, R.mipmap.ic_emotion_hopeful_selected),
            StatusItem(9, "松弛", R.mipmap.ic_emotion_relaxed, R.mipmap.ic_emotion_relaxed_selected)
        )
        val neutralItems = listOf(
            StatusItem(10, "平静", R.mipmap.ic_emotion_calm, R.mipmap.ic_emotion_calm_selected),
            StatusItem(11, "惊讶", R.mipmap.ic_emotion_surprise, R.mipmap.ic_emotion_surprise_selected),
            StatusItem(12, "无感", R.mipmap.ic_emotion_numb, R.mipmap.ic_emotion_numb_selected)
        )
        val negativeItems = listOf(
            StatusItem(13, "压力", R.mipmap.ic_emotion_stressed, R.mipmap.ic_emotion_stressed_selected),
            StatusItem(16, "嫉妒", R.mipmap.ic_emotion_jealous, R.mipmap.ic_emotion_jealous_selected),
            StatusItem(19, "悲伤", R.mipmap.ic_emotion_sad, R.mipmap.ic_emotion_sad_selected),
            StatusItem(14, "不安", R.mipmap.ic_emotion_anxious, R.mipmap.ic_emotion_anxious_selected),
            StatusItem(17, "羞愧", R.mipmap.ic_emotion_ashamed, R.mipmap.ic_emotion_ashamed_selected),
            StatusItem(20, "绝望", R.mipmap.ic_emotion_desperate, R.mipmap.ic_emotion_desperate_selected),
            StatusItem(15, "害怕", R.mipmap.ic_emotion_scared, R.mipmap.ic_emotion_scared_selected),
            StatusItem(18, "无愧", R.mipmap.ic_emotion_guilty, R.mipmap.ic_emotion_guilty_selected),
            StatusItem(21, "愤怒", R.mipmap.ic_emotion_angry, R.mipmap.ic_emotion_angry_selected)
        )
        // Each group pairs its items with a header colour; groups is cleared before the refill so
        // running this again does not duplicate entries.
        val positiveGroups = listOf(
            EmotionGroup("积极", positiveItems, R.color.theme_green),
            EmotionGroup("中性", neutralItems, R.color.color_orange),
            EmotionGroup("消极", negativeItems, R.color.app_color_blue)
        )
        emotionGroupAdapter.groups.clear()
        emotionGroupAdapter.groups.addAll(positiveGroups)
        emotionGroupAdapter.notifyDataSetChanged()

        // 初始化 rv_body（身体状态）
        bodyGroupAdapter = EmotionGroupAdapter { }
        binding!!.rvBody.apply {
            layoutManager = LinearLayoutManager(context, androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false)
            adapter = bodyGroupAdapter
        }
        // Same rule as the emotion lists: these labels must match the health branches in
        // updateUiState.
        val bodyPositiveItems = listOf(
            StatusItem(1, "元气满满", R.mipmap.ic_body_energetic, R.mipmap.ic_body_energetic_selected),
            StatusItem(4, "放松", R.mipmap.ic_body_relaxed, R.mipmap.ic_body_relaxed_selected),
            StatusItem(2, "充满力量", R.mipmap.ic_body_powerful, R.mipmap.ic_body_powerful_selected),
            StatusItem(5, "健康", R.mipmap.ic_body_healthy, R.mipmap.ic_body_healthy_selected),
            StatusItem(3, "胃口很好", R.mipmap.ic_body_appetite, R.mipmap.ic_body_appetite_selected),
            StatusItem(6, "舒适", R.mipmap.ic_body_comfortable, R.mipmap.ic_body_comfortable_selected)
        )
        val bodyNeutralItems = listOf(
            StatusItem(7, "正常", R.mipmap.ic_body_normal, R.mipmap.ic_body_normal_selected),
            StatusItem(8, "还行", R.mipmap.ic_body_okay, R.mipmap.ic_body_okay_selected)
        )
        val bodyNegativeItems = listOf(
            StatusItem(9, "被掏空", R.mipmap.ic_body_drained, R.mipmap.ic_body_drained_selected),
            StatusItem(12, "太热", R.mipmap.ic_body_hot, R.mipmap.ic_body_hot_selected),
            StatusItem(10, "太冷", R.mipmap.ic_body_cold, R.mipmap.ic_body_cold_selected),
            StatusItem(13, "虚弱", R.mipmap.ic_body_weak, R.mipmap.ic_body_weak_selected),
            StatusItem(11, "疼痛", R.mipmap.ic_body_pain, R.mipmap.ic_body_pain_selected),
            StatusItem(14, "生病", R.mipmap.ic_body_sick, R.mipmap.ic_body_sick_selected)
        )
        val bodyGroups = listOf(
            EmotionGroup("积极", bodyPositiveItems, R.color.theme_green),
            EmotionGroup("中性", bodyNeutralItems, R.color.color_orange),
            EmotionGroup("消极", bodyNegativeItems, R.color.app_color_blue)
        )
        bodyGroupAdapter.groups.clear()
        bodyGroupAdapter.groups.addAll(bodyGroups)
        bodyGroupAdapter.notifyDataSetChanged()

        // 初始化核心行动列表
        val density = resources.displayMetrics.density
        // Callback order: the first one (empty here), then complete, delete and edit, as the
        // inline comments mark.
        coreActionAdapter = UserActionAdapter(
            { },
            // 点击后完成并划掉标记
            { action -> completeAction(action) },
            // 删除行动
            { action -> deleteAction(action) },
            // 编辑行动，保存后刷新
            { action -> editAction(action) }
        )
        binding!!.rvCoreAction.apply {
            layoutManager = LinearLayoutManager(context)

            adapter = coreActionAdapter
        }

        // 初始化弹性行动列表
        elasticActionAdapter = UserActionAdapter(
            { },
            // 点击后完成并划掉标记
            { action -> completeAction(action) },
            // 删除行动
            { action -> deleteAction(action) },
            // 编辑行动，保存后刷新
            { action -> editAction(action) }
        )
        binding!!.rvElasticAction.apply {
            layoutManager = LinearLayoutManager(context)

            adapter = elasticActionAdapter
        }

        // 初始化状态图标列表
        statusIconAdapter = StatusIconAdapter()
        binding!!.rvStatusIcons.apply {
            val layoutManager = FlexboxLayoutManager(context)
            // WRAP lets the icons flow onto more lines instead of staying in one row.
            layoutManager.flexWrap = FlexWrap.WRAP
            this.layoutManager = layoutManager

            adapter = statusIconAdapter
        }

        // 设置初始标题
        updateDateTitle(java.util.Calendar.getInstance())

        // 处理键盘避让 - 修改windowSoftInputMode后需要手动处理布局调整
        val window = requireActivity().window
        // 清除adjustResize标志，内容区底部随键盘高度加内边距（KeyboardUtils.fixAndroidBug5497）
        KeyboardUtils.fixAndroidBug5497(window)

        // 处理窗口安全区域
        ViewCompat.setOnApplyWindowInsetsListener(
            binding!!.root,
            androidx.camera.camera2.internal.compat.workaround.SharedCallback(this, 21)
        )

        // 日历按钮
        binding!!.ivCalendar.setOnClickListener(ActionFragmentClickListener(this, 0))
        // 生成按钮
        binding!!.btnGenerate.setOnClickListener(ActionFragmentClickListener(this, 1))
        // 自由书写按钮
        binding!!.ivFreeWriting.setOnClickListener(ActionFragmentClickListener(this, 2))
        // 核心行动添加按钮
        binding!!.ivAddCoreAction.setOnClickListener(ActionFragmentClickListener(this, 3))
        // 弹性行动添加按钮
        binding!!.ivAddElasticAction.setOnClickListener(ActionFragmentClickListener(this, 4))

        // 首次显示行动滑动引导
        if (!UserCache.isGuideActionSwipeShown()) {
            // Runs only while UserCache reports the swipe guide as not yet shown; posting to the
            // root defers it until after onViewCreated returns.
            binding!!.root.post(androidx.camera.core.impl.DispatchRunnable(this, 21))
        }
    }

    /**
     * Fetches the existing list of that kind to pick the next sortIndex, then opens the edit
     * dialog; saving reloads the week status, which in turn reloads the selected day.
     */
    fun addAction(isCore: Boolean) {
        val title = if (isCore) "添加核心行动" else "添加弹性行动"
        // actionType doubles as the sort base: with no existing actions maxSortIndex falls back to
        // actionType - 1, so the first core action gets 10000 and the first elastic action gets 0.
        val actionType = if (isCore) 10000 else 0
        loadingDialog.show()
        lifecycleScope.launch {
            try {
                // 查询行动列表获取最大排序值
                val actions = withContext(Dispatchers.IO) {
                    actionRepository.queryActionList(isCore)
                }

                // 计算下一个排序值
                val maxSortIndex = actions.maxOfOrNull { it.sortIndex } ?: (actionType - 1)
                val nextSortIndex = maxSortIndex + 1

                ActionEditDialog(
                    context = requireContext(),
                    title = title,
                    actionType = actionType,
                    confirmText = "保存",
                    sortIndex = nextSortIndex,
                    snackbarContainer = requireActivity().findViewById(android.R.id.content),
                    onConfirm = { _ ->
                        // 保存成功回调
                        loadActionStatusList(selectedMonday)
                    }
                ).show()
            } catch (e: Exception) {
                // 加载失败提示
                showCenterToast("加载失败")
            } finally {
                // Runs on both the success and the error path; on success the edit dialog is
                // already showing by this point.
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * 完成行动并更新UI
     */
    fun completeAction(action: UserAction) {
        // The flag in action_prefs makes the confirmation appear only until the first confirmed
        // completion; after that, taps complete at once.
        val sp = requireContext().getSharedPreferences("action_prefs", Context.MODE_PRIVATE)
        val hasShown = sp.getBoolean("has_shown_complete_hint", false)
        if (hasShown) {
            // 已提示过：直接标记完成
            loadingDialog.show()
            lifecycleScope.launch {
                try {
                    val (success, _) = withContext(Dispatchers.IO) {
                        // Status 3 is the completed state that hasWrittenBack counts; reportDate
                        // is the selected day, which need not be today.
                        actionRepository.updateActionStatus(
                            actionId = action.id,
                            remark = "",
                            actionStatus = 3,
                            reportDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedCalendar.time)
                        )
                    }

                    if (success) {
                        // Refreshes the week's status dots and then the selected day through
                        // loadActionStatusList.
                        loadActionStatusList(selectedMonday)
                    } else {
                        showErrorToast("标记失败")
                    }
                } catch (e: Exception) {
                    showErrorToast("标记异常")
                } finally {
                    loadingDialog.dismiss()
                }
            }
            return
        }

        // 首次完成时先弹确认框
        ConfirmDialog(
            requireContext(),
            "完成该行动？",
            {
                // 记录已展示并继续执行完成逻辑
                sp.edit { putBoolean("has_shown_complete_hint", true) }
                // The flag is written before the request, so it stays set even if this completion
                // then fails.
                loadingDialog.show()
                lifecycleScope.launch {
                    try {
                        val (success, _) = withContext(Dispatchers.IO) {
                            actionRepository.updateActionStatus(
                                actionId = action.id,
                                remark = "",
                                actionStatus = 3,
                                reportDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(selectedCalendar.time)
                            )
                        }

                        if (success) {
                            loadActionStatusList(selectedMonday)
                        } else {
                            showErrorToast("标记失败")
                        }
                    } catch (e: Exception) {
                        showErrorToast("标记异常")
                    } finally {
                        loadingDialog.dismiss()
                    }
                }
            },
            "确定后划掉标记"
        ).show()
    }

    fun editAction(action: UserAction) {
        ActionEditDialog(requireContext(), action) { name, minutes ->
            loadingDialog.show()
            // Shows loading here; the launched edit routine receives the action id as a string
            // plus the new name and minutes, and runs in this lifecycleScope.
            lifecycleScope.launch { EditActionCoroutine(this@ActionFragment, action.id.toString(), name as String, minutes as Int)(this) }
        }.show()
    }

    fun deleteAction(action: UserAction) {
        ConfirmDialog(
            requireContext(),
            "删除该行动？",
            {
                loadingDialog.show()
                lifecycleScope.launch {
                    try {
                        withContext(Dispatchers.IO) {
                            // The repository result is not checked; only an exception counts as
                            // failure, and in that case the list is not reloaded.
                            actionRepository.deleteAction(action.id)
                        }
                        loadActionStatusList(selectedMonday)
                    } catch (e: Exception) {
                        showErrorToast("删除失败")
                    } finally {
                        loadingDialog.dismiss()
                    }
                }
            },
            "确定后将删除「${action.actionName}」"
        ).show()
    }

    /** 按进度把气泡、箭头和指示器移动到进度条对应位置 */
    fun updateProgressBubble(progressBar: ProgressBar, bubbleView: View, indicatorView: View, progress: Int) {
        // Maps progress 0–100 to a pixel offset along the bar and centres each view on it: a 600
        // px bar at 25 gives offsetX 150, so a 40 px wide bubble is moved to 130.
        val width = progressBar.width
        val bubbleArrow: View = binding!!.loadingOverlay.viewBubbleArrow
        val offsetX = width * progress / 100f
        // measure(0, 0) passes UNSPECIFIED specs, so measuredWidth is the wrap-content width even
        // before layout; the indicator uses its laid-out width instead.
        bubbleArrow.measure(0, 0)
        bubbleArrow.translationX = offsetX - bubbleArrow.measuredWidth / 2f
        bubbleView.measure(0, 0)
        bubbleView.translationX = offsetX - bubbleView.measuredWidth / 2f
        indicatorView.translationX = offsetX - indicatorView.width / 2f
    }

    fun updateAddButtons(position: Int) {
        // isCurrentTab only compares the page index; the day itself comes from the adapter's
        // selectedDate and is compared by year and day of year.
        val isCurrentTab = position == actionWeekAdapter.centerOffset
        val now = java.util.Calendar.getInstance()
        val targetDate = actionWeekAdapter.selectedDate
        val isToday = targetDate.get(java.util.Calendar.YEAR) == now.get(java.util.Calendar.YEAR) &&
                      targetDate.get(java.util.Calendar.DAY_OF_YEAR) == now.get(java.util.Calendar.DAY_OF_YEAR)

        // 当前周且选中今天时隐藏日历按钮
        val shouldShow = isCurrentTab && isToday
        // When shouldShow is true the button is hidden, so it shows on any other week, or on any
        // other day of the current week.
        binding!!.ivCalendar.isVisible = !shouldShow
    }

    fun loadActionStatusList(mondayDate: String) {
        Log.d(TAG, "loadActionStatusList called, mondayDate: $mondayDate")
        loadingDialog.show()
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    actionRepository.queryActionStatus(mondayDate)
                }
                // If any exception is thrown before this point, the adapter keeps the previous
                // week's statuses.
                Log.d(TAG, "queryActionStatus success, status list size: ${response.status.size}")

                // 设置周日历的已有状态（用于显示底部绿点）
                actionWeekAdapter.actionStatuses = response.status
                actionWeekAdapter.notifyDataSetChanged()
                // Dismissed here, and the reload below passes showLoading false, so the day reload
                // runs without the dialog.
                loadingDialog.dismiss()

                // 重新加载所选日期的详情
                val date = selectedDate
                // Blanking selectedDate gets the call past loadDayData's same-day check; if no day
                // was selected yet, no day is loaded.
                if (date.isNotEmpty()) {
                    selectedDate = ""
                    loadDayData(date, selectedCalendar, false)
                }
            } catch (e: java.net.UnknownHostException) {
                Log.e(TAG, "Network error: cannot resolve host", e)
                loadingDialog.dismiss()
                showErrorToast("网络连接失败")
            } catch (e: java.net.SocketTimeoutException) {
                Log.e(TAG, "Network error: connection timeout", e)
                loadingDialog.dismiss()
                showErrorToast("网络连接超时，请重试")
            } catch (e: java.io.IOException) {
                Log.e(TAG, "Network error: IO error", e)
                loadingDialog.dismiss()
                showErrorToast("网络连接失败，请检查网络")
            } catch (e: Exception) {
                Log.e(TAG, "queryActionStatus failed", e)
                loadingDialog.dismiss()
                val errorMsg = e.message ?: "未知错误"
                showErrorToast("加载失败：$errorMsg")
            }
        }
    }

    fun goToToday(showLoading: Boolean) {
        // 切换 ViewPager2 到当前周
        binding!!.vpDate.setCurrentItem(actionWeekAdapter.centerOffset, true)

        // 选中今天并刷新周日历
        actionWeekAdapter.selectedDate = Calendar.getInstance().clone() as Calendar
        actionWeekAdapter.notifyDataSetChanged()

        // 更新日期标题
        updateDateTitle(Calendar.getInstance())

        // 加载今天数据
        val todayCalendar = java.util.Calendar.getInstance()
        val todayDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault())
            .format(todayCalendar.time)

        // 清空已选日期，确保下面一定重新加载
        selectedDate = ""

        // showLoading comes from the caller; onResume passes false.
        loadDayData(todayDate, todayCalendar, showLoading)
    }

    /**
     * Loads one day's actions into the panels. Repeating the date already in selectedDate does
     * nothing unless its last load failed, so callers that want a fresh load clear selectedDate
     * first. selectedDate and selectedCalendar change before any data arrives.
     */
    fun loadDayData(date: String, calendar: java.util.Calendar, showLoading: Boolean) {
        // 同一天不重复加载
        if (date == selectedDate && date != failedDate) return
        // The selection is set before any data arrives, so a later call for another date makes
        // this request's result stale; the check before updateUiState drops it.
        selectedDate = date
        selectedCalendar = calendar

        // 找到所选日期对应的状态记录
        val targetYear = calendar.get(java.util.Calendar.YEAR)
        // Calendar.MONTH is zero-based while actionTime holds a one-based month: a calendar in
        // March has MONTH 2, which gives targetMonth 3 to match actionTime [year, 3, day].
        val targetMonth = calendar.get(java.util.Calendar.MONTH) + 1
        val targetDay = calendar.get(java.util.Calendar.DAY_OF_MONTH)

        val matchingStatus = actionWeekAdapter.actionStatuses.find { status ->
            if (status.actionTime.size >= 3) {
                val year = status.actionTime[0].toInt()
                val month = status.actionTime[1].toInt()
                val day = status.actionTime[2].toInt()
                year == targetYear && month == targetMonth && day == targetDay
            } else {
                false
            }
        }

        // 今天：总是从接口加载；其他日期：优先使用行动缓存
        if (!isToday(calendar)) {
            // A cache hit skips the network entirely. Only non-empty results are cached, so days
            // with no actions are fetched again every time.
            val cached = cachedWeekData[date]
            if (cached != null) {
                loadingDialog.dismiss()
                updateUiState(
                    hasData = true,
                    coreList = cached.coreList,
                    elasticList = cached.elasticList,
                    targetStatus = matchingStatus
                )
                return
            }
        }

        if (showLoading) {
            loadingDialog.show()
        }
        // Both requests run one after the other in this coroutine; a failed core request still
        // lets the elastic one run, but any failure discards both lists.
        lifecycleScope.launch {

            // 串行加载行动数据，依次收集核心/弹性结果
            var anyError = false

            // 加载核心行动
            var coreListForUi: List<UserAction> = emptyList()
            try {
                coreListForUi = withContext(Dispatchers.IO) {
                    // The second argument picks the list: 0 for core, 1 for elastic.
                    actionRepository.queryActionRecordList(date, 0)
                }
            } catch (e: Exception) {
                anyError = true
                showErrorToast("加载失败")
            }

            // 加载弹性行动
            var elasticListForUi: List<UserAction> = emptyList()
            try {
                elasticListForUi = withContext(Dispatchers.IO) {
                    actionRepository.queryActionRecordList(date, 1)
                }
            } catch (e: Exception) {
                anyError = true
                showErrorToast("加载失败")
            }

            if (anyError) {
                loadingDialog.dismiss()
                // Remembering the failed date lets the next selection of the same day pass the
                // dedupe check; the panels keep what they showed before.
                failedDate = date
                return@launch
            }

            // A successful load clears failedDate even when it was set by a different day.
            failedDate = ""
            val hasData = coreListForUi.isNotEmpty() || elasticListForUi.isNotEmpty()

            // 缓存当前日期的行动数据
            if (hasData) {
                cachedWeekData[date] = ActionCache(
                    coreList = coreListForUi,
                    elasticList = elasticListForUi
                )
            }

            loadingDialog.dismiss()
            // Drops the result if another day was selected meanwhile; the cache write above still
            // takes effect.
            if (date != selectedDate) return@launch
            updateUiState(
                hasData = hasData,
                coreList = coreListForUi,
                elasticList = elasticListForUi,
                targetStatus = matchingStatus
            )
        }
    }

    fun isToday(calendar: java.util.Calendar): Boolean {
        val today = java.util.Calendar.getInstance()
        // Compares year and day of year only, so any time on the same calendar day counts as
        // today.
        return calendar.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR) &&
                calendar.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR)
    }

    /**
     * Sets every panel's visibility from two facts, whether the day has actions and whether its
     * status record has emotion or health text, then fills the header line, status icons and both
     * lists.
     */
    fun updateUiState(
        hasData: Boolean,
        coreList: List<com.brarimex.data.network.response.UserAction>,
        elasticList: List<com.brarimex.data.network.response.UserAction>,
        targetStatus: com.brarimex.data.network.response.ActionStatusResponse?
    ) {
        // Loads finish on lifecycleScope, which outlives the view, so a null binding ends the
        // update here.
        if (binding == null) return
        val isToday = isToday(selectedCalendar)
        Log.d(TAG, "updateUIState(), hasData=$hasData, isToday=$isToday, coreList.size=${coreList.size}, elasticList.size=${elasticList.size}")

        // emotion/health: 支持多选，多个状态以逗号分隔
        feel = targetStatus?.feel
        val emotion = targetStatus?.emotion
        val health = targetStatus?.health

        val hasEmotionData = !emotion.isNullOrEmpty()
        val hasHealthData = !health.isNullOrEmpty()
        val hasStatusData = hasEmotionData || hasHealthData

        // 行动列表显示：今天=有数据即显示、历史=还需有已完成的行动
        val feelStatusCard = if (isToday) {
            // On past days the lists show only if at least one action has status 3; a past day
            // whose actions are all unfinished hides both lists and, when it has status data,
            // shows llNoAction instead.
            hasData
        } else {
            val hasAnyAction = hasWrittenBack(coreList) || hasWrittenBack(elasticList)
            hasData && hasAnyAction
        }

        // 都无：隐藏所有面板，显示空状态
        if (!hasData && !hasStatusData) {
            binding!!.llActionHeader.isVisible = false
            binding!!.llCoreAction.isVisible = false
            binding!!.llElasticAction.isVisible = false

            if (isToday) {
                binding!!.llStatusInput.isVisible = true  // 今天：去添加
                binding!!.llNoAction.isVisible = false
            } else {
                binding!!.llStatusInput.isVisible = false  // 过去：无此日数据
                binding!!.llNoAction.isVisible = true
            }
        } else {
            // 有数据：按逻辑隐藏/显示各区块
            binding!!.llStatusInput.isVisible = false
            // The header with the date line and icons appears only when there is emotion or health
            // text; actions alone leave it hidden.
            binding!!.llActionHeader.isVisible = hasStatusData

            Log.d(TAG, "updateUIState(), hasStatus=$hasStatusData, hasActionData=$feelStatusCard, showNoActionHint=${hasStatusData && !feelStatusCard && hasData}")
            Log.d(TAG, "updateUIState(), llActionHeader.isVisible=${binding!!.llActionHeader.isVisible}, llNoAction.isVisible=${binding!!.llNoAction.isVisible}")

            // 有行动数据时显示核心/弹性行动列表
            binding!!.llCoreAction.isVisible = feelStatusCard
            binding!!.llElasticAction.isVisible = feelStatusCard  // 两个列表统一显示或隐藏

            // 有状态、有数据但无可显示的行动时显示提示
            val showNoActionHint = hasStatusData && !feelStatusCard && hasData
            binding!!.llNoAction.isVisible = showNoActionHint

            val currentYear = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR)
            val selectedYear = selectedCalendar.get(java.util.Calendar.YEAR)
            val weekDay = selectedCalendar.get(java.util.Calendar.DAY_OF_WEEK)
            val weekDayText = when (weekDay) {
                java.util.Calendar.MONDAY -> "周一"
                java.util.Calendar.TUESDAY -> "周二"
                java.util.Calendar.WEDNESDAY -> "周三"
                java.util.Calendar.THURSDAY -> "周四"
                java.util.Calendar.FRIDAY -> "周五"
                java.util.Calendar.SATURDAY -> "周六"
                java.util.Calendar.SUNDAY -> "周日"
                else -> ""
            }
            // The year is added only when the selected day falls in a different year from now
            // (yyyy年M月d日 instead of M月d日); the weekday comes from the when block, not from the
            // formatter.
            val dateFormat = if (selectedYear != currentYear) {
                java.text.SimpleDateFormat("yyyy年M月d日", java.util.Locale.CHINESE)
            } else {
                java.text.SimpleDateFormat("M月d日", java.util.Locale.CHINESE)
            }
            binding!!.tvActionDateInfo.text = "${dateFormat.format(selectedCalendar.time)} · $weekDayText"

            // 解析并显示状态图标
            val statusItems = mutableListOf<StatusIconItem>()

            // 解析情绪状态
            emotion?.takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim() }?.forEach { emotionText ->
                val iconRes = when (emotionText) {
                    "惊喜" -> R.mipmap.ic_emotion_surprised
                    "愉悦" -> R.mipmap.ic_emotion_joyful
                    "感恩" -> R.mipmap.ic_emotion_grateful
                    "兴奋" -> R.mipmap.ic_emotion_excited
                    "满足" -> R.mipmap.ic_emotion_content
                    "心动" -> R.mipmap.ic_emotion_heartbeat
                    "有趣" -> R.mipmap.ic_emotion_fun
                    "希望" -> R.mipmap.ic_emotion_hopeful
                    "松弛" -> R.mipmap.ic_emotion_relaxed
                    "平静" -> R.mipmap.ic_emotion_calm
                    "惊讶" -> R.mipmap.ic_emotion_surprise
                    "无感" -> R.mipmap.ic_emotion_numb
                    "压力" -> R.mipmap.ic_emotion_stressed
                    "嫉妒" -> R.mipmap.ic_emotion_jealous
                    "悲伤" -> R.mipmap.ic_emotion_sad
                    "不安" -> R.mipmap.ic_emotion_anxious
                    "羞愧" -> R.mipmap.ic_emotion_ashamed
                    "绝望" -> R.mipmap.ic_emotion_desperate
                    "害怕" -> R.mipmap.ic_emotion_scared
                    "无愧" -> R.mipmap.ic_emotion_guilty
                    "愤怒" -> R.mipmap.ic_emotion_angry
                    else -> null
                }
                // Labels with no matching branch are dropped, so an unknown label simply does not
                // appear.
                if (iconRes != null) {
                    statusItems.add(StatusIconItem(iconRes, emotionText))
                }
            }

            // 解析身体状态
            health?.takeIf { it.isNotEmpty() }?.split(",")?.map { it.trim() }?.forEach { healthText ->
                val iconRes = when (healthText) {
                    "元气满满" -> R.mipmap.ic_body_energetic
                    "充满力量" -> R.mipmap.ic_body_powerful
                    "胃口很好" -> R.mipmap.ic_body_appetite
                    "放松" -> R.mipmap.ic_body_relaxed
                    "健康" -> R.mipmap.ic_body_healthy
                    "舒适" -> R.mipmap.ic_body_comfortable
                    "正常" -> R.mipmap.ic_body_normal
                    "还行" -> R.mipmap.ic_body_okay
                    "被掏空" -> R.mipmap.ic_body_drained
                    "太冷" -> R.mipmap.ic_body_cold
                    "太热" -> R.mipmap.ic_body_hot
                    "虚弱" -> R.mipmap.ic_body_weak
                    "疼痛" -> R.mipmap.ic_body_pain
                    "生病" -> R.mipmap.ic_body_sick
                    else -> null
                }
                if (iconRes != null) {
                    statusItems.add(StatusIconItem(iconRes, healthText))
                }
            }

            // Old items are replaced wholesale; an empty result hides the list rather than showing
            // stale icons.
            if (statusItems.isNotEmpty()) {
                binding!!.rvStatusIcons.isVisible = true
                statusIconAdapter.items.clear()
                statusIconAdapter.items.addAll(statusItems)
                statusIconAdapter.notifyDataSetChanged()
            } else {
                binding!!.rvStatusIcons.isVisible = false
            }

            // 使用已保存的 feel 变量
            val hasFeel = !feel.isNullOrEmpty()
            // feel is not shown as an icon; only whether it is present toggles the divider and the
            // free-writing button.
            binding!!.viewStatusDivider.isVisible = hasFeel
            binding!!.ivFreeWriting.isVisible = hasFeel

            // 设置核心行动和弹性行动列表数据
            Log.d(TAG, "updateUIState(), calling coreActionAdapter.setData with ${coreList.size} items")
            // Each adapter gets its list together with the isToday flag.
            coreActionAdapter.setData(coreList, isToday)
            Log.d(TAG, "updateUIState(), calling elasticActionAdapter.setData with ${elasticList.size} items")
            elasticActionAdapter.setData(elasticList, isToday)

            // 控制"添加行动"按钮样式
            val buttonIcon = if (isToday) {
                R.drawable.ic_add_green
            } else {
                R.drawable.ic_add_gray_bg
            }
            // On past days the add buttons get the gray icon and stop taking clicks, though their
            // listeners from onViewCreated stay attached.
            binding!!.ivAddCoreAction.setImageResource(buttonIcon)
            binding!!.ivAddElasticAction.setImageResource(buttonIcon)

            // 仅今天可以添加行动
            binding!!.ivAddCoreAction.isClickable = isToday
            binding!!.ivAddElasticAction.isClickable = isToday
        }
    }

    /** 列表中是否有状态为 3（已完成）的行动 */
    private fun hasWrittenBack(actionList: List<UserAction>): Boolean {
        // An empty list gives false.
        return actionList.any {
            it.actionStatus == 3
        }
    }

    private fun showErrorToast(message: String) = ToastHelper.showToast(message, false)

    private fun showCenterToast(message: String) = ToastHelper.showToast(message, false)

    fun updateDateTitle(calendar: java.util.Calendar) {
        // 显示日期：X月X日 · 星期X
        val dateFormat = java.text.SimpleDateFormat("M月d日 · EEEE", java.util.Locale.CHINESE)
        // Locale.CHINESE makes EEEE a Chinese weekday name, so a Monday the 3rd of May renders as
        // 5月3日 · 星期一. This title is set on taps and in goToToday, while tvActionDateInfo changes
        // only in updateUiState.
        binding!!.tvDateInfo.text = dateFormat.format(calendar.time)
    }

}
