package com.brarimex.lifescript

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.ServicePath
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.SelectStageActivity
import com.brarimex.lifescript.ui.activity.StartLoginActivity
import com.brarimex.lifescript.ui.activity.TargetDetailActivity
import com.brarimex.lifescript.ui.dialog.PhotoPickerDialog
import com.brarimex.stub.StubServer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The replacement server, started once for the test run; the app's one URL setting points at it.
 * Touch it in @BeforeClass: the application reads the setting when it is created.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer(0).start().also { System.setProperty(ServicePath.SERVER_URL_PROPERTY, it.baseUrl()) }
    }
}

/** A test of the app's screens: the server runs before the application is created, and the screens a test opened are closed after it. */
abstract class ScreenTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    protected val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeOpened() = closeAll(opened)
}

/** A fresh install that has accepted the privacy policy, logged out, with its own device id. */
fun consentedFreshInstall(deviceId: String) {
    val app = RuntimeEnvironment.getApplication()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
    UserCache.clear()
    DeviceCache.setAgreePrivacy(true)
    DeviceCache.setFirstInstall(false)
}

/** Runs the main looper, giving the network real time, until [done] holds (about 10 s at most). */
fun awaitMain(done: () -> Boolean): Boolean {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(100)
    }
    return false
}

/** Lets timers run (the assessment countdown ticks every 3 s) while the server answers, until [done] holds. */
fun pollUntil(done: () -> Boolean): Boolean {
    repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
    }
    return false
}

/** The next activity the app starts (skipping intents that name no activity, such as permission requests). */
fun awaitStartedActivity(): Intent? {
    val app = RuntimeEnvironment.getApplication()
    var next: Intent? = null
    awaitMain {
        next = shadowOf(app).nextStartedActivity?.takeIf { it.component != null }
        next != null
    }
    return next
}

/** The app keeps a static list of open activities (its warm-start check): close what a test opened. */
fun closeAll(controllers: List<ActivityController<*>>) {
    controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    // The app's data store outlives the test's application: leave a fresh install behind, or the next
    // application (its consent migrated back) calls the server before its test has set a device id.
    DeviceCache.setAgreePrivacy(false)
    DeviceCache.setFirstInstall(true)
}

/** The text of the latest toast; the app's toasts carry a custom view. */
fun latestToastText(): String? {
    shadowOf(Looper.getMainLooper()).idle()
    fun text(view: View?): String? = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { text(view.getChildAt(it)) }
        else -> null
    }
    return ShadowToast.getTextOfLatestToast()?.takeIf { it.isNotEmpty() } ?: text(ShadowToast.getLatestToast()?.view)
}

/** A call to the replacement server (a JSON body, none for GET), as the user of [token] if given; returns the answer's text. */
fun post(path: String, json: String, token: String? = null, method: String = "POST"): String = OkHttpClient().newCall(
    Request.Builder().url(TestServer.server.baseUrl() + path)
        .method(method, if (method == "GET") null else json.toRequestBody("application/json".toMediaType()))
        .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
).execute().body!!.string()

/** The `data` of an answer in the server's envelope. */
fun data(json: String): JsonElement = JsonParser.parseString(json).asJsonObject["data"]

/** The access token of [device]'s user (device login on the server). */
fun deviceToken(device: String): String =
    data(post("app-api/member/auth/device-login", "{\"deviceCode\":\"$device\"}")).asJsonObject["accessToken"].asString

/** Opens the start screen and taps "start journey"; returns the main screen it opens. */
fun startJourney(opened: MutableList<ActivityController<*>>): MainActivity {
    val start = Robolectric.buildActivity(StartLoginActivity::class.java).also { opened += it }.setup().get()
    start.findViewById<View>(R.id.tv_let_go).performClick()
    val intent: Intent = awaitStartedActivity()!!
    assertEquals(MainActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(MainActivity::class.java, intent).also { opened += it }.setup().get()
}

/**
 * A device whose user already runs the given catalogue goals, the last with the given tasks, logs in through
 * "start journey"; [before] runs first with the user's token and goal ids. Returns the home screen and the token.
 */
fun homeWithGoals(
    opened: MutableList<ActivityController<*>>, device: String, templateIds: List<Int>, tasks: List<String> = emptyList(),
    before: (token: String, goalIds: List<Int>) -> Unit = { _, _ -> }
): Pair<MainActivity, String> {
    consentedFreshInstall(device)
    val token = deviceToken(device)
    val goalIds = templateIds.map { data(post("app-api/lifescript/user-goal/select", "{\"goalId\":$it}", token)).asInt }
    for (task in tasks) post("app-api/lifescript/task/add", "{\"userGoalId\":${goalIds.last()},\"taskName\":\"$task\"}", token)
    before(token, goalIds)
    return startJourney(opened) to token
}

/** Taps the home's "查看详情": the goal detail it opens. */
fun openGoalDetail(opened: MutableList<ActivityController<*>>, main: MainActivity): TargetDetailActivity {
    assertTrue(awaitMain { main.homeFragment.cachedItems.size >= 2 && main.findViewById<TextView>(R.id.tv_target_name).text.isNotEmpty() })
    main.findViewById<View>(R.id.tv_detail).performClick()
    val intent = awaitStartedActivity()!!
    assertEquals(TargetDetailActivity::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(TargetDetailActivity::class.java, intent).also { opened += it }.setup().get()
}

/** Opens the stage picker the app started with [intent], its stage-tips dialog (if any) closed. */
fun openStagePicker(opened: MutableList<ActivityController<*>>, intent: Intent): SelectStageActivity {
    val stages = Robolectric.buildActivity(SelectStageActivity::class.java, intent).also { opened += it }.setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    ShadowDialog.getLatestDialog()?.takeIf { it.ownerActivity == stages }?.dismiss()
    return stages
}

/** Opens an order for [plan] as the app would and pays it the only way there is: by code among the tests. */
fun paidOrder(token: String, plan: Int) {
    val order = data(post("app-api/pay/vip/open", "{\"productSetmealId\":$plan,\"channelCode\":\"wx_app\"}", token))
    assertTrue(TestServer.server.markOrderPaid(order.asJsonObject["payOrderId"].asLong))
}

/** Opens the gallery with [open] ("select" on the photo picker, if it shows) and picks new image files (name to colour) in [dir]. */
fun pickImages(dir: File, vararg images: Pair<String, Int>, open: () -> Unit): List<File> {
    // The gallery ignores an open within 0.6 s of the last one; its static clock outlives each test's own clock.
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    open()
    ShadowDialog.getShownDialogs().lastOrNull { it is PhotoPickerDialog && it.isShowing }?.findViewById<View>(R.id.tv_select)?.performClick()
    assertEquals(PictureSelectorSupporterActivity::class.java.name, awaitStartedActivity()?.component?.className)
    val files = images.map { (name, color) ->
        File(dir, name).apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
    SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(files.map { LocalMedia().apply { realPath = it.path } }))
    return files
}

/** A touch of [action] on [view], as a finger held on it. */
fun touch(view: View, action: Int) {
    view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 20f, 20f, 0))
}

/** The microphone gives [bytes] bytes of 16-bit audio, then silence. */
fun microphone(bytes: Int) {
    var left = bytes
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            val n = minOf(sizeInBytes, left)
            for (i in 0 until n) audioData[offsetInBytes + i] = ((left - i) * 31).toByte()
            left -= n
            if (n == 0) Thread.sleep(5)
            return n
        }
    })
}
