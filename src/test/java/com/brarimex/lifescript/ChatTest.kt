package com.brarimex.lifescript

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.cache.SystemCache
import com.brarimex.lifescript.app.PushClickHandler
import com.brarimex.lifescript.ui.activity.AIChatActivity
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.NewPhoneNumberActivity
import com.brarimex.lifescript.ui.activity.TaskChatActivity
import com.brarimex.lifescript.ui.activity.PrettyHabitActivity
import android.widget.GridLayout
import androidx.core.content.pm.ShortcutManagerCompat
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertFalse
import chat.model.ChatMessageType
import com.brarimex.lifescript.viewmodel.AIChatViewModel
import com.google.gson.JsonParser
import com.umeng.message.entity.UMessage
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The AI coach chat (J30), opened as a coach push opens it, for a device user who logs in with "start journey". */
@RunWith(RobolectricTestRunner::class)
class ChatTest : ScreenTest() {
    @Before
    fun freshChatCache() {
        // The view model keeps the last chat, and the chat its memos, in companions for 5 minutes; each test is another user.
        AIChatViewModel.messageList = null
        AIChatActivity.cachedMessages = null
    }

    private val http = OkHttpClient()

    /** The conversations the chat host holds for this user under the app's agent key, as JSON. */
    private fun conversations(userId: String, key: String = SystemCache.getAgentToken()) = JsonParser.parseString(http.newCall(
        Request.Builder().url((TestServer.server.baseUrl() + "v1/conversations").toHttpUrl().newBuilder()
            .addQueryParameter("user", userId).addQueryParameter("limit", "20").build())
            .header("Authorization", key).build()
    ).execute().body!!.string()).asJsonObject["data"].asJsonArray

    private fun messages(userId: String, conversationId: String, key: String = SystemCache.getAgentToken()) = JsonParser.parseString(http.newCall(
        Request.Builder().url((TestServer.server.baseUrl() + "v1/messages").toHttpUrl().newBuilder()
            .addQueryParameter("user", userId).addQueryParameter("conversation_id", conversationId)
            .addQueryParameter("limit", "20").build())
            .header("Authorization", key).build()
    ).execute().body!!.string()).asJsonObject["data"].asJsonArray

    private lateinit var token: String
    private lateinit var userId: String
    private var goalId = 0

    /**
     * A device user with one goal (and, when [mobile] is given, a bound mobile) logs in through
     * "start journey"; a coach push is then tapped, and the chat it opens is returned.
     */
    private fun chatFromPush(device: String, mobile: String?, before: () -> Unit = {}): AIChatActivity {
        homeAfterLogin(device, mobile, before)
        PushClickHandler().launchApp(RuntimeEnvironment.getApplication(), UMessage(JSONObject(
            "{\"display_type\":\"notification\",\"body\":{\"title\":\"今日思考\",\"text\":\"t\",\"after_open\":\"go_app\"},\"extra\":{\"page\":\"coach\"}}"
        )))
        return startedChat()
    }

    /** The coach chat that the app has just started, opened with the app's intent. */
    private fun startedChat(): AIChatActivity {
        val intent = awaitStartedActivity()!!
        assertEquals(AIChatActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AIChatActivity::class.java, intent).also { opened += it }.setup().get()
    }

    private fun homeAfterLogin(device: String, mobile: String?, before: () -> Unit): MainActivity {
        consentedFreshInstall(device)
        val login = data(post("app-api/member/auth/device-login", "{\"deviceCode\":\"$device\"}")).asJsonObject
        token = login["accessToken"].asString
        userId = login["userId"].asString
        goalId = data(post("app-api/lifescript/user-goal/select", "{\"goalId\":1}", token)).asInt
        if (mobile != null) {
            post("app-api/member/auth/send-sms-code", "{\"mobile\":\"$mobile\",\"scene\":1}")
            post("app-api/member/user/update-mobile", "{\"mobile\":\"$mobile\",\"code\":\"${TestServer.server.lastSmsCode(mobile)}\"}", token, "PUT")
        }
        before()
        return startJourney(opened)
    }

