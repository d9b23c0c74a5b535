/*
 * Follows a cold start from the launcher intent that the manifest declares. LauncherActivity
 * routes to StartLoginActivity after its splash delay, and that screen shows the privacy dialog;
 * the tests agree, decline or follow the policy link. @Before sets ANDROID_ID and resets the
 * preference store to a logged-out first install. Every controller built goes into started, so
 * @After can close them all.
 */
package com.brarimex.lifescript

import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.brarimex.data.cache.DeviceCache
import com.brarimex.data.cache.UserCache
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.LauncherActivity
import com.brarimex.lifescript.ui.activity.StartLoginActivity
import com.brarimex.lifescript.ui.dialog.PrivacyPolicyDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import com.umeng.commonsdk.UMConfigure
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * J01 (splash routing) and J02 (privacy agreement), through the app's own start: the application
 * from the manifest, the launcher intent, the activities it starts.
 */
@RunWith(RobolectricTestRunner::class)
class StartChainTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller built in a test, in order, kept so closeActivities can close them.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun firstRun() {
        // Robolectric has no ANDROID_ID; the app derives its device id from it
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "test-device")
        // The preference store is one per process: start each test as a fresh, logged-out install
        UserCache.clear()
        // Consent is withheld and first install set, so StartLoginActivity must ask for agreement.
        DeviceCache.setAgreePrivacy(false)
        DeviceCache.setFirstInstall(true)
    }

    private fun startLogin(): StartLoginActivity {
        // The launch intent comes from the package manager, so the activity the manifest declares
        // as launcher is the one being started.
        val launcher = Robolectric.buildActivity(
            LauncherActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
        ).also { started += it }.setup().get()
        // At 1900 ms nothing may have started yet, and 200 ms later, 2100 ms in all, the next
        // screen must be started, which brackets the splash delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull("routes only after the splash delay", shadowOf(app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // nextStartedActivity consumes the intent, so later checks only see what happens after it.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(StartLoginActivity::class.java.name, next.component!!.className)
        // The launcher finishes itself once it has routed.
        assertTrue(launcher.isFinishing)
        return Robolectric.buildActivity(StartLoginActivity::class.java, next).also { started += it }.setup().get()
    }

    /** The app keeps a static list of open activities (its warm-start check): close this test's. */
    @After
    fun closeActivities() {
        // Closes this test's activities so they don't stay in the app's static list for the next
        // test.
        closeAll(started)
    }

    private fun privacyDialog(): PrivacyPolicyDialog {
        val dialog = ShadowDialog.getLatestDialog()
        // The latest dialog must be the privacy dialog and must still be showing.
        assertTrue(dialog is PrivacyPolicyDialog && dialog.isShowing)
        return dialog as PrivacyPolicyDialog
    }

    @Test
    fun notLoggedInSplashGoesToStartLoginWhichAsksForConsent() {
        val activity = startLogin()
        privacyDialog()
        // Before any tap, consent is not stored and the start screen stays open.
        assertFalse(DeviceCache.isAgreePrivacy())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun agreeStoresConsentAndEndsFirstInstall() {
        startLogin()
        val dialog = privacyDialog()
        // Agreeing must close the dialog, store consent and clear the first-install flag.
        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        // Runs what the tap posted before the flags are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(DeviceCache.isAgreePrivacy())
        assertFalse(DeviceCache.isFirstInstall())
        // the analytics SDK finds its companion library and starts: no error toast
        assertTrue("analytics not started", awaitMain { UMConfigure.isInit })
        // orEmpty lets the check pass when no toast was shown at all.
        assertFalse(latestToastText().orEmpty().contains("SDK 初始化失败"))
    }

    @Test
    fun declineExitsWithoutConsent() {
        val activity = startLogin()
        // Declining must finish the start screen without storing consent.
        privacyDialog().findViewById<TextView>(R.id.btn_disagree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        assertFalse(DeviceCache.isAgreePrivacy())
    }

    @Test
    fun policyLinkOpensThePolicyPage() {
        startLogin()
        val message = privacyDialog().findViewById<TextView>(R.id.tv_message)
        val text = message.text as Spanned
        // single fails unless the message holds exactly one clickable span; it is clicked directly
        // rather than through a touch.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(message)
        val page = shadowOf(app).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        // The page must be CommonWebViewActivity, and its params_web_url extra must contain
        // privacy.
        assertTrue(page.getStringExtra("params_web_url")!!.contains("privacy"))
    }
}
