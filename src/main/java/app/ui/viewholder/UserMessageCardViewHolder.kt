/*
 * Caches the row views that UserMessageAdapter binds for a message card, each found once by id
 * when the holder is built. It looks up the same ids as UserMessageViewHolder, so both holders can
 * be built from one layout.
 */
package app.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.UserMessageAdapter

class UserMessageCardViewHolder(
    val adapter: UserMessageAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * These fields have non-null types, so a layout missing any of these ids makes construction
     * throw.
     */
    val startIcon: AppCompatImageView =
        itemView.findViewById<AppCompatImageView>(R.id.iv_start)

    val title: AppCompatTextView =
        itemView.findViewById<AppCompatTextView>(R.id.textTitle)

    val contentLayout: View =
        itemView.findViewById<View>(R.id.ll_content)

    val cardTitle: AppCompatTextView =
        itemView.findViewById<AppCompatTextView>(R.id.tv_title)

    val cardContent: AppCompatTextView =
        itemView.findViewById<AppCompatTextView>(R.id.tv_content)

}
