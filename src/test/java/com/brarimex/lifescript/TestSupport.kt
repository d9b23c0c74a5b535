package com.brarimex.lifescript

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.ServicePath
import com.brarimex.stub.StubServer
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The replacement server, started once for the test run; the app's one URL setting points at it.
 * Touch it in @BeforeClass: the application reads the setting when it is created.
 */
object TestServer {
    val server: StubServer by lazy {
        StubServer(0).start().also { System.setProperty(ServicePath.SERVER_URL_PROPERTY, it.baseUrl()) }
    }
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

/** A JSON call to the replacement server, with the user's token if given; returns the response body. */
fun post(path: String, json: String, token: String? = null, method: String = "POST"): String = OkHttpClient().newCall(
    Request.Builder().url(TestServer.server.baseUrl() + path)
        .method(method, if (method == "GET") null else json.toRequestBody("application/json".toMediaType()))
        .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
).execute().body!!.string()

/** The data member of the server's envelope. */
fun data(json: String): JsonElement = JsonParser.parseString(json).asJsonObject["data"]
