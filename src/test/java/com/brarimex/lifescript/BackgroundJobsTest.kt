/*
 * Robolectric tests that start the app's background jobs from their real triggers and check what
 * those jobs leave behind: log lines, files, started activities, dialogs, server records and
 * database rows. Most tests reach the logged-in main screen through the base class's
 * homeWithGoals, wait on asynchronous work with awaitMain, and then inspect ShadowLog, the log
 * files read by logText, or intents taken by nextStarted. State outlives a single test, so cleanup
 * happens at set points. The loggers are cleared before each test. The update test restores the
 * published APK and the UpdateController and DateUtils companions in a finally block. The crash
 * test puts CrashHandler's next handler back once it is done.
 */
package com.brarimex.lifescript

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import app.media.DateUtils
import com.alipay.sdk.app.EnvUtils
import com.brarimex.data.cache.SystemCache
import com.brarimex.data.ext.md5
import com.brarimex.data.network.log.CrashHandler
import com.brarimex.data.network.log.NetworkLogManager
import com.brarimex.data.network.log.UserActionLogger
import com.brarimex.data.room.model.AIChatSuggestion
import com.brarimex.data.room.model.UserInfo
import com.brarimex.data.room.repository.DatabaseRepository
import com.brarimex.data.room.repository.UserInfoRepository
import com.brarimex.data.util.DataUtils
import com.brarimex.lifescript.app.AppComponent
import com.brarimex.lifescript.app.LifeScriptApplication
import com.brarimex.lifescript.app.MultiBroadcastReceiver
import com.brarimex.lifescript.app.PushAliasCallback
import com.brarimex.lifescript.app.PushClickHandler
import com.brarimex.lifescript.app.WechatRegistrar
import com.brarimex.lifescript.app.update.UpdateController
import com.brarimex.lifescript.ui.activity.AIChatActivity
import com.brarimex.lifescript.ui.activity.LauncherActivity
import com.brarimex.lifescript.ui.activity.LoginRegisterActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.MfrMessageActivity
import com.brarimex.lifescript.ui.dialog.DownloadProgressDialog
import com.brarimex.lifescript.ui.dialog.StatusDialog
import com.microsoft.clarity.Clarity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.util.zip.ZipFile