    /** The texts of the chat rows as laid out on screen, top to bottom. */
    private fun rows(chat: AIChatActivity): List<String> {
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            (if (row.findViewById<View>(R.id.tv_all_plan) != null) "VIP:" else "") +
                listOf(R.id.textSent, R.id.textReceived, R.id.tv_title, R.id.tv_discount_name, R.id.text_user_sent)
                    .mapNotNull { row.findViewById<TextView>(it)?.takeIf { v -> v.visibility == View.VISIBLE }?.text?.toString() }
                    .joinToString("|")
        }
    }

    private fun send(chat: AIChatActivity, text: String) {
        chat.findViewById<EditText>(R.id.inputEdit).setText(text)
        chat.findViewById<View>(R.id.btnSend).performClick()
    }

    @Test
    fun coachAnswersEachMessageInOneConversation() {
        val chat = chatFromPush("chat-dev-1", "13700137001")
        assertTrue("first-meet card", awaitMain { rows(chat).any { it.contains("AI 人生教练") } })

        send(chat, "   ")
        assertEquals("输入内容不能为空", latestToastText())

        send(chat, "我想每天早起跑步")
        assertTrue("first reply", awaitMain { rows(chat).count { it.isNotEmpty() && !it.contains("AI 人生教练") } >= 2 })
        // the reply, long-pressed, is quoted in the next message
        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        val replied = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.textReceived) }.last()
        val reply = replied.text.toString()
        replied.performLongClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tvQuote).performClick()
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.quotePreview).visibility)
        send(chat, "可是早上总起不来")
        assertTrue("second reply", awaitMain { rows(chat).count { it.isNotEmpty() && !it.contains("AI 人生教练") } >= 4 })

        val shown = rows(chat).filter { it.isNotEmpty() && !it.contains("AI 人生教练") }
        assertEquals("我想每天早起跑步", shown[0])
        assertEquals("可是早上总起不来", shown[2])
        assertEquals("", chat.findViewById<EditText>(R.id.inputEdit).text.toString())

        // the voice button is shown beside the text field; the first hold of two seconds sends what was recognised
        shadowOf(chat.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val voice = chat.findViewById<View>(R.id.btnVoice)
        assertTrue(voice.isShown && chat.findViewById<View>(R.id.inputEdit).isShown)
        microphone(64000)
        touch(voice, MotionEvent.ACTION_DOWN)
        assertTrue("heard", awaitMain { ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvRecognizedText)?.text?.toString() == "语音 2.00 秒" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(voice, MotionEvent.ACTION_UP)
        ShadowAudioRecord.clearSource()
        assertTrue("third reply", awaitMain { rows(chat).count { it.isNotEmpty() && !it.contains("AI 人生教练") } >= 6 })
        // a press of 0.3 s is too short: the recording dialog warns, then closes itself
        touch(voice, MotionEvent.ACTION_DOWN)
        val recording = ShadowDialog.getLatestDialog()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        touch(voice, MotionEvent.ACTION_UP)
        assertTrue(recording.isShowing && recording.findViewById<View>(R.id.warningContainer).isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertFalse(recording.isShowing)

        // The host stored the turns in one conversation, and its answers are the ones shown.
        val convs = conversations(userId)
        assertEquals(1, convs.size())
        val stored = messages(userId, convs[0].asJsonObject["id"].asString)
        assertEquals(listOf("我想每天早起跑步", "「$reply」\n可是早上总起不来", "语音 2.00 秒"), stored.map { it.asJsonObject["query"].asString })
        assertEquals(stored.map { it.asJsonObject["answer"].asString }, listOf(shown[1], shown[3], rows(chat).filter { it.isNotEmpty() }.last()))
    }

    @Test
    fun freeQuotaUsedUpShowsVipCardThatOpensPlans() {
        val chat = chatFromPush("chat-dev-2", "13700137002") {
            // Today's five free chats are already used.
            repeat(5) { post("app-api/lifescript/consume", "{\"messageContent\":\"早安 $it\"}", token) }
        }
        assertTrue("first-meet card", awaitMain { rows(chat).any { it.contains("AI 人生教练") } })
        assertTrue("plans loaded", awaitMain { chat.finance != null })

        send(chat, "今天该做什么")
        // The card offers the recommended plan.
        assertTrue("VIP card", awaitMain { rows(chat).lastOrNull { it.isNotEmpty() } == "VIP:年度会员" })
        assertEquals("今日免费次数已用完", latestToastText())
        assertTrue("the sent bubble stays", rows(chat).contains("今天该做什么"))
        // Nothing reached the chat host.
        assertEquals(0, conversations(userId).size())

        // A further message is refused while the card is last.
        send(chat, "再问一次")
        assertTrue(rows(chat).none { it == "再问一次" })

        val list = chat.findViewById<RecyclerView>(R.id.recyclerView)
        (0 until list.childCount).firstNotNullOf { list.getChildAt(it).findViewById<View>(R.id.tv_all_plan) }.performClick()
        assertEquals(AllPayPlanActivity::class.java.name, awaitStartedActivity()!!.component!!.className)
    }

    @Test
    fun mobileNotBoundOpensPhoneBinding() {
        val chat = chatFromPush("chat-dev-3", null)
        val next = awaitStartedActivity()!!
        assertEquals(NewPhoneNumberActivity::class.java.name, next.component!!.className)
        assertEquals("ai_chat", next.getStringExtra("key_from"))
        assertEquals("请先绑定手机号", latestToastText())
        assertTrue(rows(chat).any { it.contains("AI 人生教练") })
    }

    /** A user with one task on the home screen taps it; returns the coaching chat the tap opens. */
    private fun taskChatFromHome(device: String, mobile: String): TaskChatActivity {
        val main = homeAfterLogin(device, mobile) {
            post("app-api/lifescript/task/add", "{\"userGoalId\":$goalId,\"taskName\":\"每天早起跑步\"}", token)
        }
        assertTrue(awaitMain { main.homeFragment.taskAdapter.itemCount == 1 })
        val taskId = main.homeFragment.taskAdapter.tasks[0].id
        // a tap (down, up) on the task row
        val rows = main.findViewById<RecyclerView>(R.id.rcv_task).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_task)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) row.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10f, 10f, 0))
        val intent = awaitStartedActivity()!!
        assertEquals(TaskChatActivity::class.java.name, intent.component!!.className)
        assertEquals(taskId, intent.getIntExtra("task_id", 0))
        return Robolectric.buildActivity(TaskChatActivity::class.java, intent).also { opened += it }.setup().get()
    }

    @Test
    fun tappingAHomeTaskOpensItsCoachingChat() {
        val chat = taskChatFromHome("chat-dev-4", "13700137004")
        val taskId = chat.intent.getIntExtra("task_id", 0)

        // the habits that the task coach suggests come up for quick adding, one item each
        val habits = JsonParser.parseString(http.newCall(Request.Builder()
            .url(TestServer.server.baseUrl() + "app-api/lifescript/task/$taskId/0/suggested?userGoalId=$goalId")
            .header("Authorization", SystemCache.getTaskAgentToken()).build()).execute().body!!.string()).asJsonObject["data"].asJsonArray
        assertTrue(habits.size() >= 2)
        assertTrue("quick add", awaitMain { ShadowDialog.getLatestDialog()?.findViewById<GridLayout>(R.id.gridContainer)?.childCount == habits.size() })
        val grid = ShadowDialog.getLatestDialog().findViewById<GridLayout>(R.id.gridContainer)
        // the line under the second habit's title pins it to the launcher, opening its preview
        val second = grid.getChildAt(1)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) second.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 12f, second.height - 12f, 0))
        val pinned = ShortcutManagerCompat.getShortcuts(chat, ShortcutManagerCompat.FLAG_MATCH_PINNED).single()
        assertEquals(habits[1].asString, pinned.shortLabel)
        assertEquals(PrettyHabitActivity::class.java.name, pinned.intent.component!!.className)
        assertEquals(habits[1].asString, pinned.intent.getStringExtra(PrettyHabitActivity.KEY_TITLE))
        // the first habit's title opens its preview
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) grid.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 12f, 12f, 0))
        val preview = awaitStartedActivity()!!
        assertEquals(PrettyHabitActivity::class.java.name, preview.component!!.className)
        assertEquals(habits[0].asString, preview.getStringExtra(PrettyHabitActivity.KEY_TITLE))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        chat.findViewById<EditText>(R.id.inputEdit).setText("下雨天怎么办")
        chat.findViewById<View>(R.id.btnSend).performClick()
        assertTrue("reply", awaitMain { chat.adapter.messages.any { it.type == ChatMessageType.RECEIVED_CONTENT } })
        // the task coach (its own agent key, one conversation per user and task) holds the turn,
        // and its answer is the one shown
        assertEquals(0, conversations(userId).size())
        val convs = conversations("${userId}_$taskId", SystemCache.getTaskAgentToken())
        assertEquals(1, convs.size())
        val stored = messages("${userId}_$taskId", convs[0].asJsonObject["id"].asString, SystemCache.getTaskAgentToken())
        assertEquals(listOf("下雨天怎么办"), stored.map { it.asJsonObject["query"].asString })
        assertEquals(stored[0].asJsonObject["answer"].asString, chat.adapter.messages.first { it.type == ChatMessageType.RECEIVED_CONTENT }.text)
    }

    @Test
    fun holdingTheVoiceButtonSendsTheRecognisedText() {
        microphone(64000) // two seconds
        val chat = taskChatFromHome("chat-dev-5", "13700137005")
        val taskKey = "${userId}_${chat.intent.getIntExtra("task_id", 0)}"
        shadowOf(chat.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO) // the user allows the microphone
        chat.findViewById<View>(R.id.btnInputMode).performClick()
        val voice = chat.findViewById<TextView>(R.id.btnVoice)
        // held: the microphone streams to dictation, the text so far shows above the button
        touch(voice, MotionEvent.ACTION_DOWN)
        assertEquals("松开 发送", voice.text.toString())
        assertTrue("recognised", awaitMain { chat.previewDialog?.findViewById<TextView>(R.id.tvRecognizedText)?.text?.toString() == "语音 2.00 秒" })
        // released: the text is sent to the task coach, and the recording was kept as a WAV
        touch(voice, MotionEvent.ACTION_UP)
        assertEquals("按住说话", voice.text.toString())
        assertTrue("reply", awaitMain { chat.adapter.messages.any { it.type == ChatMessageType.RECEIVED_CONTENT } })
        assertEquals("语音 2.00 秒", chat.adapter.messages.first { it.type == ChatMessageType.SENT }.text)
        assertEquals(44L + 64000, chat.userPreferences.audioFile!!.length())
        val convs = conversations(taskKey, SystemCache.getTaskAgentToken())
        assertEquals(listOf("语音 2.00 秒"), messages(taskKey, convs[0].asJsonObject["id"].asString, SystemCache.getTaskAgentToken())
            .map { it.asJsonObject["query"].asString })
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun theCoachIconShowsADotForAnUnreadNoteAndOpeningTheCoachMarksItRead() {
        fun unread() = data(post("app-api/lifescript/daily-summary/unread-count", "", token, "GET")).asInt
        var summary = ""
        val main = homeAfterLogin("chat-dev-6", "13700137006") {
            // yesterday the user talked with the coach; this morning the coach wrote its note into that conversation
            val key = data(post("app-api/agent/info?agentId=lifescript-coach", "", method = "GET")).asJsonObject["agentAppKey"].asString
            post("v1/chat-messages", "{\"query\":\"晚安\",\"user\":\"$userId\",\"response_mode\":\"blocking\",\"inputs\":{}}", key)
            TestServer.server.advanceClock(Duration.ofDays(1))
            val conv = conversations(userId, key)[0].asJsonObject["id"].asString
            summary = messages(userId, conv, key).last().asJsonObject["answer"].asString
            token = deviceToken("chat-dev-6")
            assertEquals(1, unread())
        }
        val home = opened.last()
        val dot = main.findViewById<View>(R.id.view_coach_red_dot)
        assertTrue("dot", awaitMain { dot.visibility == View.VISIBLE })
        // the coach icon opens the coach; the note is shown, and the server counts it read
        main.findViewById<View>(R.id.tv_ai).performClick()
        val chat = startedChat()
        assertTrue("summary shown", awaitMain { rows(chat).contains(summary) })
        assertTrue("read", pollUntil { unread() == 0 })
        // back on the main screen, the dot is gone
        home.pause().resume()
        assertTrue("dot cleared", awaitMain { dot.visibility == View.GONE })
    }

    @Test
    fun holdingTheMemoButtonSavesAMemoThatTheFeedShowsLast() {
        val main = homeAfterLogin("chat-dev-8", "13700137008") {
            post("app-api/lifescript/user-recording/create", "{\"audioUrl\":\"${TestServer.server.baseUrl()}files/r/1.wav\",\"recognizedText\":\"备忘 1\",\"type\":1}", token)
        }
        fun memos() = data(post("app-api/lifescript/user-recording/list", "", token, "GET")).asJsonArray
        // the coach icon, then the chat's record icon: the memo feed
        main.findViewById<View>(R.id.tv_ai).performClick()
        val chat = startedChat()
        assertTrue("coach loaded", awaitMain { chat.coach != null })
        chat.findViewById<View>(R.id.iv_recording).performClick()
        assertTrue("feed", awaitMain { rows(chat).lastOrNull() == "备忘 1" })
        // held for two seconds: the recording is uploaded and saved with its text, and shown last
        shadowOf(chat.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val voice = chat.findViewById<TextView>(R.id.btnVoice)
        assertEquals("按住说话记录", voice.text.toString())
        microphone(64000)
        touch(voice, MotionEvent.ACTION_DOWN)
        assertTrue("heard", awaitMain { chat.recognizedText == "语音 2.00 秒" })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(voice, MotionEvent.ACTION_UP)
        ShadowAudioRecord.clearSource()
        assertEquals("正在上传录音...", latestToastText())
        assertTrue("saved", awaitMain { memos().size() == 2 })
        assertEquals(setOf("备忘 1", "语音 2.00 秒"), memos().map { it.asJsonObject["recognizedText"].asString }.toSet())
        assertTrue("shown last", awaitMain { rows(chat).lastOrNull() == "语音 2.00 秒" })
    }

    @Test
    fun theMemoViewShowsMemosCachedForFiveMinutesAtOnce() {
        fun memo(text: String) = post("app-api/lifescript/user-recording/create",
            "{\"audioUrl\":\"${TestServer.server.baseUrl()}files/r/1.wav\",\"recognizedText\":\"$text\",\"duration\":61,\"type\":1}", token)
        fun shown(chat: AIChatActivity) = chat.userMessageAdapter!!.messages.mapNotNull { it.text }.filter { it.startsWith("备忘") }
        /** The chat's record icon switches to the memos: what shows at once. */
        fun memos(chat: AIChatActivity): List<String> {
            assertTrue("coach loaded", awaitMain { chat.coach != null })
            chat.findViewById<View>(R.id.iv_recording).performClick()
            return shown(chat)
        }
        val first = chatFromPush("chat-dev-7", "13700137007") { memo("备忘 1"); memo("备忘 2") }
        // the chat opened again as the push opened it
        fun reopen() = Robolectric.buildActivity(AIChatActivity::class.java, first.intent).also { opened += it }.setup().get()
        assertEquals(emptyList<String>(), memos(first))
        assertTrue(awaitMain { shown(first).size == 2 })
        memo("备忘 3")
        // within five minutes the memos loaded before show at once, and the new one follows from the server
        val second = reopen()
        assertEquals(listOf("备忘 1", "备忘 2"), memos(second))
        assertTrue("refreshed", awaitMain { shown(second) == listOf("备忘 1", "备忘 2", "备忘 3") })
        // five minutes on, nothing shows until the server answers
        AIChatActivity.cacheTimeMillis -= 5 * 60 * 1000
        val third = reopen()
        assertEquals(emptyList<String>(), memos(third))
        assertTrue("loaded", awaitMain { shown(third).size == 3 })
    }
}
