/*
 * Checks the goal share card, the share picker, the poster and review web pages and the
 * stage-upgrade animation, each as a Robolectric activity fed by TestServer data. Goals and task
 * progress are set up with homeWithGoals and direct post calls using a device token. Each screen
 * is then built from the intent the app starts and added to opened. Where the app waits on
 * coroutine delays, awaitWithClock advances the main looper in half-second steps. The chart test
 * draws under NATIVE graphics so real pixels can be read. The MediaStore inserts recorded by the
 * shadow ContentResolver count the saved pictures.
 */
package com.brarimex.lifescript

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media.DateUtils
import com.brarimex.lifescript.ui.activity.SharePickerActivity
import com.brarimex.lifescript.ui.activity.SharePresenter
import com.brarimex.lifescript.ui.activity.ShareTargetActivity
import com.brarimex.lifescript.ui.activity.StageUpgradeAnimationActivity
import com.brarimex.lifescript.ui.activity.WebActivity
import com.brarimex.lifescript.ui.view.GradientSeekBar
import com.brarimex.lifescript.util.H5Url
import com.github.mikephil.charting.charts.LineChart
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration

/** Sharing (J60–J62) and the stage-upgrade animation (J64). */
@RunWith(RobolectricTestRunner::class)
class SharingTest : ScreenTest() {
    /**
     * A getter, so every use reads the application of the test that is currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper in steps of simulated time (the app's coroutines wait with delay) until [done] holds. */
    private fun awaitWithClock(done: () -> Boolean): Boolean = awaitMain {
        // Each check first runs 500 ms of simulated main-looper time, so delayed work falls due
        // before done is evaluated.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); done()
    }

