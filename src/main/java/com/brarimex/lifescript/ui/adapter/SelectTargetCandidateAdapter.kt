/*
 * Lists TargetCandidateListItem entries by their taskName and passes the tapped item to onChecked.
 * It inflates the same adapter_item_target layout as SelectTargetAdapter and reads the same
 * ll_target and tv_name views. Rows come from submitList. DiffCallback uses plain equality to
 * match items and to compare contents, so any field change produces a remove-and-insert rather
 * than an in-place update.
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
import com.brarimex.data.network.response.model.TargetCandidateListItem
import com.brarimex.lifescript.R

class SelectTargetCandidateAdapter(val onChecked: (TargetCandidateListItem) -> Unit) :
    ListAdapter<TargetCandidateListItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_target, parent, false)
        return TargetCandidateHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as TargetCandidateHolder) {
            // The item is read from the current submitted list, and the click listener below
            // captures it at bind time.
            val item = getItem(position)
            nameText.text = item.taskName
            // The listener is replaced on every bind, so a recycled row passes the candidate it is
            // now showing.
            container.setOnClickListener {
                onChecked(item)
            }
        }
    }

    class TargetCandidateHolder(view: View): RecyclerView.ViewHolder(view) {
        val container: LinearLayoutCompat = view.findViewById(R.id.ll_target)
        val nameText: AppCompatTextView = view.findViewById(R.id.tv_name)

    }
    object DiffCallback : DiffUtil.ItemCallback<TargetCandidateListItem>() {
        /**
         * Equality stands in for identity, so a candidate whose fields change is not seen as the
         * same item by the diff.
         */
        override fun areItemsTheSame(
            oldItem: TargetCandidateListItem,
            newItem: TargetCandidateListItem
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TargetCandidateListItem,
            newItem: TargetCandidateListItem
        ): Boolean {
            return oldItem == newItem
        }

    }
}