/**
 * The background jobs B01–B12, B16, B18–B20, each started where the app starts it: the application's
 * start, consent and login, a push click, a broadcast, a 401 from the server, the media store.
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest : ScreenTest() {
    /**
     * This is the application Robolectric built for this test. The cast fails unless the manifest
     * names LifeScriptApplication.
     */
    private val app = RuntimeEnvironment.getApplication() as LifeScriptApplication
    /** The loggers keep their open files across the tests' applications: each test starts its own. */
    @Before
    fun ownLogFiles() {
        // Clearing both loggers here means logText only sees lines written during the current
        // test.
        UserActionLogger.clearAllLogs()
        NetworkLogManager.clearAllLogs()
    }

    /** The app's log files of one kind (user_action_logs, network_logs, crash_logs), joined. */
    private fun logText(kind: String) = File(app.getExternalFilesDir(null), "logs/$kind").listFiles().orEmpty()
        .sortedBy { it.name }.joinToString("\n") { it.readText() }

    /**
     * The click handlers route on extra.page. The page value is pasted into the JSON unescaped, so
     * it must not contain quotes or backslashes.
     */
    private fun pushMessage(page: String) = UMessage(JSONObject(
        "{\"display_type\":\"notification\",\"body\":{\"title\":\"今日思考\",\"text\":\"t\",\"after_open\":\"go_app\"},\"extra\":{\"page\":\"$page\"}}"
    ))

    /**
     * Returns the first started activity intent that matches, or null if awaitMain gives up first.
     */
    private fun nextStarted(match: (Intent) -> Boolean): Intent? {
        var found: Intent? = null
        // The sequence pops nextStartedActivity until it returns null. Any intents before the
        // match are consumed and lost, so a later call cannot see them. Each polling round drains
        // whatever has been started so far.
        awaitMain { found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull(match); found != null }
        return found
    }

    @Test
    fun appStartRegistersThirdPartySdksAndTheWechatRefreshReceiver() {
        // B20: PictureSelector, WeChat, Alipay and Xiaohongshu are registered as the application starts
        fun logged(tag: String, text: String) = ShadowLog.getLogsForTag(tag).any { it.msg.startsWith(text) }
        // Only the Xiaohongshu success line is waited for. The WeChat and Alipay lines are
        // expected to be logged by the time it appears.
        assertTrue("SDKs not registered", awaitMain { logged("XhsShareSdk", "registerXhsShare(), onSuccess()") })
        assertTrue(logged("WechatSdk", "registerWechat(), registered=") && logged("AlipaySdk", "registerApp(), env="))
        assertNotNull(WechatRegistrar.getInstance(app).wxApi)
        // The Alipay SDK must be set to its online environment, not the sandbox.
        assertEquals(EnvUtils.EnvEnum.ONLINE, EnvUtils.geEnv())
        // B18: WeChat's refresh broadcast reaches the receiver it registered, which registers the app again
        assertTrue(shadowOf(app).registeredReceivers.any {
            // The receiver is found by its type and by the refresh action in its filter, not by
            // registration order.
            it.broadcastReceiver is MultiBroadcastReceiver && it.intentFilter.hasAction(ConstantsAPI.ACTION_REFRESH_WXAPP)
        })
        app.sendBroadcast(Intent(ConstantsAPI.ACTION_REFRESH_WXAPP))
        // Delivery is queued on the main looper, so onReceive has not run until the looper is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowLog.getLogsForTag("WechatSdk").any { it.msg == "onReceive(), action=${ConstantsAPI.ACTION_REFRESH_WXAPP}" })
    }

    @Test
    fun consentedLoginRegistersPushReportsTheDeviceAndStartsCrashReportingAndAnalytics() {
        // B01, B10 (Bugly), B11, B16: the main screen starts the consent-gated SDKs once a user has logged in
        homeWithGoals(opened, "device-b01", listOf(1))
        val push = PushAgent.getInstance(app)
        // Waiting on both conditions ensures the consent-gated startup has run and the push SDK
        // has handed back a device token.
        assertTrue("push not registered", awaitMain { app.startupStarted && push.registrationId != null })
        // the main screen reads the device token 3 s later; the OAID falls back to the Android id after 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        val log = logText("user_action_logs")
        // The logged token must be the same one the push agent holds.
        assertTrue(log.contains("友盟Device Token: ${push.registrationId}"))
        for (sdk in listOf("Bugly", "Clarity", "友盟")) assertTrue(sdk, log.contains("$sdk 初始化成功"))
        assertTrue(log.contains("Clarity SDK初始化成功"))
        assertNotNull(Clarity.getCurrentSessionId())
        val token = DataUtils.localOauth()!!.accessToken
        // The server records the device id against the access token that reported it. Polling
        // allows the report to arrive asynchronously.
        assertTrue("device not reported", awaitMain { TestServer.server.reportedDeviceId(token) != null })
        // The reported id is the MD5 of the device code, never the raw code.
        assertEquals("device-b01".md5(), TestServer.server.reportedDeviceId(token))
        // B04: a failed alias is set again 2 s later by PushAliasSetter
        val userId = DataUtils.localOauth()!!.userId
        // This simulates the first alias attempt (attempt 0) failing, so the callback schedules a
        // retry.
        PushAliasCallback(app, userId, 0).onMessage(false, "network")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The retry logs attempt=1 and succeeds because the push agent in this test accepts the
        // alias.
        assertTrue(ShadowLog.getLogsForTag("UmengSdk").any { it.msg.startsWith("setAlias(), userId=$userId, attempt=1, isSuccess=true") })
    }

    @Test
    fun analyticsStaysOffForXiaomiStoreInstalls() {
        // B11: the install-source check in initClaritySdk
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.xiaomi.market", "com.xiaomi.market")
        // The Xiaomi install source is set before the call, so the install-source check sees it.
        app.initClaritySdk()
        assertTrue(logText("user_action_logs").contains("Clarity SDK初始化跳过 | 原因=小米渠道包"))
        assertFalse(logText("user_action_logs").contains("Clarity SDK初始化成功"))
    }

    @Test
    fun pushClicksOpenThePageNamedInTheirExtras() {
        homeWithGoals(opened, "device-b02", listOf(1))
        assertTrue(awaitMain { app.startupStarted })
        // B02: the click handler the app registered with the push SDK
        val handler = PushAgent.getInstance(app).notificationClickHandler
        // The click handler must be the app's own PushClickHandler, which means startup replaced
        // the SDK's default.
        assertTrue(handler is PushClickHandler)
        handler.handleMessage(app, pushMessage("coach"))
        // Page coach opens the AI chat directly.
        assertEquals(AIChatActivity::class.java.name, nextStarted { it.component != null }!!.component!!.className)
        handler.handleMessage(app, pushMessage("home"))
        // Page home, or presumably any page without its own route, goes through the launcher.
        assertEquals(LauncherActivity::class.java.name, nextStarted { it.component != null }!!.component!!.className)
        // B03: a vendor channel's click page reads the page from the message, or first from Huawei's extras
        fun vendorClick(intent: Intent): Intent {
            // The page is tracked in opened alongside the test's other activities.
            val page = Robolectric.buildActivity(MfrMessageActivity::class.java, intent).also { opened += it }.setup().get()
            // The click page only routes: it finishes itself in the same setup pass.
            assertTrue(page.isFinishing)
            return shadowOf(page).nextStartedActivity
        }
        val toAction = vendorClick(Intent(app, MfrMessageActivity::class.java).putExtra("body", pushMessage("action").raw.toString()))
        // Page action maps to tab index 1 of the main screen.
        assertEquals(1, toAction.getIntExtra("tab_index", -1))
        // Here the body says home but the content extra says me. The extra wins, giving tab index
        // 3.
        val toMe = vendorClick(Intent(app, MfrMessageActivity::class.java).putExtra("body", pushMessage("home").raw.toString())
            .putExtra("content", "{\"page\":\"me\"}"))
        assertEquals(3, toMe.getIntExtra("tab_index", -1))
        val toCoach = vendorClick(Intent(app, MfrMessageActivity::class.java).putExtra("body", pushMessage("coach").raw.toString()))
        assertEquals(AIChatActivity::class.java.name, toCoach.component!!.className)
        // Opening the main screen with the tab intent from the action page must select the action
        // tab.
        val main = Robolectric.buildActivity(MainActivity::class.java, toAction).also { opened += it }.setup().get()
        assertTrue(main.findViewById<RadioButton>(R.id.rb_action).isChecked)
    }

    @Test
    fun aNewerVersionIsOfferedDownloadedCheckedAndInstalled() {
        // B05, B06
        val apk = ByteArray(100_000) { (it % 251).toByte() }
        // Publishing version code 2 makes the installed build look outdated. The finally block
        // puts version 1 back so other tests see no update.
        TestServer.server.publishApk(2, "1.1.0", "新增成长镜头", apk)
        try {
            homeWithGoals(opened, "device-b05", listOf(1))
            // pendingUpdate is set once the version check has answered.
            assertTrue("no version check", awaitMain { DateUtils.pendingUpdate != null })
            assertTrue(app.getSharedPreferences("app_version", 0).getLong("last_check_time", 0L) > 0L)
            // The offer dialog is shown from the main screen's resume, so a pause and resume
            // brings it up.
            opened.last().pause().resume()
            val offer = ShadowDialog.getLatestDialog()
            assertTrue(offer is StatusDialog && offer.isShowing)
            assertEquals("v1.1.0", offer.findViewById<TextView>(R.id.tv_version).text.toString())
            assertEquals("新增成长镜头", offer.findViewById<TextView>(R.id.tv_update_log).text.toString())
            offer.findViewById<View>(R.id.tv_update_now).performClick()
            val progress = ShadowDialog.getLatestDialog()
            assertTrue(progress is DownloadProgressDialog)
            // downloaded and checked; the app may not install other apps yet, so the settings page asks for it
            assertNotNull(nextStarted { it.action == Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES })
            assertFalse(progress.isShowing)
            // The downloaded file must match the published bytes exactly.
            assertArrayEquals(apk, UpdateController.apkFile!!.readBytes())
            shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
            opened.last().pause().resume()
            // After permission is granted, the next resume starts the install view.
            val install = nextStarted { it.action == Intent.ACTION_VIEW }!!
            assertEquals("application/vnd.android.package-archive", install.type)
            // The file name carries the version code, here 2.
            assertTrue(install.data.toString().endsWith("lifescript-2.apk"))
        } finally {
            TestServer.server.publishApk(1, "1.0.0", "", ByteArray(1))
            // These companions persist across tests, so each is reset even if an assertion failed.
            DateUtils.pendingUpdate = null
            UpdateController.apkFile = null
            UpdateController.pendingVersion = null
            UpdateController.installTriggered = false
        }
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheCallRetried() {
        // B07: the home screen's calls carry an access token that the server has let expire
        val (main, _) = homeWithGoals(opened, "device-b07", listOf(1))
        val name = main.findViewById<TextView>(R.id.tv_target_name)
        assertTrue(awaitMain { name.text.isNotEmpty() })
        val goal = name.text.toString()
        val old = DataUtils.localOauth()!!.accessToken
        // Advancing the server clock three hours makes the current access token expire on the
        // server only.
        TestServer.server.advanceClock(Duration.ofHours(3))
        // Clearing the name means a non-empty name afterwards proves the goal was loaded again
        // after the refresh.
        name.text = ""
        opened.last().pause().resume()
        // This passes only once the stored token has changed and the reload has filled the name.
        assertTrue("no refresh", awaitMain { DataUtils.localOauth()?.accessToken.let { it != null && it != old } && name.text.isNotEmpty() })
        assertEquals(goal, name.text.toString())
        // The old token is now refused with code 401, and only the refreshed one is accepted.
        assertTrue(post("app-api/lifescript/user", "{}", old).contains("\"code\":401"))
        assertTrue(post("app-api/lifescript/user", "{}", DataUtils.localOauth()!!.accessToken).contains("\"code\":0"))
    }

    @Test
    fun aRejectedChatKeyIsFetchedAgain() {
        // B07: the chat host answers {"status":401}; the app fetches its agent key again and retries
        homeWithGoals(opened, "device-b07-chat", listOf(1))
        // The agent key arrives asynchronously after login.
        assertTrue(awaitMain { SystemCache.getAgentToken().isNotEmpty() })
        val key = SystemCache.getAgentToken()
        // Replacing the key with a value the chat host rejects makes the chat's first call return
        // status 401.
        SystemCache.saveAgentToken("Bearer revoked-key")
        // launchApp is called directly, without the click handler, to start the coach chat.
        PushClickHandler().launchApp(app, pushMessage("coach"))
        val chat = Robolectric.buildActivity(AIChatActivity::class.java, nextStarted { it.component != null })
            .also { opened += it }.setup().get()
        // The server hands back the same key, so equality with the saved key proves a fresh fetch.
        assertTrue("agent key not fetched again", awaitMain { SystemCache.getAgentToken() == key })
        assertFalse(chat.isFinishing)
    }

    @Test
    fun aFailedRefreshEndsTheLoginAndOpensLogin() {
        // B07: the refresh token has expired too; the coach chat's 401 sends the user to log in
        homeWithGoals(opened, "device-b07-expired", listOf(1))
        // Thirty-one days expires the refresh token as well as the access token, so the refresh
        // itself fails.
        TestServer.server.advanceClock(Duration.ofDays(31))
        PushClickHandler().launchApp(app, pushMessage("coach"))
        Robolectric.buildActivity(AIChatActivity::class.java, nextStarted { it.component != null }).also { opened += it }.setup()
        val login = nextStarted { it.component?.className == LoginRegisterActivity::class.java.name }
        assertNotNull("login not opened", login)
        // The login screen is told this was a logout rather than a fresh start.
        assertTrue(login!!.getBooleanExtra("params_user_logout", false))
        // The stored login has been cleared.
        assertNull(DataUtils.localOauth())
    }

    @Test
    fun actionsRequestsAndCrashesAreLoggedAndExported() {
        // B08, B09, B10
        homeWithGoals(opened, "device-b08", listOf(1))
        val actions = logText("user_action_logs")
        assertTrue(actions.contains("进入 引导页") && actions.contains("进入 主页"))
        val network = logText("network_logs")
        assertTrue(network.contains("/app-api/member/auth/device-login"))
        // The access token must not appear in the network log in Authorization form.
        assertFalse(network.contains("Bearer ${DataUtils.localOauth()!!.accessToken}"))
        // an uncaught exception is saved and handed on (here not to the next handler, which ends the process)
        val next = CrashHandler::class.java.getDeclaredField("defaultHandler").apply { isAccessible = true }
        val saved = next.get(CrashHandler)
        val handedOn = mutableListOf<Throwable>()
        // The real next handler would end the process, so a list collects what is handed on
        // instead.
        next.set(CrashHandler, Thread.UncaughtExceptionHandler { _, e -> handedOn += e })
        try {
            CrashHandler.uncaughtException(Thread("worker-b10"), IllegalStateException("日志测试崩溃"))
        } finally {
            // The real handler is restored even if the call throws, so later tests keep it.
            next.set(CrashHandler, saved)
        }
        // Exactly one throwable is handed on, and it is the original one.
        assertEquals("日志测试崩溃", handedOn.single().message)
        val crash = CrashHandler.getLatestCrashLog()!!
        assertTrue(crash.contains("线程: worker-b10") && crash.contains("IllegalStateException: 日志测试崩溃"))
        // exportLogs returns a zip file. Only its entry names are read.
        val entries = ZipFile(UserActionLogger.exportLogs()!!).use { zip -> zip.entries().toList().map { it.name } }
        assertTrue(entries.contains("device_info.txt"))
        // Each log kind appears as its own folder prefix in the archive.
        for (dir in listOf("user_action/", "network/", "crash/")) assertTrue(dir, entries.any { it.startsWith(dir) })
    }

    @Test
    fun networkLogsOlderThanAWeekAreRemoved() {
        // B09: the retention rule the application applies as it starts
        val dir = File(app.getExternalFilesDir(null), "logs/network_logs").apply { mkdirs() }
        // A file exactly seven days old is the boundary case and is kept.
        val week = File(dir, "network_log_${LocalDate.now().minusDays(7)}.txt").apply { writeText("kept") }
        // A file eight days old is past the limit and is removed.
        val older = File(dir, "network_log_${LocalDate.now().minusDays(8)}.txt").apply { writeText("old") }
        NetworkLogManager.cleanOldLogs()
        assertTrue(week.exists())
        assertFalse(older.exists())
    }

    /** The media store's images, newest first, as a gallery or the screenshot tool adds them. */
    class MediaImages : ContentProvider() {
        /**
         * Each row holds id, display name, data path and the date added in seconds, in that order.
         * addRow fills columns by position, so the app's projection must list them in that order.
         */
        val rows = mutableListOf<Array<Any>>()
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
            MatrixCursor(projection).apply { rows.reversed().forEach { addRow(it) } }
        override fun insert(uri: Uri, values: ContentValues?): Uri? {
            // Ids start at 1, so the first image inserted becomes .../media/1.
            val id = rows.size + 1L
            rows += arrayOf(id, values!!.getAsString("_display_name"), values.getAsString("_data"), System.currentTimeMillis() / 1000)
            return Uri.withAppendedPath(uri, id.toString())
        }
        /**
         * The type is never asked for, and delete and update change nothing while reporting zero
         * rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun screenshotsAreNoticedWhileTheMainScreenIsShown() {
        // B12
        Robolectric.setupContentProvider(MediaImages::class.java, "media")
        homeWithGoals(opened, "device-b12", listOf(1))
        fun add(name: String) {
            app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply { put("_display_name", name); put("_data", "/sdcard/DCIM/$name") })
            // notifyChange wakes the app's observer, and idling the main looper lets it run before
            // the next insert.
            app.contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // distinct collapses repeated lines for the same image, so the count reflects images, not
        // log lines.
        fun noticed() = ShadowLog.getLogs().map { it.msg }.filter { it.startsWith("Detected screenshot") }.distinct()
        add("Screenshot_20261217_080000.png")
        // This name is not a screenshot's, so it must not be noticed.
        add("IMG_20261217_080100.jpg")
        assertEquals(listOf("Detected screenshot, uri=/external/images/media/1, name=Screenshot_20261217_080000.png, " +
            "path=/sdcard/DCIM/Screenshot_20261217_080000.png"), noticed())
        // Once the main screen is paused, new screenshots must go unnoticed and the count stays at
        // one.
        opened.last().pause()
        add("Screenshot_20261217_080200.png")
        assertEquals(1, noticed().size)
    }

    @Test
    fun chatSuggestionsAndUsersAreKeptInTheLocalDatabase() {
        // B19: the repositories the application's component provides, on its Room database
        val data = (app.generatedComponent() as AppComponent).dataComponent
        val suggestions = data.databaseRepository.get() as DatabaseRepository
        val users = data.userInfoRepository.get() as UserInfoRepository
        runBlocking {
            suggestions.insert(listOf(
                AIChatSuggestion(messageId = "m1", timestamp = 1L, suggestion = listOf("怎么开始？", "需要多久？")),
                AIChatSuggestion(messageId = "m2", timestamp = 2L, suggestion = listOf("换个目标"))
            ))
            assertEquals(listOf("换个目标"), suggestions.select("m2").single().suggestion)
            // The test expects m1, with the earlier timestamp, to come first in all().
            assertEquals(listOf("怎么开始？", "需要多久？"), suggestions.all().first().suggestion)
            users.insertUsers(listOf(UserInfo(1, "小明", null, null), UserInfo(2, "小红", null, "13800000000")))
            // The update replaces the row with the same id, changing only the nickname.
            users.updateUser(UserInfo(2, "小红花", null, "13800000000"))
            assertEquals("小红花", users.getUserById(2)!!.nickname)
            // % wildcards make this a contains match: only user 2's name has 红.
            assertEquals(listOf(2), users.searchUsers("%红%").first().map { it.userId })
            // delete with no arguments empties the table, as the next line checks.
            suggestions.delete()
            assertTrue(suggestions.all().isEmpty())
        }
    }
}
