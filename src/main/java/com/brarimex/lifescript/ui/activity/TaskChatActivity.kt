/*
 * Runs a chat screen for one task. It reads the task id, goal id and name from the launching
 * intent, hands the ids to TaskChatViewModel, and then loadData feeds history, suggestions and
 * errors back through callbacks into AIChatMessageAdapter. Sending goes through sendMessage, which
 * treats a trailing LOADING item in the adapter as a one-request-at-a-time lock and folds any
 * quoted message into the text sent to the view model. Input switches between a text field and a
 * hold-to-talk voice button, and a global layout listener scrolls the list to the end on each
 * keyboard report. Suggested tasks open a grid dialog of Compose items that can pin a shortcut or
 * open PrettyHabitActivity, and the return from that activity refreshes the list.
 */
package com.brarimex.lifescript.ui.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.GridLayout
import android.widget.TextView
import androidx.activity.ComponentDialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import chat.model.ChatMessage
import chat.model.ChatMessageType
import chat.model.QuotedMessage
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.lifescript.R
import com.brarimex.lifescript.databinding.ActivityAiChatBinding
import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter
import com.brarimex.lifescript.util.IflytekSpeechRecognizer
import com.brarimex.lifescript.viewmodel.TaskChatViewModel
import com.brarimex.logger.interfaces.Logger
import com.brarimex.lifescript.ui.activity.AppGlobals
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.internal.Ref

class TaskChatActivity : Hilt_TaskChatActivity<ActivityAiChatBinding>() {

    companion object {
        private const val TAG = "TaskChatActivity"
    }

    override fun getViewBinding(): ActivityAiChatBinding = ActivityAiChatBinding.inflate(layoutInflater)

    override fun onCreated() {}

    @Inject
    lateinit var logger: Logger

    private val viewModel by viewModels<TaskChatViewModel>()
    // Built by TaskChatLambda's default kind with the screen's callbacks.
    val adapter by lazy { TaskChatLambda(this, 3).invoke() as AIChatMessageAdapter }
    @Inject
    lateinit var userPreferences: IflytekSpeechRecognizer
    // 引用状态
    var currentQuote: ChatMessage? = null
    var previewDialog: Dialog? = null

    /** 延迟执行的动作，由 TaskChatRunnable 的其他 kind 执行一次 */
    var delayedAction: Runnable? = null

    /**
     * Runs the stored action at most once, because it is cleared right after running; a null
     * action does nothing.
     */
    fun runDelayedAction() {
        delayedAction?.run()
        delayedAction = null
    }
    // Hold-to-talk state (VoiceTouchListener mode 1)
    var initialY = 0f
    var isCanceled = false
    private var isKeyboardVisible = false
    private var keyboardHeight = 0f
    private var layoutListener: KeyboardVisibilityListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing extras fall back to 0 and an empty name. The ids go into the view model here,
        // and loadData runs last in onCreate, so its requests see them.
        val taskId = intent.getIntExtra("task_id", 0)
        val taskName = intent.getStringExtra("task_name") ?: ""
        val userGoalId = intent.getIntExtra("user_goal_id", 0)

        Log.d(TAG, "onCreate(), taskId=$taskId, userGoalId=$userGoalId, taskName=$taskName")

        // 补充：赋值 ViewModel 参数
        viewModel.taskId = taskId
        viewModel.userGoalId = userGoalId

        // RecyclerView
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // 使用全局缓存的头像
        val cachedAvatar = UserCache.getAgentAvatar()
        // An empty cached avatar leaves the adapter's own avatarUrl untouched.
        if (cachedAvatar.isNotEmpty()) {
            adapter.avatarUrl = cachedAvatar
        }

        // 关闭按钮
        binding.ivClose.setOnClickListener { finish() }

        // 切换输入模式（文字/语音）
        binding.btnInputMode.setOnClickListener {
            showVoiceButton = !showVoiceButton
            applyInputModeUI()
        }

        // 语音按钮 - 使用按压说话，释放识别的方式
        binding.btnVoice.setOnTouchListener(VoiceTouchListener(this, 1))

        // 发送按钮
        binding.btnSend.setOnClickListener { sendMessage(binding.inputEdit.text.toString().trim()) }

        // 回车发送
        binding.inputEdit.setOnEditorActionListener { _, _, _ ->
            sendMessage(binding.inputEdit.text.toString().trim())
            true
        }

