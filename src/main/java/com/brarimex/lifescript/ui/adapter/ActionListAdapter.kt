/*
 * Shows a list of action entries, filling each row with the action name, goal name and cost-time
 * text. Callers fill the public items list themselves, and every entry must be an
 * ActionItemResponse because binding and clicks cast to it. Click listeners are attached once per
 * view holder and look up the row at tap time: a tap on the row goes to onItemClick and a tap on
 * the add icon goes to onAddClick.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.network.response.ActionItemResponse
import com.brarimex.lifescript.databinding.ItemActionListBinding

/**
 * 行动列表适配器
 *
 * @param onItemClick 点击事件
 * @param onAddClick 加入点击事件
 */
class ActionListAdapter(
    val onItemClick: (ActionItemResponse) -> Unit,
    val onAddClick: (ActionItemResponse) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Listeners are set once when the holder is created, not on every bind, so they must resolve
     * the item from the holder's current position when tapped.
     */
    inner class ViewHolder(val itemBinding: ItemActionListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener {
                // Reading bindingAdapterPosition at click time means a recycled holder reports the
                // row it shows now; NO_POSITION is skipped because the holder may be detached or
                // waiting for a layout update.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(items[position] as ActionItemResponse)
                }
            }
            itemBinding.ivAdd.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onAddClick(items[position] as ActionItemResponse)
                }
            }
        }

    }

    /**
     * The adapter never notifies itself, so code that changes this list must call the notify
     * methods afterwards.
     */
    val items : ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val viewHolder = holder as ViewHolder
        val item = items[position] as ActionItemResponse

        viewHolder.itemBinding.run {
            tvActionName.text = item.actionName
            tvGoalName.text = item.userGoalName
            tvCostTime.text = item.actionCostTimeShow
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(ItemActionListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