    /** Opens the share sheet of the card and taps the action of that title. */
    private fun share(card: ShareTargetActivity, title: String) {
        // The share button opens a sheet dialog whose actions are the TextViews in ll_share_items.
        card.findViewById<View>(R.id.tv_share).performClick()
        // first throws when no action has that title, and the cast fails if a child is not a
        // TextView.
        val items = ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.ll_share_items)
        (0 until items.childCount).map { items.getChildAt(it) as TextView }.first { it.text == title }.performClick()
    }

    /**
     * Robolectric records each insert on the shadow resolver; only those into external images are
     * kept, one per saved picture.
     */
    private fun mediaStoreImages() = shadowOf(app.contentResolver).insertStatements
        .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }.map { it.contentValues }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun goalCardDrawsItsChartAndIsCopiedSavedSharedAndShownAsQrCode() {
        // the goal's achieve rate moved on two days
        val main = homeWithGoals(opened, "device-j60", listOf(2), listOf("每周读一本", "写读书笔记")) { token, _ ->
            val tasks = data(post("app-api/lifescript/user-goal/detail", "{}", token)).asJsonObject["userGoalTaskResp"].asJsonArray
            // The first task goes to 50 %, then the server clock moves a day on, so the second
            // update to 100 % lands on another day.
            post("app-api/lifescript/task/update", "{\"id\":${tasks[0].asJsonObject["id"].asInt},\"stageProgress\":50}", token, "PUT")
            TestServer.server.advanceClock(Duration.ofDays(1))
            // A token is fetched again for the same device after the clock change.
            post("app-api/lifescript/task/update", "{\"id\":${tasks[1].asJsonObject["id"].asInt},\"stageProgress\":100}", deviceToken("device-j60"), "PUT")
        }.first
        // The goal's daily stats from the server; entries with an empty stageName are dropped
        // before reading the rates.
        val stats = data(post("app-api/lifescript/user-goal/data", "{\"userGoalId\":${main.homeFragment.lastGoalId}}", deviceToken("device-j60")))
            .asJsonObject["goalStatList"].asJsonArray.map { it.asJsonObject }.filter { it["stageName"].asString.isNotEmpty() }
        // These rates, in server order, are the points the card's chart must draw.
        val values = stats.map { it["achieveRate"].asFloat }
        // the goal detail's 分享目标 opens the card with the goal's chart
        val detail = openGoalDetail(opened, main)
        val share = detail.findViewById<TextView>(R.id.tv_share)
        assertEquals("分享目标", share.text.toString())
        // Waits until the detail screen holds the same rates as the server, so the card opened
        // from it has data to show.
        assertTrue("detail loaded", awaitMain { detail.achieveRateValues == values })
        share.performClick()
        val intent = awaitStartedActivity()!!
        assertEquals(ShareTargetActivity::class.java.name, intent.component!!.className)
        val card = Robolectric.buildActivity(ShareTargetActivity::class.java, intent).also { opened += it }.setup().get()
        // One simulated second lets the card load its data before any text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("一年读完24本书", card.findViewById<TextView>(R.id.tv_title).text.toString())
        // The date shows today in yyyy/MM/dd, taken from the real clock rather than the server's
        // advanced one.
        assertEquals(DateUtils.millisToString(System.currentTimeMillis(), "yyyy/MM/dd"), card.findViewById<TextView>(R.id.tv_date).text.toString())
        val average = card.findViewById<TextView>(R.id.tv_average)
        // The expected text is the plain mean of the rates formatted with average_archive; for
        // example, rates 50 and 100 give 75.
        assertEquals(card.getString(R.string.average_archive, values.average().toFloat()), average.text.toString())
        val orange = card.getColor(R.color.color_orange)
        assertEquals(orange, average.currentTextColor)

        // the chart draws a dot in the average's colour at each value given (x = index, y on 0..100), none above them
        val chart = card.findViewById<LineChart>(R.id.line_chart)
        // The chart is drawn into an ARGB bitmap so its pixels can be read; this needs the NATIVE
        // graphics mode.
        val drawn = Bitmap.createBitmap(chart.width, chart.height, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(drawn))
        // The viewport gives the content rectangle that the data points map into.
        val port = chart.viewPortHandler
        // Looks at the 11 by 11 pixel square around a point, clamped to the bitmap, for a strong
        // red, mid green and low blue pixel, the orange of the dots.
        fun orangeNear(x: Float, y: Float) = (-5..5).any { dx ->
            (-5..5).any { dy ->
                val px = drawn.getPixel((x + dx).toInt().coerceIn(0, drawn.width - 1), (y + dy).toInt().coerceIn(0, drawn.height - 1))
                Color.red(px) > 200 && Color.green(px) in 110..190 && Color.blue(px) < 90
            }
        }
        // x spreads the indexes evenly: with 3 values, index 1 sits at contentLeft plus half the
        // width. y puts 0 at the bottom and 100 at the top, so 50 lands halfway.
        values.forEachIndexed { i, v ->
            val x = port.contentLeft() + i / (values.size - 1f) * port.contentWidth()
            assertTrue("no dot for $v", orangeNear(x, port.contentBottom() - v / 100f * port.contentHeight()))
            // A row at 95 % of the height must have no orange dot, so dots sit at their values and
            // not at the top.
            assertFalse("dot above $v", orangeNear(x, port.contentBottom() - 0.95f * port.contentHeight()))
        }

        // download: a PNG in the album (MediaStore), then the sheet closes
        share(card, "下载")
        // The download action must toast the saved message and close the sheet.
        assertTrue(awaitMain { latestToastText() == "已保存到相册" })
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // single fails unless this is the only image inserted so far, and the insert must name a
        // PNG under Pictures/LifeScript.
        val saved = mediaStoreImages().single()
        assertTrue(saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".png"))
        assertEquals("Pictures/LifeScript", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH))

        // copy: the card's picture through the app's FileProvider on the clipboard
        share(card, "复制图片")
        assertTrue(awaitMain { latestToastText() == "图片已复制" })
        // The clipboard holds a content URI; its authority must be the app's FileProvider.
        val clip = (card.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).uri
        assertEquals("com.brarimex.lifescript.fileprovider", clip.authority)
        // The copied file is looked up directly in the cache dir by the URI's last segment.
        val copied = BitmapFactory.decodeFile(File(card.cacheDir, clip.lastPathSegment!!).path)
        val cardView = card.findViewById<View>(R.id.card_share)
        // The copied picture must have the card view's exact size in pixels.
        assertEquals(cardView.width to cardView.height, copied.width to copied.height)

        // Xiaohongshu: the card is saved for the note and the share SDK reports success
        share(card, "分享")
        // Success is read from the ShareTarget log tag, and the note's picture is the second
        // MediaStore insert.
        assertTrue(awaitMain { ShadowLog.getLogsForTag("ShareTarget").any { it.msg.startsWith("xhs share success") } })
        assertEquals(2, mediaStoreImages().size)

        // QR code: a dialog whose picture reads back as the share page
        share(card, "二维码")
        // The QR dialog's content root holds a single ImageView as its first child.
        val qr = ShadowDialog.getLatestDialog().window!!.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView
        // The code bitmap appears after a delay, so the test waits for a BitmapDrawable.
        assertTrue(awaitMain { qr.drawable is BitmapDrawable })
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // ZXing decodes the pixels as a pure barcode, which assumes the image holds only the code,
        // and the text must equal SHARE_URL.
        val text = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))), mapOf(DecodeHintType.PURE_BARCODE to true)).text
        assertEquals(SharePresenter.SHARE_URL, text)
    }

    @Test
    fun sharePickerSaysSharingIsNotOpenYet() {
        // J61: no screen starts the picker; it is opened on its own
        consentedFreshInstall("device-j61")
        // Built with no intent, because no screen starts it.
        val picker = Robolectric.buildActivity(SharePickerActivity::class.java).also { opened += it }.setup().get()
        // Both of these actions only toast and leave the picker open.
        for (id in listOf(R.id.ll_red_book, R.id.ll_album)) {
            picker.findViewById<View>(id).performClick()
            assertEquals("分享功能暂未开放", latestToastText())
            assertFalse(picker.isFinishing)
        }
        // The more action toasts a different text and closes the picker.
        picker.findViewById<View>(R.id.ll_more).performClick()
        assertEquals("敬请期待", latestToastText())
        assertTrue(picker.isFinishing)
    }

    @Test
    fun posterAndReviewOpenTheirPagesForTheGoal() {
        // J62: the goal detail's ivShare and tvComplete start WebActivity with these intents, for the user's goal
        consentedFreshInstall("device-j62")
        // Logs in straight on the server by device code and selects preset goal 1; the returned
        // user goal id goes into both URLs.
        val token = data(post("app-api/member/auth/device-login", "{\"deviceCode\":\"device-j62\"}")).asJsonObject["accessToken"].asString
        val goalId = data(post("app-api/lifescript/user-goal/select", "{\"goalId\":1}", token)).asInt
        // The poster URL carries source=3 and pageType=2, the review URL source=2.
        for (url in listOf("${H5Url.WORK_POSTER_URL}?id=$goalId&source=3&pageType=2", "${H5Url.REVIEW_URL}?id=$goalId&source=2")) {
            val page = Robolectric.buildActivity(WebActivity::class.java, WebActivity.packWebUrlIntentParams(url, WebActivity.DEFAULT_TITLE))
                .also { opened += it }.setup().get()
            // The page's content root must be the WebView itself, whose last loaded URL must be
            // the one passed in.
            val web = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            assertEquals(url, shadowOf(web).lastLoadedUrl)
            // A back press on the freshly loaded page must finish the activity.
            page.onBackPressedDispatcher.onBackPressed()
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun finishingAStageByEditingATaskPlaysTheUpgradeAnimation() {
        // J64: a task's edit button, progress to 100 %, confirm; the goal moves to its next stage
        val (main, token) = homeWithGoals(opened, "device-j64", listOf(2), listOf("每周读一本"))
        // The goal must show exactly one task row before it is edited.
        assertTrue(awaitMain { main.homeFragment.taskAdapter.itemCount == 1 })
        val rows = main.findViewById<RecyclerView>(R.id.rcv_task)
        // Laid out so the single row is bound and its edit button can be found.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_edit).performClick()
        val edit = ShadowDialog.getLatestDialog()
        edit.findViewById<EditText>(R.id.tv_task_name).setText("每周读两本")
        // Setting the seek bar to 100 must update the value label to 100% before confirming.
        edit.findViewById<GradientSeekBar>(R.id.gsk_progress).progress = 100
        assertEquals("100%", edit.findViewById<TextView>(R.id.tv_value).text.toString())
        edit.findViewById<View>(R.id.tv_confirm).performClick()
        var started: Intent? = null
        assertTrue("no animation", awaitWithClock {
            // Pops started intents in order until the animation's appears; generateSequence ends
            // at the first null, and intents before it are discarded.
            started = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull {
                it.component?.className == StageUpgradeAnimationActivity::class.java.name
            }
            started != null
        })
        // The server must hold the new name and 100 % progress; stageInfo is split on underscores
        // and its second part must be 4.
        val detail = data(post("app-api/lifescript/user-goal/detail", "{}", token)).asJsonObject
        val task = detail["userGoalTaskResp"].asJsonArray.single().asJsonObject
        assertEquals("每周读两本", task["taskName"].asString)
        assertEquals(100, task["stageProgress"].asInt)
        // its only task done, the goal is at 100 %: from its first stage to its last
        assertEquals(4, detail["stageInfo"].asString.split("_")[1].toInt())

        val animation = Robolectric.buildActivity(StageUpgradeAnimationActivity::class.java, started).also { opened += it }.setup().get()
        // The animation screen must show a drawable and stay open at first.
        assertNotNull(animation.findViewById<ImageView>(R.id.iv_stage_animation).drawable)
        assertFalse(animation.isFinishing)
        // After three simulated seconds it must have finished itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(animation.isFinishing)
    }
}
