/*
 * Walks a new user through onboarding under Robolectric against TestServer. A consented fresh
 * install taps the start button, the started intent opens UserInfoActivity, and "Continue" leads
 * to the goal page. Tests then type or pick a goal, wait for the assessment page, lock the goal,
 * choose a stage and check the result on the server through call. call reuses the access token the
 * app keeps in UserCache. Each activity controller goes into the inherited opened list. The page
 * on show is read from the nav host's child fragments, and each test uses its own device name.
 */
package com.brarimex.lifescript

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.data.cache.UserCache
import com.brarimex.lifescript.ui.activity.LoginRegisterActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.SelectStageActivity
import com.brarimex.lifescript.ui.activity.StartLoginActivity
import com.brarimex.lifescript.ui.activity.UserInfoActivity
import com.brarimex.lifescript.ui.fragment.UserInfoFlagFragment
import com.brarimex.lifescript.ui.fragment.UserInfoTargetFragment
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J07–J09: a new user's first goal, its assessment and lock, and the current stage; J06 reached from a 401. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : ScreenTest() {
    /**
     * Used to resolve the string resources that field errors and toasts are compared against.
     */
    private val app = RuntimeEnvironment.getApplication()
    /** "Start journey" as a new device; returns the onboarding screen the app opens. */
    private fun newUserOnboarding(device: String): UserInfoActivity {
        // The install state is prepared before the start screen is built, and its button must then
        // start UserInfoActivity, which is checked by class name.
        consentedFreshInstall(device)
        val start = Robolectric.buildActivity(StartLoginActivity::class.java).also { opened += it }.setup().get()
        start.findViewById<View>(R.id.tv_let_go).performClick()
        // A null intent fails here at the !!, so a missing navigation shows up as an exception at
        // this point.
        val intent = awaitStartedActivity()!!
        assertEquals(UserInfoActivity::class.java.name, intent.component!!.className)
        // Building from the started intent hands the onboarding screen whatever extras the start
        // screen put in it.
        return Robolectric.buildActivity(UserInfoActivity::class.java, intent).also { opened += it }.setup().get()
    }

    /** "Continue" on the first page; returns the goal page once its preset goals are loaded. */
    private fun continueToGoals(screen: UserInfoActivity): UserInfoFlagFragment {
        screen.findViewById<View>(R.id.tv_continue).performClick()
        // The elvis binds tighter than >=, so a missing fragment or view model counts as 0 goals;
        // at least 2 are needed because the tests pick index 1.
        assertTrue("preset goals not loaded", awaitMain { (screen.current() as? UserInfoFlagFragment)?.viewModel?.goals?.size ?: 0 >= 2 })
        return screen.current() as UserInfoFlagFragment
    }

    /**
     * The nav host holds the onboarding pages as child fragments; the last one is taken as the
     * page on show, and a missing nav host throws at the !!.
     */
    private fun UserInfoActivity.current() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** Calls the server as the logged-in user. */
    private fun call(path: String, json: String = "", api: String = "app-api/lifescript/", method: String = "POST"): String = OkHttpClient().newCall(
        Request.Builder().url(TestServer.server.baseUrl() + api + path)
            .method(method, if (method == "GET") null else json.toRequestBody("application/json".toMediaType()))
            .header("Authorization", "Bearer " + UserCache.getOauthInfo()!!.accessToken).build()
    ).execute().body!!.string()

    /**
     * Returns the raw JSON text; the first test expects "data":1 in it once a single goal is
     * locked.
     */
    private fun countGoals() = call("user-goal/count")

    @Test
    fun firstGoalIsAssessedLockedAndStaged() {
        // One device name per test keeps this user's goals apart from the other tests.
        val screen = newUserOnboarding("device-j07")
        val flag = continueToGoals(screen)
        val edit = flag.requireView().findViewById<EditText>(R.id.edt_target)
        // an empty goal is refused on the field
        edit.setText("")
        // With an empty field, the report tap must set an error on the field rather than move to
        // the assessment page.
        flag.requireView().findViewById<View>(R.id.tv_report).performClick()
        assertEquals(app.getString(R.string.input_your_target), edit.error?.toString())
        // J07: pick the second preset goal from the list
        flag.requireView().findViewById<View>(R.id.cl_target).performClick()
        // Lets the goal-list dialog opened by the tap show before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcv_target)
        // Without measure and layout the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        // Position 1 is the second preset, which the wait in continueToGoals guaranteed exists.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The expected text is read from the view model at the same index, so the check does not
        // depend on the preset names.
        val picked = flag.viewModel.goals[1].goalName
        assertEquals(picked, edit.text.toString())
        flag.requireView().findViewById<View>(R.id.tv_report).performClick()
        // Reporting with a filled field must switch the page to the assessment fragment.
        assertTrue("no assessment page", awaitMain { screen.current() is UserInfoTargetFragment })
        // J08: the assessment is polled until the health degree shows, then the goal is locked
        val target = screen.current() as UserInfoTargetFragment
        val lock = target.requireView().findViewById<View>(R.id.tv_lock_target)
        // while a stage is still assessed, its row's dots change every 100 ms
        val rows = target.requireView().findViewById<RecyclerView>(R.id.rcv_analyze)
        // Waits until the stage rows appear, because the assessment fills them in while it runs.
        assertTrue("no stage rows", pollUntil { rows.adapter!!.itemCount > 0 })
        // The last row is taken as the stage still being assessed, whose dots are animating.
        val dots = rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)!!.itemView.findViewById<TextView>(R.id.tv_loading_stage)
        // Three 100 ms steps of the main looper give three text lengths; all three must differ, so
        // the dots changed on every step.
        assertTrue("dots did not advance", (1..3).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); dots.text.length }.distinct().size == 3)
        // The lock button only turns visible once the assessment has finished, so it marks the end
        // of the polling.
        assertTrue("assessment never finished", pollUntil { lock.visibility == View.VISIBLE })
        assertTrue(target.requireView().findViewById<TextView>(R.id.tv_health_degree).text.contains("/100"))
        lock.performClick()
        // Locking the goal must start SelectStageActivity.
        val stageIntent = awaitStartedActivity()!!
        assertEquals(SelectStageActivity::class.java.name, stageIntent.component!!.className)
        // J09: confirm refuses without a stage, then the second stage is chosen
        val stages = openStagePicker(opened, stageIntent)
        stages.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming with no stage selected must show the please_select_stage toast.
        assertEquals(app.getString(R.string.please_select_stage), latestToastText())
        val rcv = stages.findViewById<RecyclerView>(R.id.rcv_stage)
        // Laid out so the stage rows are bound before one is looked up by position.
        rcv.measure(0, 0); rcv.layout(0, 0, 1000, 2000)
        assertTrue(rcv.adapter!!.itemCount >= 2)
        // The click goes to the cl_stage view inside the row rather than to the row itself.
        rcv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_stage).performClick()
        stages.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirming a stage must open MainActivity with refresh_target set to true.
        val main: Intent = awaitStartedActivity()!!
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("refresh_target", false))
        // countGoals is called twice, once for the message and once for the check; the server must
        // report exactly one goal.
        assertTrue(countGoals(), countGoals().contains("\"data\":1"))
    }

    @Test
    fun refusedGoalsShowTheErrorPanelOrAToast() {
        // Uses its own device so the three goals selected later count only against this user.
        val screen = newUserOnboarding("device-j07-limit")
        // continueToGoals has already waited for the presets to load.
        val view = continueToGoals(screen).requireView()
        // a goal text the server refuses: a toast, no panel
        view.findViewById<EditText>(R.id.edt_target).setText("很".repeat(101))
        // The text is 101 characters long; the server refuses it and the app answers with a toast
        // mentioning 100.
        view.findViewById<View>(R.id.tv_report).performClick()
        assertTrue(awaitMain { latestToastText()?.contains("100") == true })
        // This refusal must not open the inline error panel.
        assertEquals(View.GONE, view.findViewById<View>(R.id.tv_error_msg).visibility)
        // a free user already running three goals: 1009003003 opens the error panel
        for (id in 1..3) assertTrue(call("user-goal/select", "{\"goalId\":$id}").contains("\"code\":0"))
        // A valid goal text, so the refusal that follows comes from the three goals already
        // running.
        view.findViewById<EditText>(R.id.edt_target).setText("每天跑步五公里")
        view.findViewById<View>(R.id.tv_report).performClick()
        val message = view.findViewById<TextView>(R.id.tv_error_msg)
        assertTrue(awaitMain { message.visibility == View.VISIBLE })
        // The panel text must contain the digit 3; the full text is used as the failure message.
        assertTrue(message.text.toString(), message.text.contains("3"))
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.iv_error_icon).visibility)
        // After the refusal the user stays on the goal page.
        assertTrue(screen.current() is UserInfoFlagFragment)
    }

    @Test
    fun aRejectedSessionOpensSmsLogin() {
        // The logoff below goes straight to the server with the stored token, so the app itself
        // still thinks it is logged in.
        val view = continueToGoals(newUserOnboarding("device-j06-401")).requireView()
        // the account is closed elsewhere: its tokens no longer refresh
        assertTrue(call("logoff", api = "app-api/member/auth/").contains("\"code\":0"))
        view.findViewById<EditText>(R.id.edt_target).setText("每天跑步五公里")
        // This report is the app's first request after the logoff, so its rejection triggers the
        // app's session handling.
        view.findViewById<View>(R.id.tv_report).performClick()
        val next = awaitStartedActivity()
        assertEquals(LoginRegisterActivity::class.java.name, next?.component?.className)
        // The login screen is started with params_user_logout set, and the stored login is gone.
        assertTrue(next!!.getBooleanExtra("params_user_logout", false))
        assertFalse(UserCache.isLogin())
    }

    /** Clicks the clickable row that holds the given text in a dialog. */
    private fun tapText(dialog: android.app.Dialog, text: String) {
        // A depth-first search that returns the first TextView whose text matches exactly,
        // checking children in index order.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // Fails at the !! when no text in the dialog matches.
        var view: View? = find(dialog.window!!.decorView)!!
        // The text is often not the view that handles the tap, so the loop climbs the parents to
        // the first one with a click listener.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        // Runs whatever the tap posted, such as moving to the next question.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chosenStageLeadsToTheGoalQuestionnaire() {
        // J34: a typed goal is assessed and locked; after its stage the app asks about the goal
        val flag = continueToGoals(newUserOnboarding("device-j34"))
        // A typed goal rather than a preset, so the list dialog is not used.
        flag.requireView().findViewById<EditText>(R.id.edt_target).setText("每天练习吉他半小时")
        flag.requireView().findViewById<View>(R.id.tv_report).performClick()
        val screen = flag.requireActivity() as UserInfoActivity
        // The same wait as in the first test: the report tap must open the assessment page.
        assertTrue(awaitMain { screen.current() is UserInfoTargetFragment })
        val lock = screen.current().requireView().findViewById<View>(R.id.tv_lock_target)
        // The lock button shows only once the assessment has finished.
        assertTrue(pollUntil { lock.visibility == View.VISIBLE })
        lock.performClick()
        // The stage screen is built from whatever intent was started, without a class check; it
        // must prompt on its own.
        Robolectric.buildActivity(SelectStageActivity::class.java, awaitStartedActivity()).also { opened += it }.setup()
        assertTrue("no questionnaire prompt", pollUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // Confirming the prompt replaces it with the questionnaire dialog, which is read again
        // after idling.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val questions = ShadowDialog.getLatestDialog()
        assertTrue(questions.isShowing)
        tapText(questions, "1-3小时")                      // single choice: answered on tap
        tapText(questions, "时间不够"); tapText(questions, "方法不对")  // multiple choice, then submit
        // The submit tap sends the multiple-choice answers.
        questions.findViewById<View>(R.id.tv_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        questions.findViewById<View>(R.id.tv_skip).performClick()  // the open question is left
        // Polls the server until the answers include the last multiple choice, which shows the
        // submit has arrived.
        assertTrue(awaitMain { call("questionnaire/my-answers", api = "app-api/lifescript/", method = "GET").contains("方法不对") })
        val answers = call("questionnaire/my-answers", api = "app-api/lifescript/", method = "GET")
        // Both choices must be stored and the text WHY must be absent; the whole response is the
        // failure message.
        assertTrue(answers, answers.contains("1-3小时") && answers.contains("时间不够") && !answers.contains("WHY"))
        // Skipping the open question closes the questionnaire.
        assertFalse(questions.isShowing)
    }
}
