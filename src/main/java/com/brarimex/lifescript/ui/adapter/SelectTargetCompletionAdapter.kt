/*
 * Shows a list of TargetCompletion items as tappable rows and reports the tapped item to the
 * caller. onCreateViewHolder inflates each row into a TargetStageHolder, and onBindViewHolder
 * fills in the goal name and wires the row's click to onChecked. DiffCallback lets ListAdapter
 * work out which rows changed when a new list is submitted.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.TargetCompletion
import com.brarimex.lifescript.R

class SelectTargetCompletionAdapter(val onChecked: (TargetCompletion) -> Unit) : ListAdapter<TargetCompletion, RecyclerView.ViewHolder>(DiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only TargetStageHolder, whatever
        // viewType it gets.
        val targetHolder = holder as TargetStageHolder
        val data = getItem(position)
        targetHolder.nameView.text = data.goalName

        // The listener is set again on every bind, so a recycled row reports the item it is
        // showing now and not the one it showed before.
        targetHolder.container.setOnClickListener {
            onChecked(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemHolderDailyRecord = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_target, parent, false)
        return TargetStageHolder(itemHolderDailyRecord)
    }

    class TargetStageHolder(item: View) : RecyclerView.ViewHolder(item) {
        val container: LinearLayoutCompat = item.findViewById(R.id.ll_target)
        val nameView: AppCompatTextView = item.findViewById(R.id.tv_name)
    }

    object DiffCallback : DiffUtil.ItemCallback<TargetCompletion>() {
        /**
         * Two items count as the same row when their ids match, even if other fields differ.
         */
        override fun areItemsTheSame(oldItem: TargetCompletion, newItem: TargetCompletion) = oldItem.id == newItem.id
        /**
         * Items with the same id that are not equal are redrawn in place rather than removed and
         * inserted.
         */
        override fun areContentsTheSame(oldItem: TargetCompletion, newItem: TargetCompletion) = oldItem == newItem
    }
}
