package app.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter

/**
 * 推荐消息 ViewHolder
 */
class SuggestionTipsViewHolder(
    val adapter: AIChatMessageAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    // 分析建议
    val estimateView: AppCompatTextView =
        itemView.findViewById(R.id.tv_estimate)

    // 小提示
    val tipsView: AppCompatTextView =
        itemView.findViewById(R.id.tv_tips)

    // 建议整体容器
    val suggestionsContainer: View =
        itemView.findViewById(R.id.cl_suggestions)

    // 建议列表
    val suggestionList: LinearLayoutCompat =
        itemView.findViewById(R.id.ll_suggestions)
}
