/*
 * Lists AppProtocolItem entries, each with a Glide-loaded cover image and its agreementTitle, and
 * hands the tapped item to onClick. Rows come from submitList on the ListAdapter base.
 * DiffCallback uses plain equality both to match items and to compare their contents. As a result,
 * an item whose fields change is treated as one item removed and another inserted, not as a change
 * to the same row.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarimex.data.network.response.model.AppProtocolItem
import com.brarimex.lifescript.R

class QuestionAdapter(val onClick: (AppProtocolItem) -> Unit) :
    ListAdapter<AppProtocolItem, RecyclerView.ViewHolder>(DiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_question, parent, false)
        return QuestionHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as QuestionHolder) {
            // getItem reads from the list most recently submitted, not from a copy kept by this
            // class.
            val item = getItem(position)
            Glide.with(itemView.context).load(item.coverImg).into(coverImage)
            titleText.text = item.agreementTitle
            // The item is captured at bind time; after a new list is submitted, the row is rebound
            // and the listener is replaced.
            container.setOnClickListener {
                onClick(item)
            }
        }
    }

    class QuestionHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.cl_question)
        val coverImage: AppCompatImageView = view.findViewById(R.id.iv_question)
        val titleText: AppCompatTextView = view.findViewById(R.id.tv_question)
    }

    object DiffCallback : DiffUtil.ItemCallback<AppProtocolItem>() {
        /**
         * Equality doubles as identity here, so two equal items are indistinguishable and any
         * edited item never counts as the same item.
         */
        override fun areItemsTheSame(oldItem: AppProtocolItem, newItem: AppProtocolItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: AppProtocolItem, newItem: AppProtocolItem): Boolean {
            return oldItem == newItem
        }
    }

}
