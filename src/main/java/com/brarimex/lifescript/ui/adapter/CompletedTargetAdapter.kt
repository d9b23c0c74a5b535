/*
 * Lists completed targets, showing each one's goal name, creation date and completion date. Dates
 * are formatted with formatYMD and inserted into the create_time and complete_time string
 * resources, and a missing completion time shows the today string instead. A tap on the row goes
 * to onItemClick and a tap on the delete icon goes to onDeleteClick, each with the bound
 * TargetCompletion. The adapter never removes items or notifies itself, so the caller must update
 * completions and call notify.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.model.TargetCompletion
import com.brarimex.lifescript.R
import com.brarimex.uikit.ext.formatYMD
import java.util.Locale

/**
 * 已完成目标适配器
 *
 * @param onItemClick 点击事件
 * @param onDeleteClick 删除事件
 */
class CompletedTargetAdapter(
    val onItemClick: (TargetCompletion) -> Unit,
    val onDeleteClick: (TargetCompletion) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The views are looked up once per holder, so binding doesn't call findViewById again.
     */
    class CompletedTargetHolder(view: View) : RecyclerView.ViewHolder(view) {

        val goalNameView: AppCompatTextView = view.findViewById(R.id.tv_target_name)
        val deleteButton: AppCompatImageView = view.findViewById(R.id.iv_delete)
        val createTimeView: AppCompatTextView = view.findViewById(R.id.tv_create_time)
        val completeTimeView: AppCompatTextView = view.findViewById(R.id.tv_complete_time)

    }

    var completions: MutableList<TargetCompletion> = mutableListOf()

    override fun getItemCount(): Int {
        return completions.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast smart-casts holder for the rest of the method, and it fails if a different
        // holder type is passed in.
        holder as CompletedTargetHolder
        val context = holder.itemView.context

        completions[position].also { targetCompletion ->

            holder.goalNameView.text = targetCompletion.goalName

            context.run {
                // Locale.ENGLISH keeps number formatting fixed; the resource string must have one
                // placeholder for the formatted date.
                holder.createTimeView.text =  String.format(
                    Locale.ENGLISH,
                    getString(R.string.create_time),
                    targetCompletion.createTime.formatYMD()
                )
                holder.completeTimeView.text = String.format(
                    Locale.ENGLISH,
                    getString(R.string.complete_time),
                    targetCompletion.completeTime?.formatYMD() ?: getString(R.string.today)
                )

            }

            // Listeners are reassigned on every bind and capture this item, so a recycled row
            // reports the target it currently shows.
            holder.itemView.setOnClickListener {
                onItemClick(targetCompletion)
            }
            holder.deleteButton.setOnClickListener {
                onDeleteClick(targetCompletion)
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return CompletedTargetHolder(
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_item_completed_target, parent, false
            )
        )
    }

}
