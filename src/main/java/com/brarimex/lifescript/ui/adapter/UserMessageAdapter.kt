/*
 * Feeds a RecyclerView with UserMessage items, picking a layout and holder from each message's
 * type value and filling it in on bind. Callers grow the list through appendMessages and
 * prependMessages, which change messages and report the inserted range so rows update in place.
 * getItemViewType passes the type value to onCreateViewHolder, which builds one of four holder
 * classes. onBindViewHolder then branches on the holder's class, not on the message type. Every
 * holder gets this adapter, and the click listeners set while binding get the message, the adapter
 * and a small integer code.
 */
package com.brarimex.lifescript.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.AIChatEventHandler
import app.ui.viewholder.AudioMessageHolder
import app.ui.viewholder.MessageActionListener
import app.ui.viewholder.MessageClickListener
import app.ui.viewholder.TimeViewHolder
import app.ui.viewholder.UserMessageCardViewHolder
import app.ui.viewholder.UserMessageViewHolder
import chat.model.MessageType
import chat.model.UserMessage

class UserMessageAdapter(
    val context: Context,
    branch: AIChatEventHandler,
    val onClick: AIChatEventHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TAG = "UserMessageAdapter"
    }

    /**
     * Built once from the constructor context and reused for every holder this adapter inflates.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)
    var onMessageAction: ((UserMessage) -> Unit)? = null

    var fallbackText: String? = null
    var lastSentHolder: AudioMessageHolder? = null
    var message: UserMessage? = null
    /**
     * Display order of the list: index equals adapter position, so a change made outside the two
     * add methods also needs a matching notify call.
     */
    val messages = mutableListOf<UserMessage>()

    fun appendMessages(newMessages: List<UserMessage>) {
        // Read before addAll so it is the position of the first new row: with 5 messages and 3 new
        // ones the range reported is (5, 3); an empty list reports a count of 0.
        val startIndex = messages.size
        messages.addAll(newMessages)
        notifyItemRangeInserted(startIndex, newMessages.size)
    }

    fun prependMessages(newMessages: List<UserMessage>) {
        // New items take positions 0 until newMessages.size, and every existing row shifts down by
        // that many, which the range notify tells the view.
        messages.addAll(0, newMessages)
        notifyItemRangeInserted(0, newMessages.size)
    }

    override fun getItemCount(): Int = messages.size

    /**
     * The returned value must match one of the constants tested in onCreateViewHolder, or the row
     * falls to the else branch.
     */
    override fun getItemViewType(position: Int): Int = messages[position].type.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MessageType.USER_MESSAGE_ONLY.value -> {
                val view =
                    inflater.inflate(R.layout.adapter_item_user_message_only, parent, false)
                UserMessageCardViewHolder(this, view)
            }
            MessageType.TIME_SEPARATOR.value -> {
                val view =
                    inflater.inflate(R.layout.adapter_item_message_time, parent, false)
                TimeViewHolder(view)
            }
            MessageType.USER_IMAGE_MESSAGE.value -> {
                // Shares the first card's layout but uses a different holder class, so
                // onBindViewHolder sends it down its own branch.
                val view = inflater.inflate(R.layout.adapter_item_user_message_only, parent, false)
                UserMessageViewHolder(this, view)
            }
            MessageType.USER_SENT.value -> {
                val view =
                    inflater.inflate(R.layout.adapter_item_user_sent, parent, false)
                AudioMessageHolder(this, view)
            }
            else -> {
                // Any type value not listed above is shown as the first-meet card.
                val view =
                    inflater.inflate(R.layout.adapter_item_user_message_only, parent, false)
                UserMessageCardViewHolder(this, view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = messages[position]
        // Logs every bind, so scrolling emits one debug line per row shown.
        Log.d(TAG, "onBindViewHolder(), msg.type: ${msg.type}")

        // 第一种卡片 用户第一条卡片
        when (holder) {
            is UserMessageCardViewHolder -> {
                // Visibility, text and listener are all set again on every bind, since a recycled
                // holder keeps what its previous message left on it.
                val context = holder.itemView.context
                holder.startIcon.visibility = View.VISIBLE
                holder.title.visibility = View.VISIBLE
                holder.title.text = context.getString(R.string.first_meet)
                holder.contentLayout.visibility = View.VISIBLE

                val headline = context.getString(R.string.user_message_title)
                holder.cardTitle.text = headline
                val fullText = context.getString(R.string.user_message_content)
                holder.cardContent.let { textView ->
                    val spannable = SpannableStringBuilder(fullText)
                    // Each bullet character in the content string gets its own one-character bold
                    // span; with no bullet indexOf gives -1 and the loop is skipped.
                    var startIndex = fullText.indexOf("•")

                    while (startIndex >= 0) {
                        val endSpanIndex = startIndex + 1
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endSpanIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Searching again from just past the bullet moves the loop forward, so
                        // each bullet is bolded once.
                        startIndex = fullText.indexOf("•", endSpanIndex)
                    }
                    textView.text = spannable
                }

                // Code 1 marks taps on this card; the image branch below passes 0 and the audio
                // branch 2.
                holder.itemView.setOnClickListener(
                    MessageClickListener(holder.adapter, msg, 1)
                )
            }
            is TimeViewHolder -> {
                val currentTime = System.currentTimeMillis()
                // A timestamp equal to or later than now gives diff <= 0, and the label stays
                // "刚刚".
                val diff = currentTime - msg.timestamp
                var timeStr = "刚刚"

                if (diff > 0) {
                    val minute = 60 * 1000L
                    val hour = 60 * minute
                    val day = 24 * hour
                    val month = 30 * day
                    // Months are fixed at 30 days and years at 12 such months, so a year here is
                    // 360 days.
                    val year = 12 * month
                    val years = diff / year
                    val months = diff / month
                    val days = diff / day
                    val hours = diff / hour
                    val minutes = diff / minute
                    val seconds = diff / 1000
                    // The largest unit that is at least 1 wins: a diff of 90 minutes gives hours =
                    // 1 and "1小时前"; 45 days gives months = 1 and "1个月前".
                    timeStr = when {
                        years > 0 -> "${years}年前"
                        months > 0 -> "${months}个月前"
                        // Exactly one or two whole days get named labels; 3 to 29 days print the
                        // count.
                        days > 0 -> when (days) {
                            1L -> "昨天"
                            2L -> "前天"
                            else -> "${days}天前"
                        }

                        hours > 0 -> "${hours}小时前"
                        minutes > 0 -> "${minutes}分钟前"
                        // Up to 10 seconds old is still shown as "刚刚".
                        seconds > 10 -> "${seconds}秒前"
                        else -> "刚刚"
                    }
                }
                holder.timeView.text = timeStr
            }
            is UserMessageViewHolder -> {
                val context = holder.itemView.context
                holder.startIcon.visibility = View.VISIBLE
                holder.title.visibility = View.VISIBLE
                holder.title.text = context.getString(R.string.first_meet)
                holder.contentLayout.visibility = View.VISIBLE

                val cardTitle = context.getString(R.string.user_message_title)
                holder.cardTitle.text = cardTitle
                val contentHtml = context.getString(R.string.user_message_content)
                holder.cardContent.let { textView ->
                    val spannable = SpannableStringBuilder(contentHtml)
                    var startIndex = contentHtml.indexOf("•")
                    while (startIndex >= 0) {
                        val endSpanIndex = startIndex + 1
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endSpanIndex,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        startIndex = contentHtml.indexOf("•", endSpanIndex)
                    }
                    textView.text = spannable
                }

                // Same card content as the first branch; only the listener code differs.
                holder.itemView.setOnClickListener(MessageClickListener(holder.adapter, msg, 0))
            }
            is AudioMessageHolder -> {
                // A recycled holder may still run a countdown from the message it showed before,
                // so it is stopped before this message is bound.
                holder.countDownTimer?.cancel()

                val avatarUrl = msg.avatarUrl
                val avatarView = holder.avatar
                // No avatar URL shows the bundled default head icon, so a recycled view never
                // keeps someone else's picture.
                if (avatarUrl != null) {
                    Glide.with(holder.itemView)
                        .load(avatarUrl)
                        .into(avatarView)
                } else {
                    avatarView.setImageResource(R.mipmap.ic_default_head_icon)
                }

                val time = msg.audioDuration
                val visibilityAudio = if (time != null && time.isNotEmpty()) View.VISIBLE else View.GONE
                holder.durationText.visibility = visibilityAudio
                // The label is hidden when the duration is null or empty, yet holder.duration
                // still gets a value: "0:05" for null, the empty string for empty.
                val formattedTime = time ?: "0:05"
                holder.duration = formattedTime
                holder.durationText.text = formattedTime

                val content = msg.text
                // The play button depends on the text, not the duration: with no text there is
                // nothing to play and the icon is hidden.
                val visibilityPlay = if (content != null && content.isNotEmpty()) View.VISIBLE else View.GONE
                holder.playPauseIcon.visibility = visibilityPlay
                val playResId =
                    if (msg.isPlaying) R.drawable.ic_r_pause else R.drawable.ic_r_play
                holder.playPauseIcon.setImageResource(playResId)
                holder.playPauseIcon.setOnClickListener(
                    MessageActionListener(msg, holder, holder.adapter, 0)
                )

                val visibilityContent = if (content != null && content.isNotEmpty()) View.VISIBLE else View.GONE
                holder.textContent.visibility = visibilityContent
                holder.textContent.text = content

                val imageUrl = msg.imageUrl
                val visibilityImage = if (imageUrl != null && imageUrl.isNotEmpty()) View.VISIBLE else View.GONE
                holder.imageContent.visibility = visibilityImage
                // The load is guarded only by null; visibility above also needs a non-empty URL.
                if (imageUrl != null) {
                    Glide.with(holder.itemView).load(imageUrl).into(holder.imageContent)
                }

                // Every bind hides the quote block and clears its listener, so no recycled row
                // shows or reacts to an old quote.
                holder.quoteContainer.visibility = View.GONE
                holder.quoteContainer.setOnClickListener(null)

                // Taps on the message body (code 1), the play icon (code 0) and the whole row
                // (code 2 via MessageClickListener) are told apart by these codes.
                holder.messageContainer.setOnClickListener(
                    MessageActionListener(msg, holder, holder.adapter, 1)
                )

                holder.itemView.setOnClickListener(
                    MessageClickListener(holder.adapter, msg, 2)
                )
            }
        }
    }
}
