package com.brarimex.lifescript

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.widget.Button
import com.brarimex.lifescript.ui.fragment.RecordingFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.ui.activity.AIChatActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** The voice memos: the memo feed (J31) and hold-to-talk capture (J32, B13–B15). */
@RunWith(RobolectricTestRunner::class)
class VoiceTest : ScreenTest() {
    @Before
    fun freshFeedCache() {
        AIChatActivity.cachedMessages = null
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
    }

    private fun recordings(token: String) = data(post("app-api/lifescript/user-recording/list", "", token, "GET")).asJsonArray

    /** The memo feed rows as shown: the memo texts, and "|" for a time separator. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 20000)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.text_user_sent)?.text?.toString() ?: "|"
        }
    }

    /** The very intent with which the recording overlay opens the memo feed. */
    private fun openFeed(main: MainActivity): AIChatActivity {
        val intent = Intent(main, AIChatActivity::class.java)
            .putExtra("switch_to_user_message", true).putExtra("from_recording_fragment", true)
        return Robolectric.buildActivity(AIChatActivity::class.java, intent).also { opened += it }.setup().get()
    }

    @Test
    fun memoFeedPagesThroughTheUsersRecordings() {
        val (main, _) = homeWithGoals(opened, "voice-dev-1", listOf(1)) { token, _ ->
            // twelve memos, the last six eleven minutes after the first six
            for (i in 1..12) {
                if (i == 7) TestServer.server.advanceClock(Duration.ofMinutes(11))
                post("app-api/lifescript/user-recording/create",
                    "{\"audioUrl\":\"${TestServer.server.baseUrl()}files/r/$i.wav\",\"recognizedText\":\"备忘 $i\",\"duration\":${60 + i},\"type\":1}", token)
            }
        }
        val feed = openFeed(main)
        val list = feed.findViewById<RecyclerView>(R.id.recyclerView)
        // the newest page of ten, oldest first, a time line before it and at the eleven-minute gap
        val firstPage = listOf("|", "备忘 3", "备忘 4", "备忘 5", "备忘 6", "|") + (7..12).map { "备忘 $it" }
        assertTrue("first page", awaitMain { rows(list) == firstPage })
        val holder = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("1:03", holder.findViewById<TextView>(R.id.tv_audio_duration).text.toString())
        assertEquals("按住说话记录", feed.findViewById<TextView>(R.id.btnVoice).text.toString())

        // scrolling back to the top brings the older page in front
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 300)
        list.scrollBy(0, -100000)
        assertTrue("older page", awaitMain { rows(list).take(3) == listOf("|", "备忘 1", "备忘 2") })
        assertEquals(listOf("|", "备忘 1", "备忘 2") + firstPage, rows(list))
    }

    @Test
    fun holdToTalkRecognisesUploadsSavesAndPlaysBack() {
        microphone(64000) // two seconds
        val (main, token) = homeWithGoals(opened, "voice-dev-2", listOf(1))
        val overlay = main.supportFragmentManager.fragments.filterIsInstance<RecordingFragment>().single()
        val button = main.findViewById<View>(R.id.fl_recording_container)
        val shown = main.findViewById<TextView>(R.id.tv_recognized_text)

        // held without the microphone permission: it is asked for and nothing records
        touch(button, MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.GONE, main.findViewById<View>(R.id.mask_view).visibility)
        touch(button, MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(main).lastRequestedPermission?.requestedPermissions?.single())
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)

        // hold the record button: it streams the microphone to recognition
        touch(button, MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertTrue("recognised", awaitMain { shown.text.toString() == "语音 2.00 秒" })
        assertTrue("text hidden while held", shown.isShown)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(button, MotionEvent.ACTION_UP)

        // on release the recording is uploaded and saved for the user with its text
        assertTrue("saved", awaitMain { recordings(token).size() == 1 })
        val saved = recordings(token)[0].asJsonObject
        assertEquals("语音 2.00 秒", saved["recognizedText"].asString)
        val wav = OkHttpClient().newCall(Request.Builder().url(saved["audioUrl"].asString).build()).execute().body!!.bytes()
        assertEquals("RIFF", String(wav, 0, 4))
        assertEquals(44 + 64000, wav.size)
        assertEquals("语音 2.00 秒", shown.text.toString())

        // then it plays back from the signed address
        assertTrue(awaitMain { overlay.recordingUrl?.startsWith(saved["audioUrl"].asString + "?expires=") == true })
        val play = main.findViewById<Button>(R.id.bottom_card_recording_button)
        play.performLongClick()
        // the player's clock runs on the app's clock: let it move on while waiting
        assertTrue("played", awaitMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            play.text.toString() == "  0:02  录音"
        })
    }

    @Test
    fun aSilentOrShortPressSavesNothing() {
        microphone(0)
        val (main, token) = homeWithGoals(opened, "voice-dev-3", listOf(1))
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val button = main.findViewById<View>(R.id.fl_recording_container)
        // a tap is no long press: nothing starts
        touch(button, MotionEvent.ACTION_DOWN)
        touch(button, MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // held, but the microphone stays silent: nothing is recognised and nothing saved
        touch(button, MotionEvent.ACTION_DOWN)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        touch(button, MotionEvent.ACTION_UP)
        assertEquals("说话时间太短", latestToastText())
        Thread.sleep(1000)
        assertEquals(0, recordings(token).size())
    }
}
