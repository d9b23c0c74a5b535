/*
 * Holds the single text view of a time row, found once by id tv_time when the holder is built.
 */
package app.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R

/**
 * Time ViewHolder
 */
class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val timeView: AppCompatTextView =
        itemView.findViewById(R.id.tv_time)
}
