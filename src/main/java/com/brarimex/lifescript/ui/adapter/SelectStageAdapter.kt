/*
 * Shows CheckableTargetStage rows with the stage name and description. Each of positions 0 to 3
 * gets its own background, and each of those positions also gets its own check-icon tint when
 * checked. Any later position reuses the styling of position 0. The item's checked flag decides
 * whether the container is selected, which icon is shown and whether the icon takes the position
 * colour or gray. A tap only reports the row position through onChecked. The caller must update
 * stages and notify the adapter for the change to show.
 */
package com.brarimex.lifescript.ui.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.R
import app.ui.viewholder.CheckableTargetStage

class SelectStageAdapter(internal val onChecked: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is a read-only List that callers replace as a whole; nothing here notifies the adapter
     * when it is reassigned.
     */
    var stages: List<CheckableTargetStage> = ArrayList()

    override fun getItemCount(): Int = stages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_item_select_stage, parent, false)
        return TargetStageHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as TargetStageHolder) {
            val item = stages[position]
            val mContext = itemView.context
            nameText.text = item.item.stageName
            descText.text = item.item.stageDesc
            // The background depends on the row position, not on the item. For example, position 2
            // uses bg_stage_rect_2, and position 5 falls through to bg_stage_rect_0.
            val bg = when (position) {
                0 -> {
                    R.drawable.bg_stage_rect_0
                }
                1 -> {
                    R.drawable.bg_stage_rect_1
                }
                2 -> {
                    R.drawable.bg_stage_rect_2
                }
                3 -> {
                    R.drawable.bg_stage_rect_3
                }
                else -> {
                    R.drawable.bg_stage_rect_0
                }
            }
            container.setBackgroundResource(bg)
            // Selected state is set from checked on every bind, so a recycled container does not
            // keep the state of the row it showed before.
            container.isSelected = item.checked
            val icon = if (item.checked) {
                R.drawable.ic_checked_1
            } else {
                R.drawable.ic_uncheck
            }
            iconView.setImageResource(icon)
            if (item.checked) {
                // Tint colours follow the same position mapping as the backgrounds. For example, a
                // checked row at position 3 is tinted theme_green, and one at position 4 falls
                // back to color_red_pick_f6.
                val color = when (position) {
                    0 -> {
                        R.color.color_red_pick_f6
                    }
                    1 -> {
                        R.color.color_orange
                    }
                    2 -> {
                        R.color.level_blue
                    }
                    3 -> {
                        R.color.theme_green
                    }
                    else -> {
                        R.color.color_red_pick_f6
                    }
                }
                iconView.imageTintList =
                    ColorStateList.valueOf((mContext.let { it1 -> ContextCompat.getColor(it1, color) }))
            } else {
                // Unchecked rows always use the same gray, whatever their position.
                iconView.imageTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            mContext,
                            R.color.color_gray_7f
                        )
                    )
            }
            // The position is captured when the row is bound. If stages is reordered without the
            // rows being rebound, the callback reports an index that no longer matches the item
            // shown.
            container.setOnClickListener {
                onChecked(position)
            }
        }
    }

    /**
     * Looks up the stage row's container, icon and two text views once, when the holder is
     * created.
     */
    class TargetStageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ConstraintLayout = view.findViewById(R.id.cl_stage)
        val iconView: AppCompatImageView = view.findViewById(R.id.iv_stage)
        val nameText: AppCompatTextView = view.findViewById(R.id.tv_stage_name)
        val descText: AppCompatTextView = view.findViewById(R.id.tv_stage_desc)
    }


}
