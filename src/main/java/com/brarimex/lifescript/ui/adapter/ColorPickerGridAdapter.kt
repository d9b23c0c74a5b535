/*
 * Shows a grid of colour swatches from hex strings and draws a border around the one at
 * selectedIndex. Each swatch becomes a rectangle with 10dp rounded corners in the parsed colour,
 * or plain gray when the string can't be parsed. A tap stores the tapped position as
 * selectedIndex, rebinds every item and passes the hex string to onColorSelected. A selectedIndex
 * outside the list, such as -1, leaves every border hidden.
 */
package com.brarimex.lifescript.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.databinding.ItemColorPickerGridBinding

/**
 * 颜色选择适配器
 *
 * @param colors 颜色列表
 */
class ColorPickerGridAdapter(
    val colors: List<String>,
    val onColorSelected: (String) -> Unit,
    var selectedIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class ColorViewHolder(val itemBinding: ItemColorPickerGridBinding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val viewHolder = holder as ColorViewHolder
        val colorHex = colors[position]
        val isSelected = position == selectedIndex

        viewHolder.itemBinding.run {

            // 设置颜色背景
            try {
                // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few colour names, and throws
                // IllegalArgumentException for anything else, which the catch below handles.
                val color = Color.parseColor(colorHex)
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setColor(color)
                    // The radius is in pixels, so it is scaled by density: at density 3.0 this
                    // gives 30px.
                    cornerRadius = 10f * vColorBlock.resources.displayMetrics.density // 10dp转px
                }
                vColorBlock.background = drawable
            } catch (e: IllegalArgumentException) {
                // The fallback is a flat gray with no rounded corners.
                vColorBlock.setBackgroundColor(Color.GRAY)
            }

            // 设置选中边框
            if (isSelected) {
                vSelectedBorder.visibility = View.VISIBLE
                Log.d(TAG, "显示选中边框: $colorHex")
            } else {
                vSelectedBorder.visibility = View.GONE
            }

        }

        // The listener captures the position from this bind; notifyDataSetChanged rebinds every
        // item, so the captured positions stay current.
        holder.itemView.setOnClickListener {
            selectedIndex = position
            // A full rebind is needed because the previously selected swatch must hide its border.
            notifyDataSetChanged()
            onColorSelected(colorHex)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val binding = ItemColorPickerGridBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ColorViewHolder(binding)

    }

    companion object {
        const val TAG = "ColorPickerGridAdapter"
    }

}
