/*
 * Renders the fixed list of `Stage` ranges given at construction, one row per stage. `stageIndex`
 * picks a matching background and circle colour, and `stageType` decides how the begin and end
 * values are written. `TargetStageDataAdapter` creates a new instance per data card, and the list
 * is only read, never changed.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.Stage
import com.brarimex.lifescript.R
import app.media.TextViewUtils

/**
 * A `stageType` of 1 formats ranges as percentages; any other value uses plain numbers.
 */
class TargetStageStatusAdapter(
    private val stageType: Int,
    private val stages: List<Stage>,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return stages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as TargetStageStatusHolder
        val item = stages[position]

        // 背景
        val backgroundId = when (item.stageIndex) {
            1 -> R.drawable.bg_target_red
            2 -> R.drawable.bg_target_orange
            3 -> R.drawable.bg_target_blue
            4 -> R.drawable.bg_target_green
            else -> R.drawable.bg_target_red
        }
        val circleId = when (item.stageIndex) {
            1 -> R.drawable.bg_circle_red
            2 -> R.drawable.bg_circle_orange
            3 -> R.drawable.bg_circle_blue
            4 -> R.drawable.bg_circle_green
            else -> R.drawable.bg_circle_red
        }
        // 显示
        holder.root.setBackgroundResource(backgroundId)
        holder.circleIcon.setImageResource(circleId)
        holder.statusText.text = item.stageName
        TextViewUtils.bindText(holder.explainText, item.stageDesc)
        // Both bounds are truncated, so 12.7 is shown as 12.
        val startValue = item.stageBeginValue.toInt()
        val endValue = item.stageEndValue.toInt()
        // Type 1 with bounds 20 and 40 gives "20%-40%". For other types, bounds 60 and 80 give
        // "60-80", and a begin of 0 with an end of 60 gives "<60". Any begin below 1 after
        // truncation, negatives included, takes the "<" form.
        val valueText = when (stageType) {
            1 -> "$startValue%-$endValue%"
            else -> if (startValue > 0) "$startValue-$endValue" else "<$endValue"
        }
        holder.rangeText.text = valueText

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TargetStageStatusHolder(
            android.view.LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_item_target_status,
                parent, false
            )
        )
    }

    /**
     * Looks up the row's views once per holder so binding only assigns content.
     */
    class TargetStageStatusHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: ConstraintLayout = view.findViewById(R.id.cl_root)
        val circleIcon: AppCompatImageView = view.findViewById(R.id.iv_circle)
        val statusText: AppCompatTextView = view.findViewById(R.id.tv_status)
        val explainText: AppCompatTextView = view.findViewById(R.id.tv_explain)
        val rangeText: AppCompatTextView = view.findViewById(R.id.tv_range)
    }

}
