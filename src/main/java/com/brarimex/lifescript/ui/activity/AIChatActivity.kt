/*
 * Runs a chat screen with two modes that share one RecyclerView: AI chat, fed by AIChatViewModel
 * into chatAdapter, and a paged list of recorded memos, fed by UserRecordingRepository into
 * userMessageAdapter. onCreate wires the input bar, keyboard detection and buttons. It then either
 * opens the memo list straight away, when both intent flags are set, or goes through
 * observeChatData, which shows cached or first-meet messages and then refreshes the history. In
 * memo mode, loadFirstPage loads the newest page and a scroll listener prepends older pages; the
 * shared isLoadingMore and hasMoreData flags keep requests from overlapping. Both paths fill a
 * companion-object cache that is reused for five minutes, and typed text goes out through
 * sendMessage.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.model.ChatMessage
import chat.model.ChatMessageType
import chat.model.MessageType
import chat.model.QuotedMessage
import chat.model.UserMessage
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.api.DailySummaryApi
import com.brarimex.data.network.api.UserRecordingApi
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.network.repository.UserRecordingRepository
import com.brarimex.data.network.response.RecordingUploadUrlResponse
import com.brarimex.data.network.response.model.Coach
import com.brarimex.data.network.response.model.Finance
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityAiChatBinding
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter
import com.brarimex.lifescript.ui.adapter.UserMessageAdapter
import com.brarimex.lifescript.util.PayUtil
import com.brarimex.lifescript.util.SpeechStreamRecorder
import com.brarimex.lifescript.viewmodel.AIChatViewModel
import com.brarimex.lifescript.viewmodel.PayPlanViewModel
import com.brarimex.logger.interfaces.Logger
import com.brarimex.uikit.dialog.LoadingDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.media.MediaHelper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

@AndroidEntryPoint
class AIChatActivity : Hilt_AIChatActivity<ActivityAiChatBinding>() {

    @Inject
    lateinit var logger: Logger
    /**
     * Both view models are created lazily on first access and are scoped to this activity, so they
     * outlive configuration changes.
     */
    val chatViewModel: AIChatViewModel by viewModels()
    val payPlanViewModel: PayPlanViewModel by viewModels()

    override fun getViewBinding(): ActivityAiChatBinding = ActivityAiChatBinding.inflate(layoutInflater)

    /**
     * Left empty; all view setup for this screen happens in onCreate.
     */
    override fun onCreated() {}

    /**
     * Copied from AIChatViewModel's static state when history arrives; a non-null coach is also
     * required before the memo list will reuse its cache.
     */
    var coach: Coach? = null
    var finance: Finance? = null
    // Built by AIChatLazyFactory mode 4 with the screen's callbacks.
    val chatAdapter by lazy { AIChatLazyFactory(this, 4)() as AIChatMessageAdapter }
    // Payment flow for the VIP card's discounted plan (AIChatEventHandler branch 5).
    val pendingLazy: Lazy<PayUtil> = lazy { AIChatLazyFactory(this, 6)() as PayUtil }

    /**
     * Kept in a field so that onDestroy can unregister the same listener instance from the root
     * view's tree observer.
     */
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * While set, sendMessage wraps its text in 「」 in front of the typed message; clearQuote resets
     * it together with the preview bar.
     */
    var quotedMessage: ChatMessage? = null
    var pendingMessage: String = ""
    /**
     * Read by the pending Runnable at the moment it runs, not when it is posted: true hides the
     * keyboard, false focuses the input and shows it.
     */
    var pendingFlag: Boolean = false
    // Set by the speech listener (DeviceInfo kind 7).
    var recognizedText: String = ""
    var speechStartTime: Long = 0

    /**
     * The keyboard is hidden using inputEdit's window token, and shown by first requesting focus,
     * because showSoftInput needs the focused view to accept input.
     */
    private val pending by lazy { object : Runnable {
        override fun run() {
            val fm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

            val target = pendingFlag

            if (target) {
                fm.hideSoftInputFromWindow(binding.inputEdit.windowToken, 0)
            } else {
                binding.inputEdit.requestFocus()
                fm.showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }}

    @Inject
    lateinit var userRecordingRepository: UserRecordingRepository

    @Inject
    lateinit var userRecordingApi: UserRecordingApi

    @Inject
    lateinit var dailySummaryApi: DailySummaryApi

    var audioHelper: SpeechStreamRecorder? = null

    /**
     * showRecordingWarning does nothing while this is null.
     */
    var recordingDialog: Dialog? = null

    var hasPendingScroll = false
    var lastTouchY = 0f
    var recordStartTime: Long = 0

    // 当前模式和分页信息
    var chatMode = ChatSourceType.AI_CHAT
    /**
     * The next page to request, starting at 1; each successful load adds one, so after the first
     * page has loaded the next scroll asks for page 2.
     */
    var pageNo = 1
    /**
     * loadFirstPage treats a page shorter than this as the last one: 10 items keep hasMoreData
     * true, 7 set it false.
     */
    val pageSize = 10
    /**
     * One flag guards both the first-page load and the older-page load, so at most one memo
     * request runs at a time; each load clears it in its finally block.
     */
    var isLoadingMore = false
    var hasMoreData = true
    /**
     * Timestamp of the last raw memo in the latest first-page load; on a cache hit it is restored
     * from cacheLastTime.
     */
    var lastMessageTime: Long = 0

    // 标识是否跳过AI聊天相关的数据加载
    @JvmField
    var skipAIChatLoad = false

    /**
     * Both launchers are registered during construction, since registration has to happen before
     * the activity starts; their result callbacks ignore the result.
     */
    @JvmField
    val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The navigation bar color only takes effect when the window draws the system bar
        // backgrounds, so the flag is added together with the color.
        val navigationBarColor = getColor(R.color.theme_color)
        window.run {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            // 设置导航栏颜色
            this.navigationBarColor = navigationBarColor

        }

        // Optional text passed in by the caller; only a non-empty value pre-fills the input box
        // and nothing is sent automatically.
        val msg = intent.getStringExtra("chat_message")
        logger.d("views(), msg=$msg")
        
        if (!msg.isNullOrEmpty()) {
            binding.inputEdit.setText(msg)
        }

        // 初始设置RecyclerView
        binding.recyclerView.run {
            val layoutManager = LinearLayoutManager(this@AIChatActivity)
            // The list fills from the top; the code below scrolls to the last item explicitly
            // instead of stacking from the end.
            layoutManager.stackFromEnd = false
            this.layoutManager = layoutManager
            adapter = chatAdapter
        }

        // 设置关闭按钮点击事件
        binding.ivClose.setOnClickListener { 
            // The quote is cleared before finishing, so the field and the preview bar are reset
            // when the screen closes.
            clearQuote()
            finish()
        }

        // 设置引用预览关闭按钮点击事件
        binding.ivQuoteClose.setOnClickListener {
            clearQuote()
        }

        // 设置引用预览文本点击事件
        binding.tvQuoteText.setOnClickListener {
            // Opens the full-text dialog only when a quote with non-null text is set.
            quotedMessage?.text?.let { fullText ->
                showQuotePreview(fullText)
            }
        }

        // 按钮点击事件处理
        binding.ivRecording.setOnClickListener {
            // Only the first tap switches to the memo list; taps made in memo mode change nothing.
            if (!isUserMessageMode) {
                switchToUserMessageView()
            }
        }

        binding.btnSend.setOnClickListener {
            sendInputText(this)
        }

        // Leaves voice mode by hand: it shows the edit box, hides both voice controls, and focuses
        // the box with the keyboard open.
        binding.btnInputMode.setOnClickListener {
            binding.run {
                inputEdit.visibility = View.VISIBLE
                btnVoice.visibility = View.GONE
                btnInputMode.visibility = View.GONE
                inputEdit.requestFocus()
                val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(inputEdit, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        // 按住说话：VoiceTouchListener mode 0 (SpeechStreamRecorder)
        binding.btnVoice.setOnTouchListener(VoiceTouchListener(this, 0))

        // 监听 RecyclerView 的布局完成事件，确保对话内容显示并滚动到底部
        binding.recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // A one-shot listener: it unregisters itself on the first layout pass, then makes the
            // list visible and pins the last item to the top edge with offset 0.
            override fun onGlobalLayout() {
                // 移除Layout监听，避免重复监听
                binding.recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // 确保RecyclerView可见并滚动到底部
                binding.recyclerView.visibility = View.VISIBLE
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                val itemCount = layoutManager.itemCount
                if (itemCount > 0) {
                    layoutManager.scrollToPositionWithOffset(itemCount - 1, 0)
                }
            }
        })

        // 使用root视图监听虚拟键盘显示和隐藏
        val rootView = binding.root
        // Called only when the measured height changes. A positive value means the keyboard is
        // open, which switches to text input and scrolls to the bottom; zero or less with no focus
        // switches back to the voice button.
        val onKeyboardHeightChanged: (Int) -> Unit = { heightDiff ->
            if (heightDiff > 0) {
                scrollToBottom()
            }

            // 默认显示按住说话，需要输入时切换到输入框
            if (binding.inputEdit.hasFocus() || heightDiff > 0) {
                // 键盘弹出或输入框有焦点时：显示输入框，隐藏按住说话
                binding.btnVoice.visibility = View.GONE
                binding.inputEdit.visibility = View.VISIBLE
                binding.btnSend.visibility = View.VISIBLE
                binding.btnInputMode.visibility = View.GONE
            } else {
                // 键盘收起且输入框无焦点时：显示按住说话，隐藏输入框
                binding.btnVoice.visibility = View.VISIBLE
                binding.inputEdit.visibility = View.GONE
                binding.btnSend.visibility = View.GONE
                binding.btnInputMode.visibility = View.GONE
            }

            // 确保输入栏本身始终可见
            binding.inputBar.visibility = View.VISIBLE
        }
        // Starts at 0, so a first layout with no keyboard does not fire the callback. For example,
        // root height 2400, visible bottom 1500 and stable inset 120 give 780: the callback runs
        // once, and later layouts that also give 780 are skipped.
        var lastHeightDiff = 0
        keyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            // This is the part of the root view hidden below the visible frame, less the stable
            // bottom inset of the navigation bar. A positive value is treated as the keyboard
            // being open.
            val heightDiff = rootView.rootView.height - rect.bottom - (rootView.rootWindowInsets?.stableInsetBottom ?: 0)
            if (heightDiff != lastHeightDiff) {
                lastHeightDiff = heightDiff
                onKeyboardHeightChanged(heightDiff)
            }
        }.also { listener ->
            rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }

        // 回车键发送
        binding.inputEdit.setOnEditorActionListener { _, _, event ->
            // 只有按下回车键时才发送
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER &&
                event.action == KeyEvent.ACTION_DOWN) {
                // Reached only for an Enter key-down event; IME action buttons pass a null event
                // and go to the false branch, so they do not send.
                sendInputText(this)
                true // 返回 true 表示事件已被消费
            }else {
                // 其他按键不作处理
                false // 返回 false 让系统处理默认行为
            }
        }

        // 检查是否需要直接显示用户消息展示页面
        val switchToUserMessage = intent.getBooleanExtra("switch_to_user_message", false)
        val fromRecordingFragment = intent.getBooleanExtra("from_recording_fragment", false)
        
        // Both extras must be true. skipAIChatLoad is set before observeChatData runs below, so in
        // this case that call only loads the avatar.
        if (switchToUserMessage && fromRecordingFragment) {
            // 直接显示用户消息展示页面，跳过AI聊天登录检查
            skipAIChatLoad = true
            isUserMessageMode = true
            binding.ivRecording.setImageResource(R.drawable.ic_record_wen)
            switchToUserMessageView()
            logger.d("onCreate(), 直接显示用户消息展示页面，跳过AI聊天登录检查")
            UserActionLogger.log("直接显示用户消息展示页面，跳过AI聊天登录检查")
        } else {
            // Otherwise marking the daily summary as read runs in a coroutine tied to this
            // activity's lifecycle.
            lifecycleScope.launch {
                markDailySummaryRead(this@AIChatActivity)
            }
        }

        // Runs in both branches; what it does depends on skipAIChatLoad, which was set above.
        observeChatData()
    }

    var isUserMessageMode = false
    var userMessageAdapter: UserMessageAdapter? = null
    
    // 内存缓存相关变量
    companion object {
        /**
         * Lives in the companion object, so it outlives this activity instance; it holds the last
         * first page with its time separators already inserted.
         */
        var cachedMessages: List<UserMessage>? = null
        var cacheTimeMillis: Long = 0
        /**
         * 5 × 60 × 1000 = 300000 ms; a cache written 4 minutes ago is reused, while one written 6
         * minutes ago forces a reload with the loading dialog.
         */
        private const val CACHE_EXPIRATION_MS = 5 * 60 * 1000L // 5分钟缓存
        var cacheLastTime: Long = 0 // 缓存的最后时间戳
        
        // 按时间排序并插入时间分隔符
        private fun insertTimeSeparators2(activity: AIChatActivity, messages: ArrayList<UserMessage>): List<UserMessage> {
            if (messages.isEmpty()) return messages
            
            val result = ArrayList<UserMessage>()
            val sortedMessages = messages.sortedBy { it.timestamp }
            
            for (i in sortedMessages.indices) {
                val message = sortedMessages[i]
                
                if (i == 0) {
                    // 第一条消息，总是显示时间
                    result.add(createTimeSeparator(message.timestamp))
                    activity.logger.d("insertTimeSeparators(), first message time: ${message.timestamp}")
                } else {
                    val prevMessage = sortedMessages[i - 1]
                    // The check is strict: a gap of exactly 600000 ms adds no separator, while
                    // 600001 ms adds one.
                    val timeDiff = message.timestamp - prevMessage.timestamp
                    
                    activity.logger.d("insertTimeSeparators(), message $i time diff: ${timeDiff}ms, " +
                            "${timeDiff / 60000}min")
                    
                    if (timeDiff > 10 * 60 * 1000) { // 10分钟以上
                        val timeSeparator = createTimeSeparator(message.timestamp)
                        result.add(timeSeparator)
                        activity.logger.d("insertTimeSeparators(), added new time separator at: ${message.timestamp}")
                    }
                }
                result.add(message)
            }
            
            activity.logger.d("insertTimeSeparators(), total messages: ${sortedMessages.size}, result size: ${result.size}")
            return result
        }
        
        /**
         * Each separator gets a random UUID, so two separators with the same timestamp still have
         * distinct ids.
         */
        private fun createTimeSeparator(timestamp: Long): UserMessage {
            return UserMessage(
                id = UUID.randomUUID().toString(),
                type = MessageType.TIME_SEPARATOR,
                timestamp = timestamp
            )
        }
        
        // 上传录音文件
        internal suspend fun uploadRecording(activity: AIChatActivity, file: File): RecordingUploadUrlResponse? {
            return try {
                val requestFile = file.asRequestBody("audio/*".toMediaTypeOrNull())
                val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)
                
                val response = activity.userRecordingApi.uploadRecordingFile(filePart)
                if (response.code == 0 && response.data != null) {
                    response.data
                } else {
                    activity.logger.e("上传失败: code=${response.code}, msg=${response.msg}")
                    UserActionLogger.log("上传失败", "code=${response.code}, msg=${response.msg}")
                    null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                activity.logger.e("上传文件异常: ${e.message}")
                UserActionLogger.log("上传文件异常", e.message ?: "")
                null
            }
        }

        // 格式化时长显示
        internal fun formatDuration(activity: AIChatActivity, duration: Int): String {
            // Turns seconds into m:ss with the seconds zero-padded: 125 gives "2:05", 3600 gives
            // "60:00", and 0 or less gives "0:00".
            return if (duration <= 0) "0:00" else {
                val minutes = duration / 60
                val seconds = duration % 60
                "$minutes:" + String.format("%02d", seconds)
            }
        }

        // 发送文本消息
        private fun sendInputText(activity: AIChatActivity) {
            // The text is trimmed first, so input made only of spaces reaches sendMessage as empty
            // and is rejected with a toast.
            val text = activity.binding.inputEdit.text.toString().trim()
            activity.sendMessage(text)
        }
    }

    /**
     * 切换到用户消息展示视图
     */
    private fun switchToUserMessageView() {
        // 无论什么情况都设置模式为用户消息模式
        chatMode = ChatSourceType.USER_MESSAGE
        isUserMessageMode = true
        
        // 设置录音按钮图标
        binding.ivRecording.setImageResource(R.drawable.ic_record_wen)
        logger.d("switchToUserMessageView(), 设置录音按钮为用户消息模式")
        
        // Created once and reused, so switching again keeps the same adapter and its message list.
        if (userMessageAdapter == null) {
            // Taps on a memo go to AIChatEventHandler branch 3.
            userMessageAdapter = UserMessageAdapter(
                this,
                AIChatEventHandler(this, 3),
                AIChatEventHandler(this, 3)
            )
        }
        
        // 先重置RecyclerView，确保和AI聊天页面分离
        binding.recyclerView.run {
            // A fresh layout manager replaces the chat one, so no scroll state or stacking setting
            // carries over from the AI chat list.
            val layoutManager = LinearLayoutManager(this@AIChatActivity)
            layoutManager.stackFromEnd = false // 确保不使用stackFromEnd
            layoutManager.reverseLayout = false // 确保不使用reverseLayout
            this.layoutManager = layoutManager
            adapter = userMessageAdapter
            
            // 强制重置位置到顶部
            post {
                scrollToPosition(0)
            }
        }
        logger.d("switchToUserMessage(), RecyclerView已设置为用户消息模式")
        
        // 检查内存中是否有缓存数据
        val cachedMessages = cachedMessages
        // A cache hit needs a non-empty list, an age under CACHE_EXPIRATION_MS and a non-null
        // coach; if any of these fails, the page is fetched again with a visible loading dialog.
        if (cachedMessages != null && cachedMessages.isNotEmpty() && 
            System.currentTimeMillis() - cacheTimeMillis < CACHE_EXPIRATION_MS && 
            coach != null) {
            
            // 内存缓存命中，显示缓存数据，不显示loading
            userMessageAdapter?.let { adapter ->
                adapter.messages.clear()
                adapter.notifyDataSetChanged()
                adapter.appendMessages(cachedMessages)
                
                // 恢复内存缓存的lastMessageTime
                lastMessageTime = cacheLastTime
                
                binding.userMessageHeader.root.visibility = View.VISIBLE
                val itemCount = adapter.messages.size
                if (itemCount > 0) {
                    binding.recyclerView.scrollToPosition(itemCount - 1)
                }
            }
            
            UserActionLogger.log("录音列表页面", "内存缓存命中, 后台静默刷新")
            logger.d("switchToUserMessageView(), 内存缓存命中, 静默刷新后台拉取最新数据")
            
            // 设置用户消息页面的输入框UI
            setupUserMessageInputUI()

            // 静默后台拉取最新数据
            pageNo = 1
            hasMoreData = true
            isLoadingMore = false
            
            // 重新设置滚动监听器
            setupScrollListener()
            loadFirstPage(silent = true) // 静默刷新
            return
        } else {
            // 没有缓存或者缓存过期，需要重新加载
            userMessageAdapter?.let { adapter ->
                // 清空现有消息
                adapter.messages.clear()
                adapter.notifyDataSetChanged()
                
                // 重置分页参数
                pageNo = 1
                hasMoreData = true
                lastMessageTime = 0
                isLoadingMore = false
                
                // 显示用户消息头
                binding.userMessageHeader.root.visibility = View.VISIBLE
                
                // 重新加载录音数据，不依赖userInfo
                logger.d("addDefaultUserMessage(), 直接加载录音数据，不依赖userInfo")
                // Not silent, so the loading dialog stays up until the request finishes or fails.
                loadFirstPage(silent = false)
                
                // 重新设置滚动监听器（因为adapter变了）
                setupScrollListener()
            }
        }
        
        // 保持输入框显示，但切换样式
        binding.inputBar.visibility = View.VISIBLE
        
        // 确保引用预览不显示
        binding.quotePreview.visibility = View.GONE
        
        // 设置用户消息页面的输入框UI
        setupUserMessageInputUI()
    }

    /**
     * 加载录音消息第一页
     */
    private fun loadFirstPage(silent: Boolean) {
        // Skips the call while another load is running. Otherwise it replaces the adapter contents
        // with page pageNo plus separators, scrolls to the newest item, writes the companion cache
        // and moves pageNo on; on failure it logs, leaves the list and pageNo as they were, and
        // always clears the flag and the dialog.
        logger.d("loadFirstPage(), 开始加载，silent=$silent, isLoadingMore=$isLoadingMore")
        if (isLoadingMore) {
            logger.w("loadFirstPage(), 已有加载任务在进行，跳过")
            return
        }
        isLoadingMore = true
        logger.d("loadFirstPage(), 设置isLoadingMore=true")
        if (!silent && !loadingDialog.isShowing) {
            loadingDialog.show()
        }
        logger.d("loadFirstPage(), 准备调用录音分页接口，pageNo=$pageNo, pageSize=$pageSize")
        lifecycleScope.launch {
            try {
                val messages = userRecordingRepository.getUserMessages(pageNo, pageSize)
                hasMoreData = messages.size >= pageSize
                val messagesWithSeparators = insertTimeSeparators2(this@AIChatActivity, ArrayList(messages))
                userMessageAdapter?.let { adapter ->
                    adapter.messages.clear()
                    adapter.notifyDataSetChanged()
                    adapter.appendMessages(messagesWithSeparators)
                    val itemCount = adapter.messages.size
                    if (itemCount > 0) {
                        binding.recyclerView.scrollToPosition(itemCount - 1)
                    }
                }
                // Taken from the last raw memo in the order the repository returned them, not from
                // the sorted list with separators; an empty page gives 0.
                lastMessageTime = messages.lastOrNull()?.timestamp ?: 0

                // 更新内存缓存
                cachedMessages = messagesWithSeparators
                cacheTimeMillis = System.currentTimeMillis()
                cacheLastTime = lastMessageTime
                pageNo += 1
            } catch (e: Exception) {
                logger.e("loadFirstPage(), failed: ${e.message}")
            } finally {
                isLoadingMore = false
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
            }
        }
    }
    
    /**
     * 设置用户消息页面的输入框UI
     */
    private fun setupUserMessageInputUI() {
        // Memo mode takes voice input only: the text box, send button and mode button are hidden
        // and the voice button gets its memo-recording label.
        logger.d("setupUserMessageInputUI(), 设置用户消息页面输入框UI")
        
        // 隐藏文本输入框，显示按住说话按钮
        binding.inputEdit.visibility = View.GONE
        binding.btnSend.visibility = View.GONE
        binding.btnInputMode.visibility = View.GONE // 隐藏输入模式按钮
        binding.btnVoice.visibility = View.VISIBLE
        
        // 设置按住说话按钮提示
        binding.btnVoice.text = "按住说话记录"
        
        // 确保输入框区域可见
        binding.inputBar.post {
            // Posted so the bar is redrawn after the visibility changes above have been applied.
            binding.inputBar.invalidate()
        }
    }
    
    /**
     * 设置滚动监听器，直接加载
     */
    private fun setupScrollListener() {
        // 清除之前的监听器
        binding.recyclerView.clearOnScrollListeners()
        
        // clearOnScrollListeners just before this removes every scroll listener on the list, so
        // repeated switches never stack duplicate paging listeners.
        logger.d("setupScrollListener(), 开始设置滚动监听")
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                
                // 只在用户消息模式且向上滚动时触发加载更多
                if (chatMode != ChatSourceType.USER_MESSAGE) {
                    return
                }
                
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                
                // dy < 0表示用户向上滑动(回到更早的消息)
                val isScrollingUp = dy < 0
                
                logger.d("滚动监听 - dy: $dy, firstVisible: $firstVisiblePosition, isScrollingUp: $isScrollingUp, isLoadingMore: $isLoadingMore, hasMoreData: $hasMoreData")
                
                // 当满足以下条件时触发加载：
                // 1. 正在向上滚动
                // 2. 滚动到顶部附近
                // 3. 没有正在加载数据
                // 4. 还有更多数据
                if (isScrollingUp && firstVisiblePosition <= 0 && !isLoadingMore && hasMoreData) {
                    logger.d("满足加载条件 - 向上滑动到顶部")
                    
                    // 检查是否真的滚动到了顶部
                    val firstChild = layoutManager.findViewByPosition(firstVisiblePosition)
                    // The first visible row must sit within 100 px of the list's top, so a load
                    // starts only when the top is actually in view.
                    if (firstChild != null && firstChild.top <= 100) { // 允许少量误差
                        logger.d("触发加载更多 - 已到达顶部区域")
                        
                        // 最终确认条件
                        if (!isLoadingMore && hasMoreData && chatMode == ChatSourceType.USER_MESSAGE) {
                            isLoadingMore = true
                            if (!loadingDialog.isShowing) {
                                loadingDialog.show()
                            }
                            
                            // 加载更早的消息
                            logger.d("loadOlderMessages(), loading page $pageNo")
                            lifecycleScope.launch {
                                try {
                                    val messages = userRecordingRepository.getUserMessages(pageNo, pageSize)
                                    // Only an empty page stops paging. A short page still moves
                                    // pageNo on, so the following scroll asks for the next page,
                                    // and an empty reply to that one sets hasMoreData false.
                                    if (messages.isEmpty()) {
                                        // 没有更多数据，停止加载
                                        hasMoreData = false
                                    } else {
                                        val messagesWithSeparators = insertTimeSeparators2(this@AIChatActivity, ArrayList(messages))
                                        userMessageAdapter?.let { adapter ->
                                            adapter.messages.addAll(0, messagesWithSeparators)
                                            adapter.notifyDataSetChanged()
                                        }
                                        pageNo += 1
                                    }
                                } catch (e: Exception) {
                                    logger.e("loadOlderMessages(), failed: ${e.message}")
                                } finally {
                                    isLoadingMore = false
                                    if (loadingDialog.isShowing) {
                                        loadingDialog.dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                
                // 只在用户消息模式下处理
                if (chatMode != ChatSourceType.USER_MESSAGE) {
                    return
                }
                
                // 当滚动停止时，记录当前位置
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                    val firstVisiblePosition = layoutManager?.findFirstVisibleItemPosition() ?: -1
                    
                    logger.d("滚动停止 - firstVisible: $firstVisiblePosition, itemCount: ${recyclerView.adapter?.itemCount}")
                }
            }
        })
        
        logger.d("setupScrollListener(), 滚动监听设置完成")
    }

    /**
     * 刷新聊天历史消息
     */
    fun refreshChatHistory(fromChatDetails: Boolean, force: Boolean) {
        // onStart shows the dialog only when fromChatDetails is true. onSuccess always dismisses
        // the dialog, ignores the data while the memo list is showing, and otherwise copies coach
        // and finance and shows the history or the first-meet message.
        chatViewModel.fetchChatHistoryMessages(
            onStart = {
                if (fromChatDetails && !loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            },
            onSuccess = { message, hasLog ->
                // 数据加载完成，隐藏加载对话框
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }

                // 如果处于用户消息模式，不更新RecyclerView
                if (chatMode == ChatSourceType.USER_MESSAGE) {
                    return@fetchChatHistoryMessages
                }
                coach = AIChatViewModel.currentCoach; finance = AIChatViewModel.currentFinance

                if (message != null && message.isNotEmpty()) {
                    chatAdapter.refreshMessages(message, fromChatDetails)
                    // Posted so the jump to the last message happens after the refreshed list has
                    // been laid out.
                    binding.recyclerView.post {
                        binding.recyclerView.scrollToPosition(chatAdapter.messages.size - 1)
                    }
                } else {
                    chatAdapter.addFirstMeetMessage()
                }
            },
            onFail = { code, msg, _ ->
                if (fromChatDetails && loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                ActivityResultHandler(false, this, 0)(code, msg)
                chatAdapter.addFirstMeetMessage()
            }
        )
    }

    /**
     * 观察聊天数据
     */
    private fun observeChatData() {
        // 获取头像URL
        val avatar = UserCache.getAgentAvatar()
        // A cached avatar is used straight away. Otherwise it is fetched by agent id in the
        // background; a blank result or any exception leaves the adapter's default avatar in
        // place.
        if (avatar.isNotEmpty()) {
            chatAdapter.avatarUrl = avatar
        } else {
            // 使用系统缓存的 agentId 查询代理头像
            val agentId = SystemCache.getAgentId()
            if (agentId.isNotEmpty()) {
                // 异步加载头像（不影响默认头像显示）
                lifecycleScope.launch {
                    try {
                        // A missing config or avatar becomes an empty string and is ignored by the
                        // blank check below.
                        val url = chatViewModel.fetchAgentUserConfig(agentId)?.avatar ?: ""
                        if (url.isNotBlank()) {
                            UserCache.saveAgentAvatar(url)
                            chatAdapter.avatarUrl = url
                            chatAdapter.notifyDataSetChanged()
                        }
                    } catch (_: Exception) {}
                }
            }
        }
        
        // 如果需要跳过AI聊天数据加载，直接返回
        if (skipAIChatLoad) {
            // Returning here skips both the cached history and the network refresh, because the
            // memo list is already showing.
            logger.d("observe(), 跳过AI聊天数据加载，直接进入消息列表模式")
            UserActionLogger.log("跳过AI聊天数据加载，直接进入消息列表模式")
            return
        }
        
        // 检查内存缓存是否有效
        val cachedMessages = AIChatViewModel.messageList
        val cachedCoach = AIChatViewModel.currentCoach
        val cachedFinance = AIChatViewModel.currentFinance
        val lastSyncTime = AIChatViewModel.lastSyncTime
        val currentTime = System.currentTimeMillis()
        
        // A hit needs messages, coach and finance all non-null and the last sync less than 5
        // minutes ago; it shows the cached data first and then refreshes without a dialog.
        if (cachedMessages != null && cachedCoach != null && cachedFinance != null && 
            currentTime - lastSyncTime < 5 * 60 * 1000L) {
            
            // 内存缓存命中，先显示缓存数据
            coach = cachedCoach
            finance = cachedFinance
            
            if (cachedMessages.isNotEmpty()) {
                chatAdapter.refreshMessages(list = cachedMessages, isAddAll = false)
                binding.recyclerView.post {
                    val itemCount = chatAdapter.itemCount
                    if (itemCount > 0) {
                        // Scrolls smoothly to the last item, and only once the list has been laid
                        // out with the cached messages.
                        binding.recyclerView.smoothScrollToPosition(itemCount - 1)
                    }
                }
            } else {
                // 缓存消息为空时显示第一次见面的消息
                chatAdapter.addFirstMeetMessage()
            }
            
            // 静默后台拉取最新数据
            UserActionLogger.log("AI聊天页面", "内存缓存命中, 后台静默刷新")
            logger.d("observe(), 内存缓存命中, 静默刷新后台拉取最新数据")
            refreshChatHistory(fromChatDetails = false, force = true)
            return
        }
        
        // 如果列表没有缓存消息，则添加首次见面消息
        if (chatAdapter.messages.size > 1) {
            val message = chatAdapter.messages.toList()
            chatAdapter.refreshMessages(list = message, isAddAll = false)
        } else {
            // 一进入即显示首次见面消息
            chatAdapter.addFirstMeetMessage()
            // 后台拉取数据
            refreshChatHistory(true, false)
        }
    }

    fun scrollToBottom() {
        // Posted so the count is read after pending layout; with no adapter attached it returns
        // without scrolling.
        binding.recyclerView.post {
            val count = binding.recyclerView.adapter?.itemCount ?: return@post
            if (count > 0) {
                binding.recyclerView.scrollToPosition(count - 1)
            }
        }
    }

    fun sendMessage(text: String) {
        // Checks run in this order: empty text, a reply still loading, then a free-chat limit card
        // as the last item; each failure shows a toast and sends nothing.
        if (TextUtils.isEmpty(text)) {
            MediaHelper.showToast(R.string.input_content_is_not_empty, false)
            return
        }
        UserActionLogger.log("发送AI消息", text)  // 记录AI消息发送
        if (chatAdapter.messages.lastOrNull()?.type == ChatMessageType.LOADING) {
            MediaHelper.showToast(R.string.please_wait_last_question_complete, false)
            return
        }
        val lastMessage = chatAdapter.messages.lastOrNull()
        if (lastMessage?.type == ChatMessageType.RECEIVED_VIP) {
            MediaHelper.showToast(R.string.the_number_of_free_chats_today_has_been_used_up, false)
            return
        }

        // 保存当前引用消息用于发送
        val currentQuote = quotedMessage?.let { msg ->
            QuotedMessage(
                id = msg.id,
                text = msg.text ?: "",
                isFromUser = msg.type == ChatMessageType.SENT
            )
        }

        // 清除引用预览
        clearQuote()

        // 如果有引用内容，在消息前添加引用格式
        val finalMessage = if (currentQuote != null) {
            "「${currentQuote.text}」\n$text"
        } else {
            text
        }

        chatViewModel.sendMessages(finalMessage,
            onStart = {
                AIChatSendMessageAction(this, text, currentQuote)(it)
                if (!loadingDialog.isShowing) {
                    loadingDialog.show()
                }
            },
            onSuccess = {
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                AIChatEventHandler(this, 2)(it)

                val lastMessage = chatAdapter.messages.lastOrNull()
                when (lastMessage?.type) {
                    ChatMessageType.RECEIVED_VIP -> { 
                        MediaHelper.showToast(R.string.the_number_of_free_chats_today_has_been_used_up, false)
                    }
                    ChatMessageType.LOADING -> {
                        MediaHelper.showToast(R.string.please_wait_last_question_complete, false)
                    }
                    else -> {}
                }
            },
            onVip = {
                loadingDialog.dismiss()
                AIChatLazyFactory(this, 0)()
                MediaHelper.showToast(R.string.the_number_of_free_chats_today_has_been_used_up, false)
            },
            onFail = { _, _ ->
                if (loadingDialog.isShowing) {
                    loadingDialog.dismiss()
                }
                chatAdapter.removeLoading()
            }
        )
    }

    /**
     * 展示引用内容预览
     */
    fun showQuotePreview(message: String) {
        // 隐藏软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden first, so it does not sit on top of the full-screen translucent
        // dialog.
        imm.hideSoftInputFromWindow(binding.inputEdit.windowToken, 0)

        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        val dialogView = layoutInflater.inflate(R.layout.dialog_quote_preview, null)
        dialog.setContentView(dialogView)

        // 设置文本内容
        dialogView.findViewById<TextView>(R.id.tvContent).text = message

        // 关闭按钮点击事件
        dialogView.findViewById<View>(R.id.tvClose).setOnClickListener {
            dialog.dismiss()
        }

        // 点击外部关闭
        dialogView.findViewById<View>(R.id.rootContainer).setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun onDestroy() {
        // The keyboard listener is removed from the root view's tree observer, the same observer
        // it was added to in onCreate.
        super.onDestroy()
        // 移除键盘监听，避免内存泄漏
        keyboardLayoutListener?.let { listener ->
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        keyboardLayoutListener = null
        
        // 清理适配器资源
        chatAdapter.messages.clear()
    }

    fun clearQuote() {
        // Resets the quote state and hides and empties the preview bar, so the next send goes out
        // without a quote.
        quotedMessage = null
        binding.quotePreview.visibility = View.GONE
        binding.tvQuoteText.text = ""
    }

    // 展示录音警告
    fun showRecordingWarning() {
        // The warning swaps the recording and bubble areas for the warning area. The delayed
        // dismiss reads recordingDialog when it fires, 1500 ms later, so whatever dialog is set at
        // that moment is the one closed.
        recordingDialog?.let { dialog ->
            // 隐藏录音区域和气泡区域，显示警告区域
            dialog.findViewById<View>(R.id.recordingContainer)?.visibility = View.GONE
            dialog.findViewById<View>(R.id.bubbleContainer)?.visibility = View.GONE
            dialog.findViewById<View>(R.id.warningContainer)?.visibility = View.VISIBLE

            // 1.5秒后自动关闭蒙版
            binding.root.postDelayed({
                recordingDialog?.dismiss()
            }, 1500)
        }
    }
}
