/*
 * Drives the Me tab and the screens it opens under Robolectric, and checks each result on the
 * screen and on the test server. Each test starts from meTab, which makes a fresh consented
 * install, logs its device in, picks a goal, runs an optional server-side setup and switches to
 * the Me tab. Later activities are built from the intents the app started and are then driven by
 * taps. Results are checked in views, toasts, dialogs and UserCache, and again through direct API
 * calls with the same token.
 */
package com.brarimex.lifescript

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.cache.UserCache
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.AndroidBridge
import com.brarimex.lifescript.ui.activity.BoundPhoneNumberActivity
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.EditUserInfoActivity
import com.brarimex.lifescript.ui.activity.FeedbackActivity
import com.brarimex.lifescript.ui.activity.FeedbackHistoryActivity
import com.brarimex.lifescript.ui.activity.LoginRegisterActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.NewPhoneNumberActivity
import com.brarimex.lifescript.ui.activity.ProfileQuestionnaireActivity
import com.brarimex.lifescript.ui.activity.TestingWebActivity
import com.brarimex.lifescript.ui.dialog.DatePickerDialog
import com.brarimex.lifescript.ui.dialog.PlacePickerDialog
import com.brarimex.lifescript.ui.dialog.StatusDialog
import com.brarimex.lifescript.viewmodel.ProfileViewModel
import com.bumptech.glide.Glide
import com.contrarywind.view.WheelView
import com.loper7.date_time_picker.DateTimePicker
import com.loper7.date_time_picker.number_picker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Me tab (J48–J59) and the profile questionnaire (J35), reached by logging in through "start journey". */
@RunWith(RobolectricTestRunner::class)
class MeTabTest : ScreenTest() {
    /**
     * A getter, so each use reads the current test's application rather than one captured when the
     * class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by meTab, so me() and the server calls in a test only work after meTab has run.
     */
    private lateinit var token: String

    /** A device user with one goal logs in and opens the Me tab; [before] runs on the server first. */
    private fun meTab(device: String, before: () -> Unit = {}): MainActivity {
        consentedFreshInstall(device)
        token = deviceToken(device)
        // Selecting a goal before startJourney gives the user one goal, so the journey can reach
        // MainActivity with a running goal.
        post("app-api/lifescript/user-goal/select", "{\"goalId\":1}", token)
        // Runs after the token exists and before the app starts, so server state it creates is
        // what the Me tab loads.
        before()
        val main = startJourney(opened)
        main.findViewById<View>(R.id.rb_me).performClick()
        // Both coach and archives must be loaded before the profile views can be compared with
        // server data.
        assertTrue("no profile", awaitMain { main.meFragment.coach != null && main.meFragment.archives != null })
        // Drains every activity already started, so a later awaitStartedActivity only sees intents
        // caused by the test's own taps.
        while (shadowOf(app).nextStartedActivity != null) Unit
        return main
    }

    /**
     * Fails unless the captured intent names the expected class, then builds, creates and resumes
     * that screen from it.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent?): T {
        assertEquals(type.name, intent?.component?.className)
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    private fun tap(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    /**
     * Each call asks the server again, so it reflects changes made since meTab.
     */
    private fun me() = data(post("app-api/lifescript/user", "{}", token)).asJsonObject

