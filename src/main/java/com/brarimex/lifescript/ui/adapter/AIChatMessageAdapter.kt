/*
 * Drives a RecyclerView chat screen from the mutable messages list, where each row's view type is
 * its message type's value. onCreateViewHolder maps that value to a layout and holder, and
 * onBindViewHolder fills the holder by its class. Callers change the list through methods that
 * also send the matching notify calls, so edits made directly to messages would leave the view out
 * of step. One shared loading message is inserted by showLoading and taken out by removeLoading or
 * onRequestFailed. The anim flag marks a received-content row whose animation runs, and adding
 * content or loading first clears an earlier flag.
 */
package com.brarimex.lifescript.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.viewholder.AIChatTimeHolder
import app.ui.viewholder.ActionClickListener2
import app.ui.viewholder.ChatAnimImageViewHolder
import app.ui.viewholder.DiscountHolder
import app.ui.viewholder.MessageLongClickListener
import app.ui.viewholder.ReceivedMessageViewHolder
import app.ui.viewholder.SentMessageViewHolder
import app.ui.viewholder.SuggestionAdapter
import app.ui.viewholder.SuggestionClickListener
import app.ui.viewholder.SuggestionListViewHolder
import app.ui.viewholder.SuggestionTipsViewHolder
import app.ui.viewholder.TitleContentViewHolder
import chat.model.ChatMessage
import chat.model.ChatMessageType
import com.bumptech.glide.Glide
import com.brarimex.data.network.response.model.FinanceItem
import com.brarimex.lifescript.R
import com.brarimex.lifescript.ui.activity.AdapterClickListener as MultiClickListener
import com.brarimex.lifescript.util.UiOaidUtil
import com.brarimex.uikit.R as UikitR
import app.media.TextViewUtils
import java.util.Date
import java.util.UUID

/**
 * The callbacks are only stored as properties here; each holder and click listener built below is
 * handed this adapter rather than a callback.
 */
