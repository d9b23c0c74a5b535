/*
 * Drives the app's login screens under Robolectric against the shared TestServer, checking which
 * screen opens next and whether UserCache reports a login. Each test starts from a consented fresh
 * install. It then either taps the start screen's phone button under a shadowed SIM state or hands
 * WXEntryActivity a response intent built to look like one from WeChat. A ready SIM leads to the
 * carrier page UMAuthPageActivity, and an absent SIM leads to LoginRegisterActivity. Every
 * activity built here is added to opened, and the SMS tests read back the code the server
 * recorded, so a code request must reach the server before the code is typed.
 */
package com.brarimex.lifescript

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.brarimex.data.cache.UserCache
import com.brarimex.lifescript.app.WechatRegistrar
import com.brarimex.lifescript.ui.activity.LoginRegisterActivity
import com.brarimex.lifescript.ui.activity.StartLoginActivity
import com.brarimex.lifescript.ui.activity.UserInfoActivity
import com.brarimex.lifescript.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.umverify.UMAuthPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J04 one-key login and J06 phone + SMS login from the start screen's phone button; J05 WeChat login. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowsTest : ScreenTest() {
    /**
     * Application context, used for the telephony service, string resources and the queue of
     * started activities.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Shared server whose lastSmsCode returns the code it issued for a number, or null if none was
     * issued.
     */
    private val server = TestServer.server
    @Before
    fun setUp() = consentedFreshInstall("device-login-flows")

    /** Taps the start screen's phone button with the given SIM state; returns the intent the app sends. */
    private fun tapPhoneLogin(simState: Int): Intent {
        val telephony = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        shadowOf(telephony).setSimState(simState)
        val start = Robolectric.buildActivity(StartLoginActivity::class.java).also { opened += it }.setup().get()
        start.findViewById<View>(R.id.iv_phone_login).performClick()
        val next = awaitStartedActivity()
        assertNotNull("nothing opened after the phone button", next)
        return next!!
    }

    private fun <T : android.app.Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()

    /**
     * Depth-first search that returns the first Button in child order, or null if the tree has
     * none; the carrier page is searched by type rather than by id, so its login button must be
     * the first Button found.
     */
    private fun loginButton(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { loginButton(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun oneKeyLoginWithAReadySimLogsInOnTheCarrierPage() {
        val authIntent = tapPhoneLogin(TelephonyManager.SIM_STATE_READY)
        assertEquals(UMAuthPageActivity::class.java.name, authIntent.component!!.className)
        val page = open(UMAuthPageActivity::class.java, authIntent)
        loginButton(page.window.decorView)!!.performClick()
        val next = awaitStartedActivity()
        assertEquals(UserInfoActivity::class.java.name, next?.component?.className)
        assertTrue(UserCache.isLogin())
        // The carrier page has to close itself once the login succeeds.
        assertTrue(page.isFinishing)
    }

    @Test
    fun cancellingTheCarrierPageFallsBackToSmsLogin() {
        val page = open(UMAuthPageActivity::class.java, tapPhoneLogin(TelephonyManager.SIM_STATE_READY))
        // Backing out of the carrier page must open the SMS screen without logging in.
        page.onBackPressed()
        assertEquals(LoginRegisterActivity::class.java.name, awaitStartedActivity()?.component?.className)
        assertFalse(UserCache.isLogin())
    }

    @Test
    fun smsLoginWithoutASimSendsACodeAndRegisters() {
        val intent = tapPhoneLogin(TelephonyManager.SIM_STATE_ABSENT)
        assertEquals(LoginRegisterActivity::class.java.name, intent.component!!.className)
        val screen = open(LoginRegisterActivity::class.java, intent)
        val phone = screen.findViewById<EditText>(R.id.edt_phone)
        val send = screen.findViewById<View>(R.id.tv_obtain_verify_code)
        // Ten digits, one short of the eleven in the valid number below, so the request is refused
        // with the input_mobile toast.
        phone.setText("1380013800")
        send.performClick()
        assertEquals(app.getString(R.string.input_mobile), latestToastText())
        phone.setText("13800138000")
        send.performClick()
        assertTrue("no code sent", awaitMain { server.lastSmsCode("13800138000") != null })
        // The send button is disabled for its countdown only after the request finishes, so the
        // check waits on the main looper.
        awaitMain { !send.isEnabled }
        assertFalse("the send button counts down", send.isEnabled)
        screen.findViewById<EditText>(R.id.edt_verify_code).setText(server.lastSmsCode("13800138000"))
        screen.findViewById<View>(R.id.tv_login_register).performClick()
        assertEquals(UserInfoActivity::class.java.name, awaitStartedActivity()?.component?.className)
        assertTrue(UserCache.isLogin())
    }

    @Test
    fun smsLoginNeedsTheAgreementAndTheRightCode() {
        val screen = open(LoginRegisterActivity::class.java, tapPhoneLogin(TelephonyManager.SIM_STATE_ABSENT))
        val agree = screen.findViewById<View>(R.id.tv_agree)
        screen.findViewById<EditText>(R.id.edt_phone).setText("13900139000")
        // The first tap turns the agreement off, so the code request is refused with
        // agree_privacy; the second tap turns it back on.
        agree.performClick()
        screen.findViewById<View>(R.id.tv_obtain_verify_code).performClick()
        assertEquals(app.getString(R.string.agree_privacy), latestToastText())
        agree.performClick()
        screen.findViewById<View>(R.id.tv_obtain_verify_code).performClick()
        assertTrue(awaitMain { server.lastSmsCode("13900139000") != null })
        // Picks a six-digit code that cannot match the real one: when the server issued 000000 the
        // test types 111111, and otherwise it types 000000.
        val wrong = if (server.lastSmsCode("13900139000") == "000000") "111111" else "000000"
        screen.findViewById<EditText>(R.id.edt_verify_code).setText(wrong)
        // Clears earlier toasts so the awaited toast can only be the error from this login
        // attempt.
        ShadowToast.reset()
        screen.findViewById<View>(R.id.tv_login_register).performClick()
        assertTrue("no error shown", awaitMain { latestToastText() != null })
        assertFalse(UserCache.isLogin())
        // Drains the queue of started activities, which stops at the first null; any entry with a
        // component fails the test.
        assertTrue("opened a screen", generateSequence { shadowOf(app).nextStartedActivity }.none { it.component != null })
    }

    /** The authorisation response as the WeChat app sends it to the app's WXEntryActivity. */
    private fun wechatAuthResponse(errCode: Int, code: String?): Intent {
        val resp = SendAuth.Resp().also { it.errCode = errCode; it.code = code; it.state = "lifescript_app_1" }
        val content = "weixin://sendresp?appid=" + WechatRegistrar.APP_ID
        val sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT
        // SendAuth.Resp writes its fields into the bundle, and the extras that follow carry the
        // content, SDK version and package. The checksum call receives those same three values, so
        // changing one of them here means changing its argument too.
        return Intent(app, WXEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdk)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"))
    }

    @Test
    fun wechatAuthorisationLogsInWithItsCode() {
        val start = Robolectric.buildActivity(StartLoginActivity::class.java).also { opened += it }.setup().get()
        start.findViewById<View>(R.id.iv_wechat_login).performClick()
        // The tap is asserted to show err_code_not_installed, so the test delivers WeChat's reply
        // directly instead.
        assertEquals("no WeChat here", app.getString(R.string.err_code_not_installed), latestToastText())
        // A successful response carrying a code; the flow must end on UserInfoActivity with a
        // login in the cache.
        open(WXEntryActivity::class.java, wechatAuthResponse(BaseResp.ErrCode.ERR_OK, "wx-code-j05"))
        assertEquals(UserInfoActivity::class.java.name, awaitStartedActivity()?.component?.className)
        assertTrue(UserCache.isLogin())
        // The cached OAuth nickname must start with the fixed prefix in the assertion.
        assertTrue(UserCache.getOauthInfo()!!.nickname.startsWith("微信用户"))
    }

    @Test
    fun cancelledWechatAuthorisationStaysLoggedOut() {
        Robolectric.buildActivity(StartLoginActivity::class.java).also { opened += it }.setup()
        val entry = open(WXEntryActivity::class.java, wechatAuthResponse(BaseResp.ErrCode.ERR_USER_CANCEL, null))
        assertEquals(app.getString(R.string.err_code_cancel), latestToastText())
        assertTrue(entry.isFinishing)
        // The result of awaitMain is asserted false, so the login flag must stay off for the whole
        // wait.
        assertFalse(awaitMain { UserCache.isLogin() })
    }
}
