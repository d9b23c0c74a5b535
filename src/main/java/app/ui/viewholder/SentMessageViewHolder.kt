package app.ui.viewholder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter

/**
 * 用户发送的消息 ViewHolder
 */
class SentMessageViewHolder(
    val adapter: AIChatMessageAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    // 用户头像
    val avatarView: AppCompatImageView =
        itemView.findViewById(R.id.sivAvatar)

    // 用户文本
    val textView: AppCompatTextView =
        itemView.findViewById(R.id.textSent)

    // 用户图片
    val imageView: AppCompatImageView =
        itemView.findViewById(R.id.imageSent)

    // 引用消息容器
    val quoteContainer: View =
        itemView.findViewById(R.id.quoteContainer)
    // 被引用消息文本
    val quoteText: AppCompatTextView =
        itemView.findViewById(R.id.tvQuoteText)
}