class AIChatMessageAdapter(
    val context: Context,
    val onSuggested: (String) -> Unit,
    val onDiscount: (FinanceItem) -> Unit,
    val onAllPlay: () -> Unit,
    val onCloseClick: ((ChatMessage) -> Unit)?,
    val onRetryClick: ((String) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A var because a full refresh in refreshMessages swaps in a new list, so any reference to the
     * old list taken elsewhere stops tracking the adapter.
     */
    var messages: MutableList<ChatMessage> = ArrayList()
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * One instance made per adapter. removeLoading finds it with indexOf, so two showLoading calls
     * insert it twice and each removeLoading removes only the first copy.
     */
    val loadingMessage = ChatMessage(id = UUID.randomUUID().toString(), type = ChatMessageType.LOADING)
    /**
     * Set together with highlightSpan and reset together by clearHighlight, which needs both to
     * take the span back off the view's text.
     */
    var highlightedView: AppCompatTextView? = null
    var highlightSpan: BackgroundColorSpan? = null
    /**
     * Empty means the received rows show the default avatar resource instead of loading an image.
     */
    var avatarUrl: String = ""

    override fun getItemCount(): Int {
        return messages.size
    }

    /**
     * These values are the same constants onCreateViewHolder switches on, so a type missing there
     * falls back to the sent layout.
     */
    override fun getItemViewType(position: Int): Int {
        return messages[position].type.value
    }

    fun addMessage(message: ChatMessage) {
        // 隐藏包含特定内容的信息
        val containsExcludedText = message.text?.contains("{{总结我今日的所思所想") == true
        if (containsExcludedText) {
            Log.d("AIChatMessageAdapter", "隐藏包含特定内容的消息: ${message.text?.take(50)}")
            return // 不显示这条信息
        }
        
        // 不允许存在多个高亮的RECEIVED_CONTENT消息
        if (message.type == ChatMessageType.RECEIVED_CONTENT) {
            // Only the first message with anim set is cleared, whatever its type. The changed
            // message is passed as the payload to notifyItemChanged.
            messages.firstOrNull { it.anim }?.also { last ->
                val index = messages.indexOf(last)
                last.anim = false
                messages[index] = last
                notifyItemChanged(index, last)
            }
        }
        // 添加消息
        if (messages.add(message)) {
            notifyItemInserted(messages.size - 1)
        }
    }

    /**
     * 添加初次见面消息
     */
    fun addFirstMeetMessage() {
        val message = ChatMessage(id = UUID.randomUUID().toString(), type = ChatMessageType.RECEIVED_FIRST)
        //如果没有RECEIVED_FIRST类型消息则添加
        messages.firstOrNull { it.type == ChatMessageType.RECEIVED_FIRST } ?: kotlin.run {
            if (messages.add(message)) {
                notifyItemInserted(messages.size - 1)
            }
        }
    }

    /** A failed send (FailureHandler mode 0): the loading row goes. */
    fun onRequestFailed() = removeLoading()

    /** Empties the list (the task chat reloads its history into it). */
    fun clearMessages() {
        // A full reset with notifyDataSetChanged, since every position goes away at once.
        messages.clear()
        notifyDataSetChanged()
    }

    fun showLoading() {
        // Unlike addMessage, only a RECEIVED_CONTENT message with anim set is cleared here, so its
        // animation stops before the loading row appears below it.
        messages.firstOrNull { it.type == ChatMessageType.RECEIVED_CONTENT && it.anim }?.also { last ->
            val index = messages.indexOf(last)
            last.anim = false
            messages[index] = last
            notifyItemChanged(index, last)
        }
        // Inserts the shared loading instance at the end, so it shows below the latest message.
        if (messages.add(loadingMessage)) {
            notifyItemInserted(messages.size - 1)
        }
    }

    fun clearHighlight() {
        // The span is removed only if the view's text is still a Spannable. Both fields are reset
        // either way, so a second call does nothing.
        highlightSpan?.also { span ->
            val view = highlightedView
            if(view != null){
                (view.text as? Spannable)?.removeSpan(span)
            }
        }
        highlightSpan = null
        highlightedView = null
    }

    /**
     * 刷新消息列表
     * @param list 消息列表
     * @param isAddAll 是否增量刷新(isAddAll为true), 全量刷新(isAddAll为false)
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshMessages(list: List<ChatMessage>,isAddAll:Boolean) {
        // An empty list leaves the current messages untouched even when isAddAll is false, so it
        // cannot be used to clear the chat.
        if (list.isEmpty()) return
        
        // 过滤确保不显示特定内容的消息
        val filteredMessages = list.filter { message ->
            val containsExcludedText = message.text?.contains("{{总结我今日的所思所想") == true
            if (containsExcludedText) {
                Log.d("AIChatMessageAdapter", "refreshUI() - 过滤历史消息: ${message.text?.take(50)}")
            }
            !containsExcludedText
        }
        
        Log.d("AIChatMessageAdapter", "refreshUI() - 原始消息数量: ${list.size}, 过滤后: ${filteredMessages.size}")
        
        // Appending keeps existing rows and clears their anim flags. Replacing takes the filtered
        // list as the new backing list, and those messages keep whatever anim values they arrived
        // with.
        if(isAddAll){
            // Only the last received row should stay highlighted after the append.
            messages.forEach { it.anim = false }
            messages.addAll(filteredMessages)
        }else{
            messages = filteredMessages.toMutableList()
        }
        //找出最后一个消息类型为 RECEIVED_CONTENT 的消息并将其 anim 设置为 true。
        messages.lastOrNull { it.type == ChatMessageType.RECEIVED_CONTENT }?.also {
            it.anim = true
        }
        // Any change of size or order is possible here, so the whole list is rebound.
        notifyDataSetChanged()
    }

    fun removeLoading() {
        // indexOf gives -1 when the loading row is absent, which makes this call a no-op.
        messages.indexOf(loadingMessage).also { if (it != -1) {
            messages.removeAt(it)
            notifyItemRemoved(it)
        } }
    }

    fun removeVipMessage(){
       // Only the first RECEIVED_VIP message is removed. If none is present, nothing changes.
       messages.indexOfFirst { it.type ==  ChatMessageType.RECEIVED_VIP}.also {
           if (it != -1) {
               messages.removeAt(it)
               notifyItemRemoved(it)
           }
       }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val msg = messages[position]
        Log.d(TAG, "onBindViewHolder(), msg.type: ${msg.type}")
        val imageUrl = msg.imageUrl
        val text = msg.text
        // Branches on the holder class that onCreateViewHolder chose for this position's view
        // type.
        when (holder) {
            is SentMessageViewHolder -> with(holder){
                //头像
                msg.avatarUrl?.also {
                    // The avatar is loaded only when the message carries a URL.
                    Glide.with(itemView).load(it).into(avatarView)
                }
                //内容
                val contentVisibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
                textView.apply {
                    visibility = contentVisibility
                    this.text = text.toString()
                }
                //图片
                val imageVisibility = if (!imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                imageView.apply {
                    visibility = imageVisibility
                    imageUrl?.also {
                        Glide.with(itemView).load(it).into(imageView)
                    }
                }
                val item = msg.quotedMessage
                if (item != null) {
                    quoteContainer.visibility = View.VISIBLE
                    quoteText.text = item.text
                    // Clicking the quote sends code 8 with this message to the shared click
                    // listener.
                    quoteContainer.setOnClickListener(MultiClickListener(8, adapter, msg))
                } else {
                    quoteContainer.visibility = View.GONE
                    quoteContainer.setOnClickListener(null)
                }
                // A long press passes this adapter, the text view and the message on, so the
                // listener can work on this exact view.
                textView.setOnLongClickListener(MessageLongClickListener(adapter,textView,msg))
            }

            is TitleContentViewHolder -> with(holder){
                val title = itemView.context.getString(R.string.first_meet_message)
                val boldTitle = itemView.context.getString(R.string.first_meet_message_bold)
                // Styles the boldTitle part inside title with the deep black color.
                val ss = UiOaidUtil.highlightText(title,boldTitle, itemView.context.getColor(R.color.text_deep_black_color),null)
                this.title.text = ss

                // 获取原始字符串
                val content = itemView.context.getString(R.string.first_meet_detection)
                // 查找 • 符号的位置并为其设置加粗样式
                val spannableString = SpannableStringBuilder(content)
                var index = 0
                // Scans for every bullet: each hit bolds one character, and the search resumes
                // after it. For "• a • b", spans cover [0,1) and [4,5), then indexOf returns -1
                // and the loop ends.
                while (index >= 0) {
                    index = content.indexOf("•",index)
                    if (index >= 0) {
                        spannableString.setSpan(StyleSpan(Typeface.BOLD), index, index + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        index += 1
                    }
                }
                // 设置 SpannableStringBuilder 到文本视图
                this.content.text = spannableString
            }

            is SuggestionListViewHolder -> with(holder) {
                // A fresh SuggestionAdapter is built on each bind. With null or empty suggestions
                // the list keeps whatever adapter it already had.
                msg.suggestion?.takeIf { it.isNotEmpty() }?.also {  suggestions ->
                    SuggestionAdapter(holder.adapter,suggestions).also { adapter ->
                        suggestionList.adapter = adapter
                        suggestionList.setHasFixedSize(true)
                    }
                }
            }

            is ReceivedMessageViewHolder -> with(holder) {
                // The cast assumes the animation view's drawable is an AnimationDrawable; any
                // other drawable throws here.
                this@with.chatAnimView.also { imageView->
                    animation = imageView.drawable as AnimationDrawable
                }
                val contentVisibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
                textReceived.visibility = contentVisibility

                val imageVisibility = if (!imageUrl.isNullOrEmpty()) View.VISIBLE else View.GONE
                // avatarView is shown only when the message carries an image URL, and that URL is
                // also what gets loaded into it.
                avatarView.visibility = imageVisibility

                val animVisibility =  if (msg.anim) View.VISIBLE else View.GONE
                chatAnimView.visibility = animVisibility

                TextViewUtils.setText(textReceived, text)
                // 加载图片
                imageUrl?.also {
                    Glide.with(avatarView).load(it).into(avatarView)
                }
                // 根据消息的状态以动画发送
                if(msg.anim){
                    startAnimation()
                }else {
                    stopAnimation()
                }

                imageReceived.apply {
                    // Uses the adapter-wide avatarUrl rather than the message's own, cropped to a
                    // circle, with the default avatar shown while loading.
                    if (adapter.avatarUrl.isNotEmpty()) {
                        Glide.with(adapter.context).load(adapter.avatarUrl)
                            .circleCrop()
                            .placeholder(R.mipmap.ic_default_avatar)
                            .into(this)
                    }else {
                        setImageResource(R.mipmap.ic_default_avatar)
                    }
                }
                textReceived.setOnLongClickListener(MessageLongClickListener(adapter,textReceived,msg))
            }

            is DiscountHolder -> with(holder){
                val resources = itemView.context
                //原价增加删除线
                this.originalPrice.paintFlags = this.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                msg.financeItem?.also { financeItem->
                    this@with.discountName.text = financeItem.productName
                    // Without productTips, discountNum keeps whatever text it had before.
                    financeItem.productTips?.also { tips->
                        val discount = resources.getString(R.string.discount)
                        val colorResId = resources.getColor(R.color.theme_green)
                        val textSize = resources.resources.getDimension(UikitR.dimen.sp_13).toInt()
                        val spannableString = SpannableString(tips)
                        // 找到“折扣”的位置，并应用颜色和大小
                        val startIndexDiscount = tips.indexOf(discount)
                        val endIndexDiscount = startIndexDiscount + discount.length
                        if (startIndexDiscount >= 0) {
                            spannableString.setSpan(ForegroundColorSpan(colorResId), startIndexDiscount, endIndexDiscount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannableString.setSpan(StyleSpan(Typeface.NORMAL), startIndexDiscount, endIndexDiscount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            spannableString.setSpan(AbsoluteSizeSpan(textSize, false), startIndexDiscount, endIndexDiscount, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        this@with.discountNum.text = spannableString
                    }
                    // 免费使用
                    val days = resources.getString(R.string.free_n_day,financeItem.giftProductNum)
                    this@with.freeUse.text = days
                    // 当前价格
                    val price = resources.getString(R.string.current_price,financeItem.price)
                    this@with.currentPrice.text = price
                    // 原价
                    val originPrice = resources.getString(R.string.origin_price,financeItem.cosprice)
                    this@with.originalPrice.text = originPrice

                    // 按钮
                    claimDiscount.setOnClickListener(MultiClickListener(9,adapter,financeItem))
                    allPlan.apply {
                        setOnClickListener(ActionClickListener2(adapter, 0))
                    }
                }
            }

            is ChatAnimImageViewHolder -> with(holder){
                // 开始播放动画
                (animView.drawable as AnimationDrawable).start()
            }

            is AIChatTimeHolder -> with(holder){
                // The timestamp is read as epoch milliseconds for Date.
                val date = Date(msg.timestamp)
                // 时间文本格式化
                var time = timeFormat.format(date)
                // 检查时间是否为今天，如果是则使用今天的时间格式
                if (time.contains(dayText)) {
                    time = timeMessageFormat.format(date)
                }
                // 设置文本
                timeView.text = time
            }

            is SuggestionTipsViewHolder ->{
                // Without taskFirstContent, the holder keeps the views from its last bind.
                msg.taskFirstContent?.also { taskFirstContent ->
                    TextViewUtils.setText(holder.estimateView,taskFirstContent.estimate)
                    TextViewUtils.setText(holder.tipsView,taskFirstContent.tips)
                    taskFirstContent.suggestions.also {
                        holder.suggestionsContainer.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                        holder.suggestionList.also { container ->
                            container.removeAllViews()
                            it.forEach { suggestionText ->
                                val itemView = holder.adapter.let { adapter ->
                                    adapter.layoutInflater.inflate(R.layout.adapter_item_suggestion_item, container, false)
                                }
                                itemView.let {
                                    val suggestionTextView = it.findViewById<AppCompatTextView>(R.id.tv_suggestion)
                                    suggestionTextView.text = suggestionText
                                    // Each tapped suggestion reports its text with code 1 to the
                                    // adapter's suggestion handling.
                                    suggestionTextView.setOnClickListener(SuggestionClickListener(holder.adapter,suggestionText,1))
                                }
                                container.addView(itemView)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        Log.v(TAG, "onBindViewHolder(), viewType: $viewType")
        // Each branch returns from inside also, so the when itself yields no value.
        when (viewType) {
            ChatMessageType.SENT.value -> layoutInflater.inflate(
                R.layout.adapter_item_message_sent,
                parent,
                false
            ).also {
                return SentMessageViewHolder(this,it)
            }

            ChatMessageType.RECEIVED_FIRST.value -> layoutInflater.inflate(
                R.layout.adapter_item_first_received,
                parent,
                false
            ).also {
                return TitleContentViewHolder(it)
            }

            ChatMessageType.RECEIVED_SUGGESTION.value ->
                layoutInflater.inflate(
                    R.layout.adapter_item_sugguestion_received,
                    parent,
                    false
                ).also {
                    return SuggestionListViewHolder(this,it)
                }

            ChatMessageType.RECEIVED_CONTENT.value -> layoutInflater.inflate(
                R.layout.adapter_item_content_received,
                parent,
                false
            ).also {
                return ReceivedMessageViewHolder(this,it)
            }

            ChatMessageType.RECEIVED_VIP.value ->{
                layoutInflater.inflate(R.layout.adapter_item_vip_received,
                    parent, false).also {
                    return DiscountHolder(this,it)
                }
            }

            ChatMessageType.TIME.value -> layoutInflater.inflate(R.layout.adapter_item_message_time, parent , false).also {
                return AIChatTimeHolder(this,it)
            }

            ChatMessageType.LOADING.value -> layoutInflater.inflate(R.layout.adapter_item_message_loading,
                parent, false
            ).also {
                return ChatAnimImageViewHolder(it)
            }

            ChatMessageType.RECEIVED_TASK_FIRST.value -> layoutInflater.inflate(R.layout.adapter_item_task_first_received,
                parent, false
            ).also {
                return SuggestionTipsViewHolder(this,it)
            }

            else -> return layoutInflater.inflate(R.layout.adapter_item_message_sent, parent, false).let {
                SentMessageViewHolder(this,it)
            }
        }
    }

    /**
     * Only received holders need cleanup: their animation is stopped so a recycled view does not
     * keep animating. The other branches do nothing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        when (holder) {
            is SentMessageViewHolder -> {
            }

            is TitleContentViewHolder -> {
            }

            is SuggestionListViewHolder -> {
            }

            is ReceivedMessageViewHolder -> {
                // 接收消息的清理逻辑
                holder.stopAnimation()
            }

            is DiscountHolder -> {
            }

            is ChatAnimImageViewHolder -> {
            }

            is AIChatTimeHolder -> {
            }

            is SuggestionTipsViewHolder -> {
            }
        }
    }

    companion object {
        /**
         * The log tag used by the bind and create logging above.
         */
        private const val TAG = "AIChatMessageAdapter"
    }
}
