/*
 * Shows a full-screen translucent dialog that lists a goal's stages and lets the user drag them
 * into a new order. It also opens dialogs to add or edit a stage. Callers must supply data through
 * setGoalStageList or setupStageList before show, because show refuses to open while stages is
 * null. A drag sets hasDragChanges, and dismiss then saves the adapter's order through TargetApi
 * on the main dispatcher. While that save runs, isSavingData makes further dismiss calls no-ops.
 * Only finishDismiss really closes the dialog, and it fires onDismissCallback first.
 */
package com.brarimex.lifescript.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.api.TargetApi
import com.brarimex.data.network.request.GoalStageBatchUpdateRequest
import com.brarimex.data.network.response.model.GoalStageResp
import com.brarimex.lifescript.databinding.DialogProgressDetailBinding
import com.brarimex.lifescript.ui.activity.AppLazyProvider
import com.brarimex.lifescript.ui.adapter.StageDetailAdapter
import com.brarimex.uikit.dialog.LoadingDialog
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProgressDetailDialog(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {

    private val binding: DialogProgressDetailBinding = DialogProgressDetailBinding.inflate(LayoutInflater.from(context))
    /**
     * Resolved once, on first access of targetApi. The getter casts the untyped value and throws
     * ClassCastException if it is not a TargetApi.
     */
    private val targetApiLazy: Lazy<Any?> = lazy(AppLazyProvider(7))
    val targetApi: TargetApi
        get() = targetApiLazy.value as TargetApi

    /**
     * Created by the first non-empty setupStageList and reused after that. Its stages list is what
     * drags reorder and what dismiss saves.
     */
    var stageAdapter: StageDetailAdapter? = null

    /**
     * Created on first use. It is shown only while a reordered list is being saved.
     */
    val loadingDialog: LoadingDialog by lazy { LoadingDialog(context) }

    /**
     * Refuses at 12 or more loaded stages, so with 12 stages a toast appears at the top and no
     * dialog opens. With 11 stages, the AddStageDialog receives a count of 11.
     */
    fun executeAddNewStage() {
        Log.d("ProgressDetailDialog", "executeAddNewStage() \u6267\u884c\u65b0\u589e\u9636\u6bb5\u64cd\u4f5c")

        val currentStageCount = stages?.size ?: 0
        if (currentStageCount >= 12) {
            Log.d("ProgressDetailDialog", "\u5f53\u524d\u9636\u6bb5\u6570\u91cf\u5df2\u8fbe\u5230\u6700\u5927\u9650\u5236: $currentStageCount")
            val toast = Toast.makeText(context, "\u6700\u5927\u76ee\u6807\u9636\u6bb5\u4e3a12\uff0c\u8bf7\u5220\u9664\u540e\u518d\u6dfb\u52a0", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
            toast.show()
            return
        }

        // The goal id comes from the first stage. An empty or null list therefore gives null, and
        // the add is refused with a toast.
        val targetId = stages?.firstOrNull()?.goalId
        if (targetId == null) {
            Log.e("ProgressDetailDialog", "goalId\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u65b0\u589e\u9636\u6bb5")
            Toast.makeText(context, "\u65b0\u589e\u5931\u8d25\uff1a\u76ee\u6807ID\u4e3a\u7a7a", Toast.LENGTH_SHORT).show()
            return
        }

        val stageCount = stages?.size ?: 0
        // The add dialog gets this dialog as its parent, and its result lambda ignores all three
        // arguments.
        AddStageDialog(
            context,
            this,
            targetId,
            stageCount
        ) { _, _, _ -> }.show()
    }

    /**
     * Opens an EditStageDialog for the given stage, with this dialog as its parent and a result
     * lambda that does nothing.
     */
    fun editStage(stage: GoalStageResp) {
        Log.d("ProgressDetailDialog", "executeEditStage() \u6267\u884c\u7f16\u8f91\u9636\u6bb5\u64cd\u4f5c: ${stage.stageName}")

        EditStageDialog(
            context,
            stage,
            this
        ) { _, _ -> }.show()
    }

    /**
     * Stores the list and id before anything else. An empty list empties the adapter, if any,
     * resizes the list and returns early.
     */
    fun setupStageList(userGoalId: Long, goalStageList: List<GoalStageResp>) {
        // Must come before adjustRecyclerViewHeight, which sizes the list from stages.
        this.stages = goalStageList

        // Kept so a later setGoalStageList can rebuild the list; without it that call only logs.
        this.userGoalId = userGoalId

        if (goalStageList.isEmpty()) {
            binding.tvTitle.setText("\u5f53\u524d\u9636\u6bb5")
            Log.d("ProgressDetailDialog", "\u9636\u6bb5\u6570\u636e\u4e3a\u7a7a")
            // With zero stages the computed height is 0 * itemHeight, which hides the list area.
            adjustRecyclerViewHeight()
            stageAdapter?.let { adapter ->
                adapter.stages.clear()
                adapter.notifyDataSetChanged()
            }
            return
        }
        binding.tvTitle.setText("\u5f53\u524d\u9636\u6bb5")

        adjustRecyclerViewHeight()

        // A fresh mutable copy, so drag swaps inside the adapter never touch the caller's list.
        val adapterStages = goalStageList.toMutableList()
        // The first call builds the adapter with currentStageIndex as its selected position. It
        // also attaches the layout manager and the drag helper, none of which is repeated later.
        if (stageAdapter == null) {
            stageAdapter = StageDetailAdapter(
                adapterStages,
                currentStageIndex,
                { _, _ -> },
                StageActionCallback(this, 0),
                StageActionCallback(this, 1)
            )
            binding.rcvStage.adapter = stageAdapter
            binding.rcvStage.layoutManager = LinearLayoutManager(binding.rcvStage.context, LinearLayoutManager.VERTICAL, false)
            // Safe to fix the size because adjustRecyclerViewHeight sets the height explicitly on
            // every update.
            binding.rcvStage.setHasFixedSize(true)

            setupDragAndDrop()
            Log.d("ProgressDetailDialog", "\u6dfb\u52a0\u4e86 ${goalStageList.size} \u4e2a\u9636\u6bb5\u9879\uff0c\u652f\u6301\u62d6\u62fd\u6392\u5e8f")
        } else {
            Log.d("ProgressDetailDialog", "\u66f4\u65b0\u73b0\u6709Adapter\u6570\u636e\uff0c\u9636\u6bb5\u6570\u91cf: ${adapterStages.size}")
            // Later calls refill the existing adapter in place, reapply currentStageIndex and
            // redraw every row.
            stageAdapter?.let { adapter ->
                adapter.stages.clear()
                adapter.stages.addAll(adapterStages)
                adapter.selectedPosition = currentStageIndex
                adapter.notifyDataSetChanged()
            }
        }
    }

    // Shows up to 4 items fully; with more, 4.5 items so the list visibly scrolls.
    private fun adjustRecyclerViewHeight() {
        val stageCount = stages?.size ?: 0
        Log.d("ProgressDetailDialog", "adjustRecyclerViewHeight(), stageCount=$stageCount")
        val density = context.resources.displayMetrics.density
        // 61dp in pixels, truncated. At density 3 this is 183px, so 3 stages give 549px, and 7
        // stages give 183 * 4.5 = 823.5, stored as 823px.
        val itemHeight = (61f * density).toInt()
        val targetHeight = if (stageCount <= 4) {
            Log.d("ProgressDetailDialog", "\u9636\u6bb5\u6570\u91cf\u22644\uff0c\u663e\u793a\u5b8c\u6574\u9ad8\u5ea6")
            stageCount * itemHeight
        } else {
            Log.d("ProgressDetailDialog", "\u9636\u6bb5\u6570\u91cf>4\uff0c\u663e\u793a4.5\u4e2a\u9879\u76ee\u9ad8\u5ea6\u63d0\u793a\u6eda\u52a8")
            (itemHeight * 4.5).toInt()
        }
        val recyclerView = binding.rcvStage
        recyclerView.layoutParams.height = targetHeight
        recyclerView.requestLayout()
        Log.d("ProgressDetailDialog", "RecyclerView\u9ad8\u5ea6\u8bbe\u7f6e\u4e3a: ${targetHeight}px (${targetHeight / density}dp)")
    }

    /**
     * Set by any successful move. Cleared by show and after a successful save. dismiss reads it to
     * decide whether to save first.
     */
    var hasDragChanges = false
    /**
     * True from the start of a save until its finally block. While set, dismiss returns without
     * closing.
     */
    var isSavingData = false
    /**
     * Allows vertical dragging only; the swipe directions are 0, so swiping is off. onMove is
     * called each time the dragged row crosses another row. A drag from position 0 to 2 therefore
     * arrives as the swaps 0→1 and then 1→2.
     */
    private fun setupDragAndDrop() {
        Log.d("ProgressDetailDialog", "setupDragAndDrop() \u5f00\u59cb\u8bbe\u7f6e\u62d6\u62fd")

        val itemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val adapter = stageAdapter ?: return false
                val from = viewHolder.bindingAdapterPosition
                val to = target.bindingAdapterPosition
                // bindingAdapterPosition is NO_POSITION (-1) for a holder that is not bound to the
                // adapter. Such moves are rejected.
                if (from < 0 || to < 0) {
                    return false
                }
                Collections.swap(adapter.stages, from, to)
                adapter.notifyItemMoved(from, to)
                hasDragChanges = true
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }
        })
        itemTouchHelper.attachToRecyclerView(binding.rcvStage)

        Log.d("ProgressDetailDialog", "ItemTouchHelper \u5df2\u9644\u52a0\u5230 RecyclerView")
    }

    /**
     * Recomputes currentStageIndex by matching currentStageId against the new list, then rebuilds
     * through setupStageList. For example, id 42 found at position 3 gives index 3; a missing id
     * or null currentStageId gives 0.
     */
    fun setGoalStageList(stages: List<GoalStageResp>) {
        Log.d("ProgressDetailDialog", "setGoalStageList() \u8bbe\u7f6e\u9636\u6bb5\u6570\u636e\uff0c\u6570\u91cf: ${stages.size}")
        this.stages = stages

        if (currentStageId != null) {
            val index = stages.indexOfFirst { it.id == currentStageId }
            if (index >= 0) {
                currentStageIndex = index
                Log.d("ProgressDetailDialog", "\u6839\u636eID\u91cd\u65b0\u8ba1\u7b97currentStageIndex: id=$currentStageId -> position $currentStageIndex")
            } else {
                Log.d("ProgressDetailDialog", "Cannot find stage with id=$currentStageId, use default index 0")
                currentStageIndex = DEFAULT_STAGE_INDEX
            }
        } else {
            Log.d("ProgressDetailDialog", "currentStageId is null, use default index 0")
            currentStageIndex = DEFAULT_STAGE_INDEX
        }

        // If setupStageList has never run, userGoalId is null: the stages are stored but the list
        // on screen is not updated.
        if (userGoalId != null) {
            setupStageList(userGoalId!!, this.stages ?: emptyList())
        } else {
            Log.e("ProgressDetailDialog", "userGoalId\u4e3a\u7a7a\uff0c\u65e0\u6cd5\u66f4\u65b0UI")
        }
    }

    /**
     * Runs the callback while the dialog is still showing, then closes it for real by going around
     * the overridden dismiss.
     */
    fun finishDismiss() {
        Log.d("ProgressDetailDialog", "finishDismiss() \u5b8c\u6210\u5173\u95ed\u6d41\u7a0b")
        onDismissCallback?.invoke()
        super.dismiss()
    }

    /**
     * Each opening starts with clean flags, so a drag from an earlier session does not trigger a
     * save.
     */
    override fun show() {
        Log.d("ProgressDetailDialog", "show() \u6253\u5f00\u5f39\u7a97")

        hasDragChanges = false
        isSavingData = false
        Log.d("ProgressDetailDialog", "show() \u91cd\u7f6e\u72b6\u6001\u6807\u5fd7: hasDragChanges=false, isSavingData=false")

        if (stages == null) {
            Log.e("ProgressDetailDialog", "show() \u4f46 goalStageList \u4e3a\u7a7a\uff0c\u4e0d\u663e\u793a\u5bf9\u8bdd\u6846")
            return
        }

        if (isShowing) {
            Log.d("ProgressDetailDialog", "\u5bf9\u8bdd\u6846\u5df2\u7ecf\u5728\u663e\u793a\u4e2d")
            return
        }

        super.show()
    }

    /**
     * Has three outcomes. A save in progress makes the call do nothing. Drag changes with a
     * non-empty adapter list start a save, and the dialog closes when the save ends. Any other
     * case closes at once.
     */
    override fun dismiss() {
        Log.d("ProgressDetailDialog", "dismiss() \u5f00\u59cb\u5173\u95ed\u6d41\u7a0b, hasDragChanges=$hasDragChanges, isSavingData=$isSavingData")

        if (isSavingData) {
            Log.d("ProgressDetailDialog", "\u6b63\u5728\u4fdd\u5b58\u6570\u636e\uff0c\u963b\u6b62\u5173\u95ed\u5bf9\u8bdd\u6846")
            return
        }

        if (hasDragChanges) {
            Log.d("ProgressDetailDialog", "\u68c0\u6d4b\u5230\u62d6\u62fd\u4fee\u6539\uff0c\u5148\u4fdd\u5b58\u518d\u5173\u95ed")
            // toList snapshots the order being saved, so the request uses the order held when
            // dismiss was called.
            val currentList = stageAdapter?.stages?.toList()
            if (!currentList.isNullOrEmpty()) {
                isSavingData = true
                loadingDialog.show()
                saveDataAndDismiss(currentList)
                return
            } else {
                Log.e("ProgressDetailDialog", "\u65e0\u6cd5\u83b7\u53d6\u9636\u6bb5\u5217\u8868\uff0c\u76f4\u63a5\u5173\u95ed")
            }
        } else {
            Log.d("ProgressDetailDialog", "\u6ca1\u6709\u62d6\u62fd\u4fee\u6539\uff0c\u76f4\u63a5\u5173\u95ed")
        }

        finishDismiss()
    }

    /**
     * Sends the new order as one batch request built from the goal id of the first item. If that
     * id is null, the flags and loading dialog are reset and the dialog closes without a request.
     */
    private fun saveDataAndDismiss(stageList: List<GoalStageResp>) {
        Log.d("ProgressDetailDialog", "saveDataAndDismiss() \u5f00\u59cb\u4fdd\u5b58\u9636\u6bb5\u987a\u5e8f")
        val goalId = stageList.firstOrNull()?.goalId
        if (goalId == null) {
            Log.e("ProgressDetailDialog", "\u65e0\u6cd5\u4fdd\u5b58\uff1agoalId \u4e3a\u7a7a")
            isSavingData = false
            loadingDialog.dismiss()
            finishDismiss()
        } else {
            val requests = GoalStageBatchUpdateRequest.fromList(goalId, stageList)
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    targetApi.batchUpdateGoalStages(requests)
                    // Cleared only when the request returns normally. On an exception the error is
                    // only logged.
                    hasDragChanges = false
                } catch (e: Exception) {
                    Log.e("ProgressDetailDialog", "saveDataAndDismiss() failed", e)
                } finally {
                    isSavingData = false
                    loadingDialog.dismiss()
                    finishDismiss()
                }
            }
        }
    }

    /**
     * Invoked by finishDismiss just before the dialog closes.
     */
    var onDismissCallback: (() -> Unit)? = null

    /** Set while the drag order is saved before a new stage is added. */
    var pendingAddStage = false

    /**
     * Set by setupStageList. setGoalStageList needs it before it can refresh the list.
     */
    var userGoalId: Long? = null

    /**
     * Null until data arrives. show refuses to open while it is null, and the add limit and list
     * height are both counted from it.
     */
    var stages: List<GoalStageResp>? = null

    /**
     * Passed to the adapter as its selected position.
     */
    var currentStageIndex: Int = DEFAULT_STAGE_INDEX

    /**
     * Looked up by id in setGoalStageList to work out currentStageIndex after the list changes.
     */
    var currentStageId: Long? = null

    companion object {
        const val DEFAULT_STAGE_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The window fills the screen with a transparent background, so only the dialog's own dim
        // view and panel are drawn.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // Each click builds a new ProgressDetailClickListener. Kind 0 is used for the dim view, 2
        // for confirm and 1 for close.
        binding.viewDim.setOnClickListener {
            ProgressDetailClickListener(this, 0).onClick(it)
        }

        binding.btnConfirm.setOnClickListener {
            ProgressDetailClickListener(this, 2).onClick(it)
        }

        binding.ivClose.setOnClickListener {
            ProgressDetailClickListener(this, 1).onClick(it)
        }

        // An empty listener still makes the panel clickable, so taps on it are consumed by the
        // panel and do not reach views beneath it.
        binding.flLayerView.setOnClickListener {

        }


        // The dim layer fades from transparent to half opacity over 400ms, alongside the panel
        // animation.
        binding.viewDim.alpha = 0f
        binding.viewDim.animate()
            .alpha(0.5f)
            .setDuration(400)
            .setInterpolator(DecelerateInterpolator(2.0f))
            .start()

        // Hidden until the posted block below has placed the panel and starts the fade-in.
        binding.flLayerView.alpha = 0f

        // The panel height is known only after the first layout pass.
        binding.flLayerView.post {
            // The starting offset equals the panel's full height, so it begins just below its
            // resting place. An 800px panel, for example, starts 800px down and slides up to 0.
            binding.flLayerView.translationY = binding.flLayerView.height.toFloat()
            binding.flLayerView.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(400)
                .setInterpolator(DecelerateInterpolator(2.0f))
                .start()
        }
    }

}
