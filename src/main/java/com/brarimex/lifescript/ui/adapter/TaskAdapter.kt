/*
 * Shows goal tasks in swipe-reveal rows: each row shows either a struck-through completed name or
 * an in-progress name with progress bar, percentage and coloured level label, and hides its edit
 * and delete buttons behind the swipe. Every bind creates a fresh set of Ref boxes, a main-looper
 * Handler and a TaskProgressRunnable, and hands them to the row's TaskTouchListener, so that
 * listener and runnable share the same mutable gesture state for that row. A swipe listener writes
 * the open state into one of those boxes. viewBinderHelper, keyed by task id, keeps the swipe
 * state per task. refreshUI replaces the whole list, and getOverlayView lazily attaches one
 * full-window overlay to the activity and reuses it.
 */
package com.brarimex.lifescript.ui.adapter

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.brarimex.data.network.response.model.UserGoalTaskResp
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.EditTextScrollTouchListener
import com.brarimex.lifescript.ui.view.GradientProgressBar
import com.brarimex.lifescript.ui.view.ProgressOverlayView
import app.ui.viewholder.TaskProgressRunnable
import app.ui.viewholder.TaskTouchListener
import kotlin.jvm.internal.Ref
import com.chauthai.swipereveallayout.ViewBinderHelper as SwipeStateHelper

/**
 * Adapter for goal tasks with swipe-to-reveal edit and delete. The callbacks receive the task at
 * the adapter position captured when the row was bound.
 */
