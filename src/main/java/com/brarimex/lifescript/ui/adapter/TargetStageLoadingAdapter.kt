/*
 * Lists assessment stages, each showing a dot-loading indicator until it counts as complete. A row
 * is complete when its progress reaches 100, or for every row once `markAllComplete` has set
 * `loading`. `ListAdapter` diffs submitted lists through `DiffCallback`, which keys items by
 * `itemName`. Each complete row resets its dots and, 100ms later, runs an `ActionRunnable`
 * wrapping a `CompletionCallback`. That callback knows whether the row is last and is given this
 * adapter, which exposes `onFinished`.
 */
package com.brarimex.lifescript.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.GoalAssessItem
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.view.DotLoadingTextView
import com.brarimex.uikit.ext.ActionRunnable
import app.ui.viewholder.CompletionCallback

class TargetStageLoadingAdapter :
    ListAdapter<GoalAssessItem, RecyclerView.ViewHolder>(DiffCallback) {

    @JvmField
    var onFinished: (() -> Unit)? = null

    /**
     * Once true, every row binds as complete whatever its progress; no code here sets it back to
     * false.
     */
    var loading = false

    override fun getItemCount(): Int {
        val count = super.getItemCount()
        Log.w("Adapter", "getItemCount: $count")
        return count
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return TargetStageLoadingHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_item_target_stage_loading, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TargetStageLoadingHolder
        val isLastPosition = position == itemCount - 1
        val item = getItem(position)
        // `toInt` truncates, so 99.99 becomes 99 and stays loading, while 100.0 becomes 100 and
        // completes.
        val isFinished = item.assessProgress.toInt() == 100 || loading
        val isLoadingAll = loading
        val callBack = CompletionCallback(isLastPosition, isFinished, this)

        holder.stageName.text = item.itemName

        if (item.assessProgress.toInt() == 100 || isLoadingAll) {
            holder.completeIcon.visibility = View.VISIBLE
            holder.loadingView.resetDots()
            // The dots are reset before the delayed action is posted, so the indicator stops
            // before the callback runs.
            holder.loadingView.postDelayed(ActionRunnable(callBack, 2), 100)
        } else {
            // `INVISIBLE` keeps the icon's space, so the row does not shift when the icon appears.
            holder.completeIcon.visibility = View.INVISIBLE
            holder.loadingView.startDots()
        }
    }

    fun markAllComplete() {
        // Set before `submitList` so the rebinds caused by the diff already see it. Every item is
        // copied with progress 100.0, so `areContentsTheSame` fails for items below 100, and those
        // rows rebind as complete. Items already at 100 compare equal and are not rebound.
        loading = true
        submitList(currentList.map { it.copy(assessProgress = 100.0) })
    }

    object DiffCallback : DiffUtil.ItemCallback<GoalAssessItem>() {
        override fun areItemsTheSame(
            oldItem: GoalAssessItem, newItem: GoalAssessItem
        ): Boolean {
            // Identity is the name alone, so two items with the same name are matched as one by
            // the diff.
            return oldItem.itemName == newItem.itemName
        }

        override fun areContentsTheSame(
            oldItem: GoalAssessItem, newItem: GoalAssessItem
        ): Boolean {
            return oldItem.itemName == newItem.itemName && oldItem.assessProgress == newItem.assessProgress
        }

    }

    class TargetStageLoadingHolder(view: View) : RecyclerView.ViewHolder(view) {
        val stageName: AppCompatTextView = view.findViewById(R.id.tv_stage)
        val loadingView: DotLoadingTextView = view.findViewById(R.id.tv_loading_stage)
        val completeIcon: AppCompatImageView = view.findViewById(R.id.iv_complete_stage)

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
