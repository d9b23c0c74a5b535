/*
 * Shows each emotion group as a titled, color-coded row with its own nested list of status items,
 * and tracks selection across all groups. Each ViewHolder owns one StatusAdapter. Binding copies
 * the group's items into it, and its callback writes the selection back into groups before calling
 * onItemSelected, so getSelectedEventTypes sees every toggle.
 */
package com.brarimex.lifescript.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.brarimex.lifescript.databinding.ItemEmotionGroupBinding
import app.ui.viewholder.EmotionGroup
import app.ui.viewholder.StatusItem

class EmotionGroupAdapter(
    val onItemSelected: (StatusItem) -> Unit
) : RecyclerView.Adapter<EmotionGroupAdapter.ViewHolder>() {

    val groups = ArrayList<EmotionGroup>()

    /**
     * Joins the names of selected items from all groups, in group order. For example, A and C
     * selected with B unselected gives "A,C", and no selection gives an empty string.
     */
    fun getSelectedEventTypes(): String {
        return groups.flatMap { it.items }
            .filter { it.isSelected }
            .joinToString(",") { it.name }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemEmotionGroupBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val group = groups[position]
        val items = group.items.size
        val binding = holder.binding
        val context = binding.root.context
        // A horizontal grid with span count 3 lays items out in three rows and fills them column
        // by column, so 7 items take 3 columns.
        binding.rvItems.layoutManager = GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)

        binding.tvTitle.text = group.title
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, group.colorRes))

        val indicatorColor = ContextCompat.getColor(context, group.colorRes)
        // 设置圆角矩形背景（圆角半径为 4dp）
        val bg = GradientDrawable().apply {
            setColor(indicatorColor)
            // The radius is 4dp converted to pixels, for example 11px at density 2.75.
            cornerRadius = context.resources.displayMetrics.density * 4f
        }
        binding.viewIndicator.background = bg

        // Stamps the group's color resource on every item before the items reach the inner
        // adapter.
        group.items.forEach { item ->
            item.groupColorRes = group.colorRes
        }

        // Replaces the inner list wholesale, because a recycled holder may still hold another
        // group's items.
        holder.statusAdapter.items.clear()
        holder.statusAdapter.items.addAll(group.items)
        holder.statusAdapter.notifyDataSetChanged()
    }

    override fun getItemCount() = groups.size

    inner class ViewHolder(
        val binding: ItemEmotionGroupBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Matches by id across all groups and updates only the first match, which keeps groups in
         * step with the inner list's selection.
         */
        val statusAdapter = StatusAdapter { status ->
            groups.flatMap { it.items }
                .find { it.id == status.id }
                ?.let { it.isSelected = status.isSelected }
            onItemSelected(status)
        }

        init {
            binding.rvItems.adapter = statusAdapter
        }
    }
}
