/*
 * Shows a goal's stage-event timeline in a bottom dialog with close, edit or complete, delete and
 * retry actions. onCreated sets the title, attaches the list adapter and picks button visibility
 * and listeners from mode and completed. It then calls loadStageEvents, which shows any list
 * cached for goalId at once. It also fetches fresh events on the IO dispatcher inside loadScope,
 * stores them in a cache shared by all instances and shows them again. showStageEvents copies each
 * list and, outside mode 3, puts a placeholder event in front before submitting it.
 */
package com.brarimex.lifescript.ui.dialog

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.brarimex.data.network.response.model.StageEvent
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.DialogGoalTipsBinding
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.activity.AdapterClickListener as MultiClickListener
import com.brarimex.lifescript.ui.adapter.StageEventAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GoalTipsDialog(
    context: Context,
    val goalName: String,
    val goalId: Int,
    val mode: Int,
    val completed: Boolean,
    val onClose: (() -> Unit)?,
    val onRetry: (() -> Unit)?,
    val onDismiss: (() -> Unit)?,
) : BottomDialog<DialogGoalTipsBinding>(context) {

    val providedValue by lazy(AppLazyProvider(5))

    /**
     * SupervisorJob keeps one failed load from cancelling the scope, so a retry can still launch;
     * the Main dispatcher lets results update views directly.
     */
    private val loadScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This cancels running loads but leaves the scope active, so new loads can still be
        // launched later.
        loadScope.coroutineContext.cancelChildren()
    }

    private val stageEventAdapter: StageEventAdapter by lazy { StageAdapterFactory(this, context, 0).invoke() as StageEventAdapter }

    override fun getViewBinding(): DialogGoalTipsBinding = DialogGoalTipsBinding.inflate(layoutInflater)

    override fun onCreated() {
        initWindow()

        // 设置标题
        binding.tvTitle.text = goalName

        // 设置时间线列表
        binding.rcvStageEvent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = stageEventAdapter
        }

        // 设置关闭按钮
        binding.ivClose.setOnClickListener(OptionalCallbackClickListener(this, 0)) // close

        val deleteBtn = binding.btnDelete
        val editBtn = binding.ivEdit

        // 根据模式调整按钮
        if (mode == 3) {
            editBtn.visibility = View.GONE
            deleteBtn.visibility = View.GONE
        } else {
            if (completed) { // 已完成，修改图标
                editBtn.setImageResource(R.drawable.ic_complete_goal)
                editBtn.setOnClickListener(OptionalCallbackClickListener(this, 1)) // complete goal
            } else {
                editBtn.setOnClickListener(OptionalCallbackClickListener(this, 2)) // edit goal
            }
        }
        deleteBtn.setOnClickListener(OptionalCallbackClickListener(this, 3)) // delete goal
        // 重试按钮
        binding.ivRefresh.setOnClickListener(
            MultiClickListener(
                3,
                binding,
                this
            )
        ) // retry load stage event data

        loadStageEvents()
    }

    /**
     * Shows the cached events for this goal first, then fetches them again.
     */
    fun loadStageEvents() {
        // 先显示缓存，再从远端拉取
        stageEventCache[goalId]?.let { events ->
            showStageEvents(events)
            Log.d("GoalTipsBottomDialog", "loadStageEvents() cache hit, events=${events.size}")
        }
        // A cache hit does not skip the fetch; the fresh result replaces what was shown. Any
        // exception is only logged, and finally stops the refresh icon's animation and resets its
        // rotation whatever the outcome.
        loadScope.launch {
            try {
                val resp = withContext(Dispatchers.IO) {
                    fetchStageEvents()
                }
                // A null data field is cached as an empty list, which replaces any earlier events
                // for this goal.
                val list = resp.data ?: emptyList()
                // 限制缓存大小
                if (stageEventCache.size > 20) {
                    stageEventCache.clear()
                }
                stageEventCache[goalId] = list
                showStageEvents(list)
                Log.d("GoalTipsBottomDialog", "fetchStageEvents() success, events=${list.size}")
            } catch (e: Exception) {
                Log.e("GoalTipsBottomDialog", "fetchStageEvents() error", e)
            } finally {
                // 重置按钮图标
                binding.ivRefresh.animate().cancel()
                binding.ivRefresh.rotation = 0f
            }
        }
    }

    fun showStageEvents(list: List<StageEvent>) {
        val list2: MutableList<StageEvent> = ArrayList<StageEvent>()
        list2.addAll(list)
        // The placeholder has id 0 and every other field null and goes first, so three events show
        // as four rows outside mode 3.
        if (mode != 3) list2.add(0, StageEvent(0, null, null, null, null, null, null, null, null))
        stageEventAdapter.submitList(list2)
    }

    /**
     * The cache is shared by every instance and outlives each dialog; the shown code reads and
     * writes it only on the main thread.
     */
    companion object {
        // 缓存数据：记录每个目标对应的阶段事件列表
        val stageEventCache = LinkedHashMap<Int, List<StageEvent>>()
    }
}