        // 关闭引用
        binding.ivQuoteClose.setOnClickListener { clearQuote() }
        binding.tvQuoteText.setOnClickListener {
            currentQuote?.let { showQuotePreview(it.text ?: "") }
        }

        val rootView = binding.root

        // The callback is posted to the root view, so the flag update and the scroll run on a
        // later main-thread turn, after the layout that triggered the report. Every report scrolls
        // to the end, even when the flag does not change. The listener is detached again in
        // onDestroy.
        layoutListener = KeyboardVisibilityListener(
            rootView = rootView,
            previousHeight = Ref.IntRef(),
            callback = { isVisible ->
                binding.root.post {
                    if (isVisible && !isKeyboardVisible) {
                        isKeyboardVisible = true
                    }
                    if (!isVisible && isKeyboardVisible) {
                        isKeyboardVisible = false
                    }
                    scrollToBottom()
                }
            },
            // Mode 1 is this screen (AIChatActivity is 0); both detect the keyboard the same way.
            mode = 1
        ).also { rootView.viewTreeObserver.addOnGlobalLayoutListener(it) }

        loadData()
    }

    internal fun loadData() {
        Log.d(TAG, "loadData() called")
        viewModel.loading(
            onStart = {

            },
            onTaskFirst = {
            },
            onFail = {
                AppGlobals.showToast(it)
            },
            onHistory = { list ->
                list.forEach {
                    // History items are appended one by one, and each queues a posted scroll, so
                    // the list ends on the newest item.
                    adapter.addMessage(it)
                    scrollToBottom()
                }
            },
            onSuggestion = {
                if (it != null) {
                    // A null suggestion list shows no dialog.
                    showQuickAddDialog(it)
                }
            },
            onComplete = {
                scrollToBottom()
            },
        )
    }

    /**
     * The whole list is rebound on any result from the launched activity, including a cancel.
     */
    val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            adapter.notifyDataSetChanged()
        }

    /**
     * Set in the send failure callback, to the typed text without the quote prefix, and by the
     * dictation socket, to the text recognised so far.
     */
    var pendingText = ""

    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) {
            AppGlobals.showToast(R.string.permission_required, false)
        }
    }

    // --- 引用相关 ---
    private fun clearQuote() {
        currentQuote = null
        binding.quotePreview.visibility = View.GONE
        binding.tvQuoteText.text = ""
    }

    fun sendMessage(text: String) {
        if (text.isEmpty()) {
            AppGlobals.showToast(R.string.input_content_is_not_empty, false)
            return
        }
        UserActionLogger.log("发送任务消息", text)

        // 如果最后一条消息是 LOADING 状态，说明有一个进行中的请求
        val lastMsg = adapter.messages.lastOrNull()
        // A trailing LOADING item, added by showLoading below and removed in both view model
        // callbacks, marks a request still in flight. A second send is then refused, and the input
        // is not cleared.
        val isLastMsgLoading = lastMsg?.type == ChatMessageType.LOADING
        if (isLastMsgLoading) {
            AppGlobals.showToast(R.string.please_wait_last_question_complete, false)
            return
        }

        binding.inputEdit.text?.clear()

        // The quote is copied before clearQuote nulls currentQuote. isFromUser is true only when
        // the quoted message was one the user sent.
        val quotedMessage = currentQuote?.let {
            QuotedMessage(
                id = it.id,
                text = it.text ?: "",
                isFromUser = it.type == ChatMessageType.SENT
            )
        }

        clearQuote()

        adapter.addMessage(
            ChatMessage(
                UUID.randomUUID().toString(),
                ChatMessageType.SENT,
                text,
                quotedMessage = quotedMessage
            )
        )
        adapter.showLoading()
        scrollToBottom()

        // The view model gets the quote inlined in corner brackets on its own line. For example,
        // quote "Buy milk" with text "done" becomes 「Buy milk」, a newline, then done. The bubble
        // shown keeps only the plain text and carries the quote separately.
        val msgText = quotedMessage?.let { quotedMessage ->
            "「${quotedMessage.text}」\n$text"
        } ?: text

        // Both callbacks remove the loading item first, which lifts the in-flight guard above so
        // the user can send again.
        viewModel.sendMessage(
            msgText,
            onStart = {
            },
            onSuccess = {
                adapter.removeLoading()
                adapter.addMessage(it)
                scrollToBottom()
            },
            onFail = { errorMessage ->
                adapter.removeLoading()
                AppGlobals.showToast(errorMessage)
                scrollToBottom()
                pendingText = text
            }
        )
    }

    private fun showQuickAddDialog(list: List<SuggestedTask>) {
        // a ComponentDialog gives its window the lifecycle owners that the ComposeViews below need
        val dialog = ComponentDialog(this)
        val view = layoutInflater.inflate(R.layout.dialog_quick_add_shortcut, null)
        dialog.setContentView(view)
        dialog.window?.let {
            // Width is 90% of the screen, e.g. 972 px on a 1080 px wide display. The transparent
            // window background leaves only the layout's own background visible.
            it.setLayout(
                (resources.displayMetrics.widthPixels * 0.9f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val container = view.findViewById<GridLayout>(R.id.gridContainer)

        // One ComposeView per suggested task is added to the grid. Each task's bundle is built
        // once and shared by the pin lookup, the pin toggle and the open action; the first value
        // of the repeat detection result is passed in to build it.
        list.forEach { suggestedTask ->

            val bundle = PrettyHabitActivity.getBundle(
                suggestedTask,
                HabitRepeatDetector.detectRepeat(suggestedTask.remindersText).first
            )

            ComposeView(this).apply {
                setContent {
                    // The pin state is looked up with the bundle's contents as the key.
                    val isPinned =
                        ShortcutManager.isShortcutPinned(this@TaskChatActivity, ShortcutManager.bundleKey(bundle))
                    // Opening launches PrettyHabitActivity through startActivityLauncher and then
                    // dismisses the dialog.
                    ShortcutIconItem(
                        task = suggestedTask,
                        isPinned = isPinned,
                        onToggle = {
                            ShortcutManager.togglePinShortcut(this@TaskChatActivity, bundle)
                        },
                        onOpen = {
                            onPreviewOptionSelected(bundle)
                            dialog.dismiss()
                        }
                    )
                }
            }.also { composeView ->
                container.addView(composeView)
            }
        }

        view.findViewById<TextView>(R.id.tvClose).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun onPreviewOptionSelected(bundle: Bundle?) {
        // A null bundle starts the activity with no extras. Going through the launcher means the
        // return rebinds the list.
        val intent = Intent(this, PrettyHabitActivity::class.java).apply {
            bundle?.let {
                putExtras(it)
            }
        }
        startActivityLauncher.launch(intent)
    }

    /**
     * 收起软键盘，并以全屏对话框显示引用内容
     */
    fun showQuotePreview(text: String) {

        // The keyboard is hidden before the translucent full-screen dialog opens. Tapping either
        // the close view or the root container dismisses it.
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.inputEdit.windowToken, 0)

        val dialog = Dialog(this, android.R.style.Theme_Translucent_NoTitleBar)
        val view = layoutInflater.inflate(R.layout.dialog_quote_preview, null)
        dialog.setContentView(view)

        view.findViewById<TextView>(R.id.tvContent).text = text
        view.findViewById<View>(R.id.tvClose).setOnClickListener { dialog.dismiss() }
        view.findViewById<View>(R.id.rootContainer).setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    fun scrollToBottom() {
        // Posted so it runs after pending adapter changes are laid out. The count check avoids
        // scrolling to position -1 on an empty list.
        binding.recyclerView.post {
            if (adapter.itemCount > 0) {
                binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)
            }
        }
    }

    /**
     * false means text input. Every assignment reapplies the input UI through applyInputModeUI.
     */
    private var showVoiceButton = false
        set(value) {
            field = value
            applyInputModeUI()
        }

    override fun onDestroy() {
        super.onDestroy()
        // The layout listener is detached so it stops posting scrolls for a destroyed screen, and
        // the adapter's message list is emptied.
        layoutListener?.let {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null
        adapter.messages.clear()
    }

    private fun applyInputModeUI() {

        // Voice mode hides the text field and the keyboard. Text mode shows and focuses the field
        // and asks for the keyboard with SHOW_IMPLICIT, which the system may decline.
        if (showVoiceButton) {
            // 收起键盘
            binding.inputEdit.isVisible = false
            binding.btnVoice.isVisible = true

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.inputEdit.windowToken, 0)

        } else {
            // 显示键盘
            binding.inputEdit.isVisible = true
            binding.btnVoice.isVisible = false

            // 自动弹出软键盘
            binding.inputEdit.requestFocus()
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.inputEdit, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}