class TaskAdapter(
    private val activity: FragmentActivity,
    @JvmField val onClick: (UserGoalTaskResp) -> Unit,
    @JvmField val onEdit: (UserGoalTaskResp) -> Unit,
    @JvmField val onDelete: (UserGoalTaskResp) -> Unit,
    @JvmField val onStatusChange: ((UserGoalTaskResp, Int) -> Unit)?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by index in onBindViewHolder and again inside the button lambdas at click time;
     * refreshUI swaps in a fresh copy rather than editing it.
     */
    @JvmField
    var tasks: MutableList<UserGoalTaskResp> = mutableListOf()

    /**
     * One helper shared by all rows; setOpenOnlyOne(true) makes opening one row's swipe layout
     * close whichever row was open before.
     */
    @JvmField
    val viewBinderHelper = SwipeStateHelper().apply {
        setOpenOnlyOne(true)
    }

    /** Row state checked before a long press starts a drag; 2 blocks it. */
    var defaultValue = 0

    private var overlayView: ProgressOverlayView? = null

    /**
     * 获取全屏进度遮罩视图
     */
    fun getOverlayView(): ProgressOverlayView {
        // Built only on the first call; later calls return the same instance, which stays attached
        // to the decor view.
        if (overlayView == null) {
            val decorView = activity.window.decorView as ViewGroup
            overlayView = ProgressOverlayView(decorView.context).apply {
                // MATCH_PARENT in both directions makes the overlay cover the whole decor view.
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            }
            decorView.addView(overlayView)
        }
        return overlayView!!
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = (viewHolder as TaskHolder)
        val data = tasks[position]
        // One Int drives the bar, the percent label and which name view shows.
        var currentProgress = data.stageProgress.toInt()
        val context = holder.itemView.context
        // Shadows the parameter; the divider check, both button lambdas, the runnable and the
        // touch listener all use this value.
        val position = holder.bindingAdapterPosition

        holder.apply {
            // isInvisible uses INVISIBLE, not GONE, so hidden views keep their layout space; e.g.
            // 100 shows completedGroup and hides nameText, 40 does the reverse.
            completedGroup.isInvisible = currentProgress < 100
            nameText.isInvisible = currentProgress == 100

            // 已完成的目标
            completedNameText.text = data.taskName
            completedNameText.paintFlags = completedNameText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // 进行中的目标
            nameText.text = data.taskName
            progressBar.progress = currentProgress
            valueText.text = "${currentProgress}%"
            // Compared with the localized high and medium strings; any other value, including
            // null, gets level_yellow.
            val taskLevelName = data.profferDegree
            levelText.text = taskLevelName
            levelText.setTextColor(
                if (taskLevelName == context.getString(R.string.high))
                    context.getColor(R.color.level_red)
                else if (taskLevelName == context.getString(R.string.medium))
                    context.getColor(R.color.level_orange)
                else context.getColor(R.color.level_yellow)
            )

            // 分割线
            divider.isGone = position >= tasks.size - 1

            // Listeners are set again on every bind because holders are recycled across tasks.
            editButton.setOnClickListener {
                onEdit(tasks[position])
            }

            deleteButton.setOnClickListener {
                onDelete(tasks[position])
            }


            // Ref boxes let the runnable, touch listener and swipe listener read and write the
            // same values after this method returns.
            val downX = Ref.FloatRef()
            val downY = Ref.FloatRef()
            var dragging = Ref.BooleanRef()
            var cancelGesture = Ref.BooleanRef()
            var isOpenSwipeLayout = Ref.BooleanRef()
            val touchedProgressBar = Ref.BooleanRef()
            val handler = Handler(Looper.getMainLooper())

            // Receives the holder, this adapter, the captured position and the shared
            // cancelGesture, dragging and downX boxes.
            val progressRunnable = TaskProgressRunnable(
                holder, cancelGesture, dragging,
                this@TaskAdapter, position, downX
            )

            // 监听滑动块是否拉开/关闭
            swipeLayout.setSwipeListener(object : SwipeRevealLayout.SwipeListener {
                // The open flag reaches TaskTouchListener through isOpenSwipeLayout.
                override fun onOpened(view: SwipeRevealLayout?) {
                    isOpenSwipeLayout.element = true
                }

                override fun onClosed(view: SwipeRevealLayout?) {
                    isOpenSwipeLayout.element = false
                }

                // Intermediate slide offsets are ignored.
                override fun onSlide(view: SwipeRevealLayout?, p1: Float) {
                }
            })

            // 进度条的触摸监听
            progressBar.setOnTouchListener(EditTextScrollTouchListener(2))

            // 内容区域的触摸手势处理
            contentLayout.setOnTouchListener(
                TaskTouchListener(
                    this@TaskAdapter, isOpenSwipeLayout,
                    downX, downY,
                    dragging, cancelGesture, touchedProgressBar,
                    handler, progressRunnable,
                    position, holder
                )
            )
            // Keyed by task id, so a recycled holder shows the open or closed state stored for the
            // task it now displays.
            viewBinderHelper.bind(swipeLayout, data.id.toString())
        }
    }

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(container.context)
        // attachToRoot is false because RecyclerView attaches item views itself.
        val holder = inflater.inflate(
            R.layout.adapter_item_task, container, false
        )
        return TaskHolder(holder)
    }

    @SuppressLint("ClickableViewAccessibility")
    inner class TaskHolder(inflater: View) : RecyclerView.ViewHolder(inflater) {
        /**
         * Gives code that holds only a TaskHolder access to its adapter.
         */
        val owner: TaskAdapter get() = this@TaskAdapter
        val swipeLayout: SwipeRevealLayout = inflater.findViewById(R.id.swipe_layout)
        val contentLayout: ConstraintLayout = inflater.findViewById(R.id.cl_task)
        /**
         * A ConstraintLayout Group sets visibility on all its referenced views at once.
         */
        val completedGroup: Group = inflater.findViewById(R.id.group)
        val completedNameText: AppCompatTextView = inflater.findViewById(R.id.tv_completed_name)
        val nameText: AppCompatTextView = inflater.findViewById(R.id.tv_name)
        val progressBar: GradientProgressBar = inflater.findViewById(R.id.gpb_progress)
        val valueText: AppCompatTextView = inflater.findViewById(R.id.tv_value)
        val levelText: AppCompatTextView = inflater.findViewById(R.id.tv_level)
        val editButton: AppCompatImageView = inflater.findViewById(R.id.iv_edit)
        val deleteButton: AppCompatImageView = inflater.findViewById(R.id.iv_delete)
        val divider: View = inflater.findViewById(R.id.view_line)
    }

    /**
     * Copies the list so later changes to the caller's list do not leak in; notifyDataSetChanged
     * rebinds every row without item animations.
     */
    fun refreshUI(list: List<UserGoalTaskResp>) {
        this.tasks = list.toMutableList()
        notifyDataSetChanged()
    }
}
