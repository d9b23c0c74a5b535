/*
 * Lists TargetListItem entries by their goalName and passes the tapped item to onChecked. Data
 * arrives through submitList on the ListAdapter base. DiffCallback matches items and compares
 * their contents by plain equality, so an edited item is animated as a removal plus an insertion.
 * The item layout is the same one inflated by SelectTargetCandidateAdapter.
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

class SelectTargetAdapter(val onChecked: (TargetListItem) -> Unit) :
    ListAdapter<TargetListItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_target, parent, false)
        return TargetStageHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as TargetStageHolder) {
            // getItem returns the entry from the currently submitted list at this position.
            val item = getItem(position)
            nameText.text = item.goalName
            // The tapped row passes the item object itself rather than its position, so the
            // callback does not depend on indices staying stable.
            container.setOnClickListener {
                onChecked(item)
            }
        }
    }

    class TargetStageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: LinearLayoutCompat = view.findViewById(R.id.ll_target)
        val nameText: AppCompatTextView = view.findViewById(R.id.tv_name)
    }

    object DiffCallback : DiffUtil.ItemCallback<TargetListItem>() {
        /**
         * Using equality for identity means that two equal targets in one list cannot be told
         * apart by the diff.
         */
        override fun areItemsTheSame(oldItem: TargetListItem, newItem: TargetListItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: TargetListItem, newItem: TargetListItem): Boolean {
            return oldItem == newItem
        }
    }
}
