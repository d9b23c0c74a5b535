package app.ui.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter

/**
 * 推荐列表 ViewHolder
 */
class SuggestionListViewHolder(
    val adapter: AIChatMessageAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    // 建议列表
    val suggestionList: RecyclerView =
        itemView.findViewById(R.id.rcv_suggestion)
}
