/*
 * Binds a list of feedback records, each showing its type, creation date, content, a handled or
 * pending status, an optional image and, when handled, the reply. All displayed state comes from
 * items on each bind. The adapter has a single view type and casts every holder to
 * FeedbackHistoryHolder.
 */
package com.brarimex.lifescript.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brarimex.data.network.response.model.AppQueryFeedbackItem
import com.brarimex.lifescript.R
import com.brarimex.uikit.ext.formatYMD

/**
 * 反馈历史列表Adapter
 *
 */
class FeedbackHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as FeedbackHistoryHolder
        val context = h.itemView.context

        val item = items[position]
        h.typeText.text = item.feedbackType
        h.createTimeText.text = item.createTime.formatYMD()
        h.contentText.text = item.feedbackContent

        // 处理状态文本
        val isReplied = item.handleStatus == 1
        // Only handleStatus 1 counts as handled, shown in theme green. Any other value shows as
        // pending in gray.
        val statusText = if (isReplied)
            context.getString(R.string.feedback_status_handled)
        else
            context.getString(R.string.feedback_status_pending)
        h.statusText.text = statusText

        h.statusText.setTextColor(
            ContextCompat.getColor(
                context,
                if (isReplied) R.color.theme_green else R.color.color_gray_99
            )
        )

        val imgUrl = item.imgUrl
        // Visibility is set in both branches because holders are recycled, and a view hidden for
        // an earlier item would otherwise stay hidden.
        if (imgUrl.isNullOrEmpty()) {
            h.imageView.visibility = View.GONE
        } else {
            h.imageView.visibility = View.VISIBLE
            Glide.with(context)
                .load(item.imgUrl)
                .into(h.imageView)
        }

        // The reply block needs both a handled status and non-empty reply text, so a handled
        // record with no reply text shows no reply section. A missing handleTime leaves the reply
        // time blank.
        if (isReplied && !item.handleRes.isNullOrEmpty()) {
            h.replyLayout.visibility = View.VISIBLE
            h.replyContentText.text = item.handleRes
            h.replyTimeText.text = item.handleTime?.formatYMD() ?: ""
        } else {
            h.replyLayout.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FeedbackHistoryHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_item_feedback_history,
                parent,
                false
            )
        )
    }

    /**
     * The caller replaces or edits this list directly and must also notify the adapter, since the
     * setter does not.
     */
    var items: MutableList<AppQueryFeedbackItem> = mutableListOf()

    /**
     * Looks up every child view once per inflated row, so binds do not repeat findViewById.
     */
    class FeedbackHistoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        val typeText: AppCompatTextView = view.findViewById(R.id.tv_feedback_type)
        val statusText: AppCompatTextView = view.findViewById(R.id.tv_status)
        val createTimeText: AppCompatTextView = view.findViewById(R.id.tv_create_time)
        val contentText: AppCompatTextView = view.findViewById(R.id.tv_content)
        val imageView: AppCompatImageView = view.findViewById(R.id.iv_img)
        val replyLayout: View = view.findViewById(R.id.cl_reply)
        val replyContentText: AppCompatTextView = view.findViewById(R.id.tv_reply_content)
        val replyTimeText: AppCompatTextView = view.findViewById(R.id.tv_reply_time)
    }
}
