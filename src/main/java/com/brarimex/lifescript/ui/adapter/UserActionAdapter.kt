/*
 * Shows user actions in swipe-reveal rows, updating them by diffing each new list against the
 * current one. Binding styles each row from two inputs: whether actionStatus is 3, treated as
 * completed, and the adapter-wide isToday flag. Completed rows are struck through and locked
 * against swiping. Incomplete rows are swipeable and checkable only when isToday. Click handling
 * is delegated to ActionClickListener instances made once per holder, and refreshAction marks a
 * single action completed locally without a new list.
 */
package com.brarimex.lifescript.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.UserAction
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ItemUserActionBinding
import app.ui.viewholder.ActionClickListener
import app.task.TaskDispatcher
import com.chauthai.swipereveallayout.ViewBinderHelper as SwipeStateHelper

class UserActionAdapter(
    val onItemClick: (UserAction) -> Unit,
    val onEdit: ((UserAction) -> Unit)?,
    val onDelete: ((UserAction) -> Unit)?,
    val onToggle: ((UserAction) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Edited in place by setData and refreshAction, never replaced.
     */
    val actions = ArrayList<UserAction>()
    var isToday: Boolean = false

    private val viewBinderHelper = SwipeStateHelper().apply {
        setOpenOnlyOne(true)
    }

    fun setData(data: List<UserAction>, isToday: Boolean) {
        Log.d(TAG, "setData(), data.size=${data.size}, isToday=$isToday")
        this.isToday = isToday
        // The callback reads actions as the old list, so the diff must be calculated before
        // actions is cleared and refilled.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = actions.size
            override fun getNewListSize(): Int = data.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Rows match by id; with copy available UserAction is a data class, so contents
                // compare all constructor properties.
                return actions[oldItemPosition].id == data[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return actions[oldItemPosition] == data[newItemPosition]
            }
        })

        // Updates are dispatched only after actions holds the new data, so the rebinds they
        // trigger read the new items.
        actions.clear()
        actions.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
    override fun getItemCount(): Int = actions.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder
        val action = actions[position]
        val originalSize = actions.size
        holder.binding.apply {
            // Binding by id then closing without animation leaves every freshly bound row shut.
            viewBinderHelper.bind(swipeLayout, action.id.toString())
            swipeLayout.close(false)
            // 设置基本UI
            tvActionName.text = action.actionName
            // 处理目标名称
            if (action.userGoalName.isNullOrEmpty()) {
                tvGoalName.visibility = View.GONE
            } else {
                tvGoalName.visibility = View.VISIBLE
                tvGoalName.text = action.userGoalName
            }

            // Posted to the row's root view, so TaskDispatcher runs later on the main thread,
            // after this bind returns.
            holder.binding.root.post(TaskDispatcher(25, holder, action))

            tvCostTime.text = action.actionCostTimeShow
            // The cost-time colour depends only on isToday, not on completion.
            tvCostTime.setTextColor(Color.parseColor(if (isToday) "#77B095" else "#6E6E6E"))

            // 处理完成状态
            val completed = action.actionStatus == 3
            // Flags, colours and drawables are set in both branches because a recycled holder may
            // carry the other state.
            if (completed) {
                ivCheckbox.setImageResource(R.drawable.ic_checkbox_checked)
                clContent.setBackgroundResource(R.drawable.bg_action_item_completed)
                tvActionName.setTextColor(Color.parseColor("#77B095"))
                tvActionName.paintFlags = tvActionName.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Completed rows stay locked whatever isToday is.
                swipeLayout.setLockDrag(true)
            } else {
                ivCheckbox.setImageResource(R.drawable.ic_checkbox_unchecked)
                clContent.setBackgroundResource(if (isToday) R.drawable.bg_action_item_today else R.drawable.bg_action_item)
                tvActionName.setTextColor(Color.parseColor("#010101"))
                tvActionName.paintFlags = tvActionName.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                // Incomplete rows unlock only for today; the checkbox is clickable in that same
                // case.
                swipeLayout.setLockDrag(!isToday)
            }

            // 设置点击事件 - 只有今天的行为才能设置
            flCheckbox.isClickable = isToday && !completed
        }
    }

    /**
     * Does nothing if the id is absent; e.g. ids [5, 8] with id 8 gives index 1, replaced by a
     * copy with status 3, and only that row rebinds.
     */
    fun refreshAction(id: Long) {
        val index = actions.indexOfFirst { it.id == id }
        if (index != -1) {
            val action = actions[index].copy(
                actionStatus = 3
            )
            actions[index] = action
            notifyItemChanged(index)
        }
    }

    companion object {
        private const val TAG = "UserActionAdapter"
    }

    inner class ViewHolder(val binding: ItemUserActionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Attached once per holder rather than per bind; content, checkbox, edit and delete pass
         * codes 0, 1, 3 and 2.
         */
        init {
            binding.clContent.setOnClickListener(ActionClickListener(this, this@UserActionAdapter, 0))
            binding.flCheckbox.setOnClickListener(ActionClickListener(this, this@UserActionAdapter, 1))
            binding.flEdit.setOnClickListener(ActionClickListener(this, this@UserActionAdapter, 3))
            binding.flDelete.setOnClickListener(ActionClickListener(this, this@UserActionAdapter, 2))
        }
    }
}
