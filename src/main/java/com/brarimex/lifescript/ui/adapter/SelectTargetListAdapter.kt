/*
 * Shows a list of TargetListItem goals as tappable rows and passes the tapped item to onChecked.
 * The row layout and view ids are the ones the completion adapter uses. onCreateViewHolder always
 * returns a TargetListHolder, which onBindViewHolder casts back and fills from the item at that
 * position. DiffCallback matches rows by id and redraws a row when its contents change.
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
import com.brarimex.data.network.response.model.TargetListItem
import com.brarimex.lifescript.R

class SelectTargetListAdapter(val onChecked: (TargetListItem) -> Unit) : ListAdapter<TargetListItem, RecyclerView.ViewHolder>(DiffCallback) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This cast relies on onCreateViewHolder returning only TargetListHolder.
        val targetHolder = holder as TargetListHolder
        val data = getItem(position)
        targetHolder.nameView.text = data.goalName
        // The lambda captures this bind's item, so rebinding a recycled holder replaces the item
        // the row reports.
        targetHolder.container.setOnClickListener {
            onChecked(data)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemHolderDailyRecord = LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_target, parent, false)
        return TargetListHolder(itemHolderDailyRecord)
    }

    class TargetListHolder(item: View) : RecyclerView.ViewHolder(item) {
        val container: LinearLayoutCompat = item.findViewById(R.id.ll_target)
        val nameView: AppCompatTextView = item.findViewById(R.id.tv_name)
    }

    object DiffCallback : DiffUtil.ItemCallback<TargetListItem>() {
        /**
         * Id equality decides identity, so a list with two items sharing an id confuses the diff.
         */
        override fun areItemsTheSame(oldItem: TargetListItem, newItem: TargetListItem) = oldItem.id == newItem.id
        /**
         * Compares with the item's own equals, so what counts as a content change depends on that
         * type.
         */
        override fun areContentsTheSame(oldItem: TargetListItem, newItem: TargetListItem) = oldItem == newItem
    }
}
