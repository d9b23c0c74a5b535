/*
 * Displays a plain list of icon-and-name entries from `items`, with no selection state or click
 * handling. Each holder looks up its two views once with `findViewById`, and binding only copies
 * the item's icon resource and name into them.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.R
import app.ui.viewholder.StatusIconItem

class StatusIconAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers change this list directly and must notify the adapter themselves.
     */
    val items = mutableListOf<StatusIconItem>()


    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val holder = holder as ViewHolder
        val item = items[position]
        // Both views are set on every bind, so a recycled row shows no leftover content.
        holder.icon.setImageResource(item.iconResId)
        holder.name.text = item.name

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val itemView = android.view.LayoutInflater.from(parent.context)
            .inflate(R.layout.item_status_icon, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Caches the view lookups so binding does not search the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.iv_icon)
        val name: TextView = itemView.findViewById(R.id.tv_name)
    }

}