    private fun text(screen: Activity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun meTabShowsTheProfileAndTheUnpaidVipCard() {
        // J48
        val main = meTab("device-j48")
        val user = me()
        assertEquals(user["nickname"].asString, text(main, R.id.tv_nickname))
        // The ID row is the id_string resource formatted with the server's id, so comparing raw
        // ids would fail.
        assertEquals(main.getString(R.string.id_string, user["id"].asString), text(main, R.id.tv_id))
        assertEquals(user["mobile"].asString, text(main, R.id.tv_state))
        // A user who has not paid shows only the unpaid VIP card.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cl_vip_false).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.cl_vip_true).visibility)
        // The wealth chips load after the profile, so this waits until the score shows the no-data
        // text.
        assertTrue("no wealth chips", awaitMain { text(main, R.id.tv_wealth_time_score) == main.getString(R.string.wealth_no_data) })
        tap(main, R.id.tv_all_plan)
        assertEquals(AllPayPlanActivity::class.java.name, awaitStartedActivity()?.component?.className)
    }

    /** Taps the edit icon of the Me tab; returns the edit screen once its area tree has loaded. */
    private fun editInfo(main: MainActivity): EditUserInfoActivity {
        tap(main, R.id.iv_edit)
        val edit = open(EditUserInfoActivity::class.java, awaitStartedActivity())
        // The birthplace dialog reads the area tree, so tapping it before the tree loads would
        // give empty wheels.
        assertTrue("no area tree", awaitMain { edit.area != null })
        return edit
    }

    @Test
    fun editedNicknameGenderBirthdayAndBirthplaceAreSaved() {
        // J49
        val main = meTab("device-j49")
        val edit = editInfo(main)
        // The name is typed but only reaches the server when the screen is closed.
        edit.findViewById<EditText>(R.id.edt_nickname).setText("小舟")
        tap(edit, R.id.rb_female)
        tap(edit, R.id.cl_birthday)
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        (date.findViewById<DateTimePicker>(R.id.picker).getChildAt(0) as NumberPicker).scrollBy(-10)  // 2000 -> 1990
        date.findViewById<View>(R.id.tv_save).performClick()
        // The picker shows month and day 01, and only the year wheel was scrolled.
        assertEquals("1990-01-01", text(edit, R.id.tv_birthday_value))
        tap(edit, R.id.cl_birthplace)
        val place = ShadowDialog.getLatestDialog() as PlacePickerDialog
        val provinces = place.findViewById<View>(R.id.fl_birth).findViewById<WheelView>(R.id.options1)
        // The province wheel must hold one item per top-level entry of the area tree. The request
        // sends an empty GET with no token.
        assertEquals(data(post("app-api/system/area/tree", "", method = "GET")).asJsonArray.size(), provinces.itemsCount)
        place.findViewById<View>(R.id.tv_save).performClick()
        // Saving without scrolling keeps the wheels' starting choice, whose district id is checked
        // in the stored record below.
        assertEquals("广东省 深圳市 南山区", text(edit, R.id.tv_birthplace_value))
        tap(edit, R.id.iv_close)
        assertTrue("not saved", awaitMain { edit.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // back on the Me tab, the new name shows
        shadowOf(main).receiveResult(edit.intent, Activity.RESULT_OK, shadowOf(edit).resultIntent)
        assertTrue("name not reloaded", awaitMain { text(main, R.id.tv_nickname) == "小舟" })
        val stored = data(post("app-api/xingsu/archives/self", "{}", token)).asJsonObject
        assertEquals("小舟", stored["archivesName"].asString)
        // The female radio button is stored as sex 2.
        assertEquals(2, stored["sex"].asInt)
        assertTrue(stored["birthday"].asString.startsWith("1990-01-01"))
        // The area id is that of the district chosen by the place picker above.
        assertEquals("440305", stored["areaId"].asString)
    }

    @Test
    fun questionnaireStartsAtTheRowsQuestionAndReturnsTheAnswers() {
        // J35: the marital row asks about marriage, then children; the answers are synced and shown
        val edit = editInfo(meTab("device-j35"))
        tap(edit, R.id.cl_marital)
        val intent = awaitStartedActivity()
        // The row starts the questionnaire at its own question through this extra.
        assertEquals("MARITAL_STATUS", intent?.getStringExtra("extra_start_question_code"))
        val quiz = open(ProfileQuestionnaireActivity::class.java, intent)
        // Waits until the title shows the question, then taps the option with that index in the
        // option list.
        fun answer(title: String, option: Int) {
            assertTrue("no question $title", awaitMain { quiz.findViewById<TextView>(R.id.tv_title)?.text == title })
            quiz.findViewById<LinearLayout>(R.id.ll_options).getChildAt(option).performClick()
        }
        answer("你的感情/婚姻状况是？", 1)
        // back to the first question, by the system's back and by the screen's arrow: another
        // option replaces the one picked there
        assertTrue(awaitMain { quiz.findViewById<TextView>(R.id.tv_title)?.text == "你的家庭中有小朋友吗？" })
        // After the first answer the second question shows; going back and picking option 2 must
        // overwrite option 1.
        quiz.onBackPressed()
        answer("你的感情/婚姻状况是？", 2)
        assertTrue(awaitMain { quiz.findViewById<TextView>(R.id.tv_title)?.text == "你的家庭中有小朋友吗？" })
        tap(quiz, R.id.iv_back)
        // OTHER waits for its text, which the row then shows
        val options = ProfileViewModel.getOptionsForCode("MARITAL_STATUS")
        val marital = options.last()
        // The last option is the one that needs a text; the test waits for its question again
        // after the back arrow.
        answer("你的感情/婚姻状况是？", options.lastIndex)
        // The input lives inside the last option's view, and the continue button then sends the
        // typed text as the answer.
        quiz.findViewById<LinearLayout>(R.id.ll_options).getChildAt(options.lastIndex).findViewById<EditText>(R.id.et_other_input).setText("异地恋")
        tap(quiz, R.id.tv_continue)
        answer("你的家庭中有小朋友吗？", 0)
        assertTrue(awaitMain { quiz.isFinishing })
        val children = ProfileViewModel.getOptionsForCode("CHILDREN_STATUS")[0]
        // The quiz's result is handed to the edit screen with the intent that started it.
        shadowOf(edit).receiveResult(intent, shadowOf(quiz).resultCode, shadowOf(quiz).resultIntent)
        // The row shows the typed text, not the option's own label.
        assertEquals("异地恋", text(edit, R.id.tv_marital_value))
        assertEquals(children.text, text(edit, R.id.tv_children_value))
        // Sync is asynchronous, so the raw response is polled until the children answer's code
        // appears.
        assertTrue("not synced", awaitMain { post("app-api/lifescript/questionnaire/my-answers", "", token, "GET").contains(children.code) })
        val stored = data(post("app-api/lifescript/questionnaire/my-answers", "", token, "GET")).asJsonArray
            .associate { it.asJsonObject["questionCode"].asString to it.asJsonObject["selectedOptions"].asString }
        // Exactly two entries means the earlier marital picks were replaced, not added.
        assertEquals(mapOf("MARITAL_STATUS" to marital.code, "CHILDREN_STATUS" to children.code), stored)
    }

    @Test
    fun pickedImagesBecomeTheAvatarAndTheCoachAvatar() {
        // J50
        val main = meTab("device-j50")
        // The image picker needs the media permission before the tap.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // pickImages hands one created image to the picker started by the tap; single() fails on
        // any other count.
        val avatar = pickImages(main.cacheDir, "avatar.png" to 0xFF2E7D32.toInt()) { tap(main, R.id.civ_head) }.single()
        // The avatar may be JSON null until the upload finishes, so the check skips null before
        // reading the string.
        assertTrue("avatar not set", awaitMain { me()["avatar"]?.takeUnless { it.isJsonNull }?.asString?.endsWith("avatar.png") == true })
        val url = me()["avatar"].asString
        // The file is fetched from the URL the server stored and compared byte for byte with the
        // picked one.
        val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute().body!!.bytes()
        assertTrue(avatar.readBytes().contentEquals(served))
        pickImages(main.cacheDir, "coach.png" to 0xFF1565C0.toInt()) { tap(main, R.id.cl_ai_coach) }.single()
        // The coach avatar is first awaited in UserCache, then checked against the server's agent
        // config.
        assertTrue("coach avatar not set", awaitMain { UserCache.getAgentAvatar().endsWith("coach.png") })
        assertEquals(UserCache.getAgentAvatar(), data(post("app-api/agent/user/config", "", token, "GET")).asJsonObject["avatar"].asString)
    }

    @Test
    fun aPhoneIsBoundWithAnSmsCode() {
        // J51: a user without a phone opens account management
        val main = meTab("device-j51")
        tap(main, R.id.cl_account_manage)
        val bind = open(NewPhoneNumberActivity::class.java, awaitStartedActivity())
        // A seven-digit number is refused locally with a toast, so no code is sent.
        bind.findViewById<EditText>(R.id.edt_phone).setText("1380005")
        tap(bind, R.id.tv_obtain_verify_code)
        assertEquals(bind.getString(R.string.enter_the_correct_phone_number), latestToastText())
        bind.findViewById<EditText>(R.id.edt_phone).setText("13800005151")
        tap(bind, R.id.tv_obtain_verify_code)
        // The test server records each SMS code sent, so the test can wait for it and then type it
        // in.
        assertTrue("no code sent", awaitMain { TestServer.server.lastSmsCode("13800005151") != null })
        bind.findViewById<EditText>(R.id.edt_verify_code).setText(TestServer.server.lastSmsCode("13800005151"))
        tap(bind, R.id.tv_login_register)
        assertTrue("not bound", awaitMain { bind.isFinishing })
        // RESULT_OK tells the Me tab to reload; the server must now hold the number.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).resultCode)
        assertEquals("13800005151", me()["mobile"].asString)
    }

    @Test
    fun switchingToAnotherNumberLogsOutFirst() {
        // J51: a user with a bound phone switches; the same number is refused, another one logs out
        val main = meTab("device-j51-switch") {
            // The bound number is set up on the server alone, by sending a code and using it in an
            // update-mobile PUT.
            post("app-api/member/auth/send-sms-code", "{\"mobile\":\"13800005252\",\"scene\":1}")
            val code = TestServer.server.lastSmsCode("13800005252")
            val bound = post("app-api/member/user/update-mobile", "{\"mobile\":\"13800005252\",\"code\":\"$code\"}", token, "PUT")
            // The raw response is the failure message, so a refusal shows the server's error.
            assertTrue(bound, bound.contains("\"code\":0"))
        }
        tap(main, R.id.cl_account_manage)
        val bound = open(BoundPhoneNumberActivity::class.java, awaitStartedActivity())
        assertEquals("13800005252", text(bound, R.id.tv_phone))
        tap(bound, R.id.tv_switch)
        val switch = open(NewPhoneNumberActivity::class.java, awaitStartedActivity())
        assertEquals(switch.getString(R.string.switch_other_account), text(switch, R.id.tv_label))
        // The number already bound is refused with a toast before any code is sent.
        switch.findViewById<EditText>(R.id.edt_phone).setText("13800005252")
        tap(switch, R.id.tv_obtain_verify_code)
        assertEquals(switch.getString(R.string.the_mobile_has_exist), latestToastText())
        switch.findViewById<EditText>(R.id.edt_phone).setText("13800005353")
        // The session is read before the switch, because the logout that follows clears it.
        val session = UserCache.getOauthInfo()!!.accessToken
        tap(switch, R.id.tv_obtain_verify_code)
        assertTrue("not logged out", awaitMain { switch.isFinishing })
        // The old token must now get 401, so the logout reached the server and not only the app.
        assertTrue(post("app-api/lifescript/user", "{}", session).contains("\"code\":401"))
    }

    @Test
    fun feedbackWithAnImageIsSentAndListed() {
        // J52, J53
        val main = meTab("device-j52") {
            // An earlier feedback is seeded, so the history below must list two entries.
            post("app-api/app/feedback", "{\"feedbackContent\":\"打卡提醒能不能更早一点\",\"feedbackType\":\"产品建议\"}", token)
        }
        tap(main, R.id.cl_help_feedback)
        val screen = open(FeedbackActivity::class.java, awaitStartedActivity())
        // Submitting with no text is refused locally with a toast.
        tap(screen, R.id.tv_submit)
        assertEquals(screen.getString(R.string.input_content_is_not_empty), latestToastText())
        tap(screen, R.id.chip_bug)
        screen.findViewById<EditText>(R.id.edt_feedback).setText("太慢")   // the server wants five characters or more
        tap(screen, R.id.tv_submit)
        assertTrue(awaitMain { latestToastText() == screen.getString(R.string.submit_feedback_fail) })
        // A server refusal keeps the screen open, so the text can be fixed.
        assertFalse(screen.isFinishing)
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val image = pickImages(screen.cacheDir, "screen.png" to 0xFFC62828.toInt()) { tap(screen, R.id.fl_upload) }.single()
        screen.findViewById<EditText>(R.id.edt_feedback).setText("目标进度不刷新")
        tap(screen, R.id.tv_submit)
        assertTrue("not sent", awaitMain { screen.isFinishing })
        assertEquals(screen.getString(R.string.submit_feedback_success), latestToastText())
        val stored = data(post("app-api/app/query-feedback", "{\"productType\":\"lifescript\"}", token)).asJsonObject["list"].asJsonArray
        // [0] is the newest entry, the one just sent.
        assertEquals(2, stored.size())
        val sent = stored[0].asJsonObject
        assertEquals("目标进度不刷新", sent["feedbackContent"].asString)
        // The bug chip tapped above sets this type.
        assertEquals("问题反馈", sent["feedbackType"].asString)
        // The uploaded image is stored under a URL that ends with the picked file's name.
        assertTrue(sent["imgUrl"].asString.endsWith(image.name))
        // my feedback lists both, newest first
        tap(screen, R.id.tv_my_feedback)
        val history = open(FeedbackHistoryActivity::class.java, awaitStartedActivity())
        val list = history.findViewById<RecyclerView>(R.id.rcv_feedback_history)
        assertTrue("no history", awaitMain { list.adapter!!.itemCount == 2 })
        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_content).text.toString() }
        assertEquals(listOf("目标进度不刷新", "打卡提醒能不能更早一点"), rows)
    }

    @Test
    fun agreementPrivacyAndGuidePagesOpenWithTheirUrls() {
        // J54
        val main = meTab("device-j54")
        // The agreement rows use the URLs loaded into appProtocol, so tapping earlier could start
        // pages without them.
        assertTrue(awaitMain { main.meFragment.appProtocol != null })
        // Maps each agreement title to its URL, as the server serves it without a token.
        val urls = data(post("app-api/app/protocol", "{\"agreementGroup\":\"2\"}")).asJsonArray
            .associate { it.asJsonObject["agreementTitle"].asString to it.asJsonObject["agreementUrl"].asString }
        tap(main, R.id.cl_user_protocol)
        val page = open(CommonWebViewActivity::class.java, awaitStartedActivity())
        assertEquals("用户协议", page.intent.getStringExtra("params_title"))
        // The user agreement loads with a light-theme query added to the server URL.
        assertEquals(urls["用户协议"] + "?theme=light", shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        tap(main, R.id.cl_privacy_regulations)
        assertEquals(urls["隐私政策"], awaitStartedActivity()?.getStringExtra("params_web_url"))
        tap(main, R.id.cl_claim_vip)
        assertEquals("https://app.example/help/share-get-member.html", awaitStartedActivity()?.getStringExtra("params_web_url"))
    }

    @Test
    fun manualUpdateCheckReportsTheServersVersion() {
        // J55
        val main = meTab("device-j55")
        tap(main, R.id.cl_check_update)
        // With no build published, the check ends in the up-to-date toast.
        assertTrue("no answer", awaitMain { latestToastText() == "已是最新版本" })
        TestServer.server.publishApk(10_000, "9.9.9", "新增「我的」页面", byteArrayOf(1, 2, 3))
        try {
            tap(main, R.id.cl_check_update)
            // A newer build on the server makes the same tap show the update dialog instead.
            assertTrue("no update dialog", awaitMain { ShadowDialog.getLatestDialog() is StatusDialog })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("v9.9.9", dialog.findViewById<TextView>(R.id.tv_version).text.toString())
            assertEquals("新增「我的」页面", dialog.findViewById<TextView>(R.id.tv_update_log).text.toString())
            dialog.findViewById<View>(R.id.tv_later).performClick()
        } finally {
            // Republished in finally, so the newer build does not remain on the shared server when
            // an assertion above fails.
            TestServer.server.publishApk(0, "0", "", byteArrayOf(0))
        }
    }

    @Test
    fun clearingTheCacheEmptiesTheImageCache() {
        // J56: on Android 10 and later the cache is cleared without the storage permission (never granted there)
        val main = meTab("device-j56")
        // The cast to LruBitmapPool gives access to currentSize.
        val pool = Glide.get(main).bitmapPool as com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
        // A 32×32 ARGB_8888 bitmap takes 32·32·4 = 4096 bytes, so the pool is no longer empty.
        pool.put(Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888))
        assertTrue(pool.currentSize > 0)
        tap(main, R.id.cl_clear_cache)
        // No wait comes before this check, so the pool must be cleared within the tap itself.
        assertEquals(0L, pool.currentSize)
    }

    /** The app opened the login screen as after a logout, and the server no longer takes [session]. */
    private fun assertBackAtLogin(session: String) {
        val next = awaitStartedActivity()
        assertEquals(LoginRegisterActivity::class.java.name, next?.component?.className)
        // The login screen must be started with the logout flag, not as a normal first start.
        assertTrue(next!!.getBooleanExtra("params_user_logout", false))
        assertTrue(post("app-api/lifescript/user", "{}", session).contains("\"code\":401"))
    }

    @Test
    fun loggingOutReturnsToLogin() {
        // J57: a user without a phone is warned first
        val main = meTab("device-j57")
        // Read before logging out, because the logout clears the cached session.
        val session = UserCache.getOauthInfo()!!.accessToken
        tap(main, R.id.cl_logout)
        // A user without a phone gets a warning dialog, and its exit button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_exit).performClick()
        assertBackAtLogin(session)
        assertFalse(UserCache.isLogin())
    }

    @Test
    fun deletingTheAccountRemovesTheUserAndReturnsToLogin() {
        // J58
        val main = meTab("device-j58")
        val id = me()["id"].asInt
        tap(main, R.id.cl_logoff)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        assertBackAtLogin(token)
        // Logging in again with the same device code must create a new user, so the old account
        // was removed rather than restored.
        val again = data(post("app-api/member/auth/device-login", "{\"deviceCode\":\"device-j58\"}")).asJsonObject
        assertNotEquals(id, again["userId"].asInt)
    }

    @Test
    fun h5TestPageLoadsItsAssetAndItsBridgeAnswers() {
        // J59: a debug page with no entry in the app, started as its intent names it
        val main = meTab("device-j59")
        // Built straight from an explicit intent, since no tap in the app leads here.
        val page = open(TestingWebActivity::class.java, Intent(main, TestingWebActivity::class.java))
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        assertEquals("file:///android_asset/test_webview.html", web.lastLoadedUrl)
        // The bundled page calls getDeviceInfo on the bridge, the method checked below.
        assertTrue(page.assets.open("test_webview.html").reader().readText().contains("AndroidBridge.getDeviceInfo()"))
        // The bridge is taken from the shadow WebView and its methods are called directly, as the
        // page's script would.
        val bridge = web.getJavascriptInterface("AndroidBridge") as AndroidBridge
        bridge.showToast("来自网页的消息")
        assertEquals("来自网页的消息", latestToastText())
        val info = bridge.getDeviceInfo()
        // The reply is the failure message; it must start with the platform name and hold the
        // current nickname.
        assertTrue(info, info.startsWith("Android ") && info.contains("nickname=" + me()["nickname"].asString))
    }
}
