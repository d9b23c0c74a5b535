/*
 * Drives the device-login flow under Robolectric against the test server. Activities are built
 * with Robolectric controllers and clicked, and the screen each one starts is read back. The
 * server is also called directly over OkHttp to confirm what the app stored. Every test starts
 * from the fresh, consented install made in setUp, writes any extra login state into UserCache and
 * DataUtils itself, and closes its controllers at the end. The main looper is idled by hand in
 * polling loops so that replies posted to it are handled.
 */
package com.brarimex.lifescript

import android.os.Looper
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.cache.UserCache
import com.brarimex.data.network.response.model.OAuth
import com.brarimex.data.util.DataUtils
import com.brarimex.lifescript.ui.activity.LauncherActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.StartLoginActivity
import com.brarimex.lifescript.ui.activity.UserInfoActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J03: "start journey" logs the device in on the replacement server and, with no goal yet, opens
 * onboarding.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceLoginTest : ScreenTest() {
    /**
     * Shared server instance; every direct request below is built on its baseUrl, so the app and
     * the test talk to the same data.
     */
    private val server = TestServer.server
    /**
     * Needed for shadowOf(app), which reads activities started from the application context rather
     * than from a single activity.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so all three tests start from the install made for "device-j03"; the
     * later two then overwrite the login with their own device's.
     */
    @Before
    fun setUp() = consentedFreshInstall("device-j03")

    @Test
    fun startJourneyLogsTheDeviceInAndOpensOnboarding() {
        // setup() takes the activity through create, start and resume, so the click below acts on
        // a fully shown screen.
        val controller = Robolectric.buildActivity(StartLoginActivity::class.java).setup()
        controller.get().findViewById<android.view.View>(R.id.tv_let_go).performClick()
        // awaitStartedActivity gives the next started intent or null, which is why the result is
        // asserted non-null before its component is read.
        val next = awaitStartedActivity()
        assertNotNull("no screen after device login", next)
        assertEquals(UserInfoActivity::class.java.name, next!!.component!!.className)
        assertTrue(UserCache.isLogin())
        // the server knows the token the app stored
        val token = UserCache.getOauthInfo()!!.accessToken
        // An empty POST carrying the stored token as a Bearer header; the reply contains "code":0
        // only if the server accepts that token.
        val body = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "app-api/lifescript/user")
                .post(okhttp3.RequestBody.create(null, ByteArray(0)))
                .header("Authorization", "Bearer $token").build()
        ).execute().body!!.string()
        // The whole body is the failure message, so a rejected token shows the server's reply.
        assertTrue(body, body.contains("\"code\":0"))
        // the app keeps a static list of open activities (its warm-start check): close this one
        closeAll(listOf(controller))
    }

    /** The login the server gives [device]. */
    private fun deviceLogin(device: String): OAuth {
        // Posts the device code as JSON; a reply with no body fails at the !! before parsing.
        val login = OkHttpClient().newCall(
            Request.Builder().url(server.baseUrl() + "app-api/member/auth/device-login")
                .post("{\"deviceCode\":\"$device\"}".toRequestBody("application/json".toMediaType())).build()
        ).execute().body!!.string()
        // Only the "data" member of the reply's JSON envelope is mapped to OAuth; the rest of the
        // envelope is dropped.
        return Gson().fromJson(JsonParser.parseString(login).asJsonObject["data"], OAuth::class.java)
    }

    @Test
    fun launcherPreloadsTheSystemCacheForALoggedInUser() {
        // A real login from the server, marked as logged in, is the precondition for the
        // launcher's preload.
        DataUtils.saveOAuth(deviceLogin("device-j01"))
        UserCache.setLogin(true)
        // Cleared so that a non-null area afterwards can only come from this launch.
        SystemCache.clear()
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Polls at most 100 rounds of 100 ms, about 10 s, idling the main looper each round so
        // server callbacks run; it stops as soon as the area is set.
        for (i in 0 until 100) {
            if (SystemCache.getArea() != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // agent config, agent info and area tree came from the server during the splash wait
        assertTrue(SystemCache.getAgentToken().isNotEmpty())
        assertTrue(SystemCache.getTaskAgentToken().isNotEmpty())
        assertNotNull(SystemCache.getArea())
        // Moves two seconds of main-looper time forward so the splash delay runs out and the
        // launcher starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        closeAll(listOf(controller))
    }

    @Test
    fun aSplashClosedWhileTheTokenIsRefreshedKeepsTheLogin() {
        val oauth = deviceLogin("device-j01-left")
        // An expiry one second in the past makes the stored token look stale, so the splash starts
        // a refresh.
        DataUtils.saveOAuth(oauth.copy(expiresTime = System.currentTimeMillis() - 1000))
        UserCache.setLogin(true)
        // the splash starts the refresh; the user leaves before its answer arrives
        val controller = Robolectric.buildActivity(LauncherActivity::class.java)
        // whileRequestsWait holds the server's replies while the block runs, so the activity is
        // destroyed before the refresh answer arrives.
        server.whileRequestsWait { controller.setup().pause().stop().destroy() }
        // Ten rounds of 100 ms give the held reply about one second to come back and be handled
        // after the screen is gone.
        for (i in 0 until 10) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The stored refresh token still equals the one from the login, so the late reply did not
        // clear the saved login.
        assertEquals(oauth.refreshToken, DataUtils.localOauth()?.refreshToken)
        closeAll(listOf(controller))
    }
}
