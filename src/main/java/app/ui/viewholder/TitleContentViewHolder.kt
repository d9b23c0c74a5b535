/*
 * Keeps the title and content text views of a row, each found once by id when the holder is
 * created.
 */
package app.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R

class TitleContentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: AppCompatTextView = itemView.findViewById(R.id.tv_title)
    val content: AppCompatTextView = itemView.findViewById(R.id.tv_content)
}
