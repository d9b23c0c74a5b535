/*
 * Shows timeline entries as swipeable rows with text, a timestamp and an optional nested image
 * strip, and reports taps and deletes to the caller. As a ListAdapter it takes data through
 * submitList and uses DiffCallback to decide which rows change. A shared swipe helper remembers
 * each row's open state by item id, so reveal state survives recycling.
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
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.brarimex.data.network.response.model.DynamicItem
import com.brarimex.lifescript.R
import com.brarimex.uikit.ext.formatYMDHM
import com.chauthai.swipereveallayout.ViewBinderHelper as SwipeStateHelper

/**
 * 成长镜像Adapter
 *
 */
class GrowthLensAdapter(
    val onClick: (DynamicItem) -> Unit,
    val onDelete: (DynamicItem, Int) -> Unit
) : ListAdapter<DynamicItem, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Opening one row's swipe action closes any other open row.
     */
    val swipeStateHelper = SwipeStateHelper().apply {
        setOpenOnlyOne(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GrowthLensHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_growth, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as GrowthLensHolder
        val item = getItem(position)
        val imgList = item.imgList

        h.titleText.text = item.content
        h.timeText.text = item.createTime.formatYMDHM()

        h.imageList.visibility = if (!imgList.isNullOrEmpty()) View.VISIBLE else View.GONE
        h.contentLayout.setOnClickListener {
            onClick(item)
        }
        h.deleteButton.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it reflects moves
            // made by later list updates.
            onDelete(item, h.bindingAdapterPosition)
        }

        // Keyed by id, so a recycled holder shows the swipe state of the item it now holds.
        swipeStateHelper.bind(h.swipeLayout, item.id.toString())

        if (!imgList.isNullOrEmpty()) {
            // A new inner adapter is built on each bind. Tapping any image opens the whole item,
            // not that single image.
            val adapter = ImageGrowthAdapter {
                onClick(item)
            }
            h.imageList.adapter = adapter
            h.imageList.setHasFixedSize(true)
            adapter.images = imgList.toMutableList()
            adapter.notifyDataSetChanged()
        }
    }

    // 按 id 判断是否同一项，按整体相等判断内容一致
    object DiffCallback : DiffUtil.ItemCallback<DynamicItem>() {
        override fun areItemsTheSame(oldItem: DynamicItem, newItem: DynamicItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DynamicItem, newItem: DynamicItem): Boolean {
            // Any difference reported by equals makes that row rebind.
            return oldItem == newItem
        }
    }

    class GrowthLensHolder(view: View) : RecyclerView.ViewHolder(view) {
        val swipeLayout: SwipeRevealLayout = view.findViewById(R.id.swipe_layout)
        val contentLayout: ConstraintLayout = view.findViewById(R.id.cl_content)
        val titleText: AppCompatTextView = view.findViewById(R.id.tv_title)
        val timeText: AppCompatTextView = view.findViewById(R.id.tv_time)
        val imageList: RecyclerView = view.findViewById(R.id.rcv_image)
        val deleteButton: AppCompatImageView = view.findViewById(R.id.iv_delete)
    }
}
