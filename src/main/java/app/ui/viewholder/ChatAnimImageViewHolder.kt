/*
 * Holds the image view with id iv_chat_anim, looked up once when this row's holder is built.
 */
package app.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R

class ChatAnimImageViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val animView: AppCompatImageView = itemView.findViewById(R.id.iv_chat_anim)
}
