/*
 * Exercises the home and Me tabs, and the screens they open, for users set up on the test server
 * with chosen goal templates and tasks. homeWithGoals logs a device in, creates the goals and
 * tasks, runs an optional setup block with the token and goal ids before the home opens, and
 * records every controller in opened for cleanup. A test then taps views, waits with awaitMain or
 * pollUntil, and reads started intents or dialogs through Robolectric shadows. Most results are
 * checked twice: on screen, and on the server through post and data with the saved token.
 * RecyclerViews are measured and laid out by hand because view holders exist only for laid-out
 * rows.
 */
package com.brarimex.lifescript

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.EditText
import access.AccessChecker
import com.brarimex.lifescript.ui.activity.GrowthLensActivity
import com.brarimex.lifescript.ui.activity.GrowthLensDetailActivity
import com.brarimex.lifescript.ui.activity.ImagePreviewActivity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.brarimex.lifescript.ui.activity.ReportGeneratingActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.CompletedTargetActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.fragment.HomeFragment
import com.brarimex.lifescript.ui.fragment.RecordingFragment
import org.robolectric.android.controller.ActivityController
import com.brarimex.lifescript.ui.activity.WealthCalibrateActivity
import com.brarimex.lifescript.ui.activity.WealthDetailActivity
import com.brarimex.lifescript.ui.dialog.StageChangedDialog
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.TargetDetailActivity
import com.brarimex.lifescript.ui.activity.TargetDetailMoreActivity
import com.brarimex.lifescript.ui.dialog.AddTaskDialog
import com.brarimex.lifescript.ui.activity.UserInfoTargetActivity
import com.brarimex.lifescript.ui.activity.SelectStageActivity
import com.brarimex.lifescript.ui.dialog.TargetListDialog
import com.brarimex.lifescript.ui.dialog.AddStageDialog
import com.brarimex.lifescript.ui.dialog.ColorPickerDialog
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import com.brarimex.lifescript.ui.dialog.GoalTipsDialog
import com.brarimex.lifescript.ui.dialog.EditStageDialog
import com.brarimex.lifescript.ui.dialog.ProgressDetailDialog
import com.brarimex.lifescript.ui.activity.EditTargetActivity
import android.view.inputmethod.EditorInfo
import com.github.mikephil.charting.charts.LineChart
import com.brarimex.lifescript.viewmodel.TargetDetailViewModel
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home tab (J10–J24), reached by logging in through "start journey" as a user who has goals. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : ScreenTest() {
    /**
     * Set by homeWithGoals' callback before the setup block runs, so every setup lambda and every
     * later server check acts as the logged-in user.
     */
    private lateinit var token: String

    /**
     * Keeps only the MainActivity from the shared helper's pair. The callback stores the token
     * first and then calls before(ids), so a before block may already use token.
     */
    private fun homeWithGoals(
        device: String, templateIds: List<Int>, tasks: List<String> = emptyList(), before: (goalIds: List<Int>) -> Unit = {}
    ): MainActivity = homeWithGoals(opened, device, templateIds, tasks) { t, ids -> token = t; before(ids) }.first

    /**
     * measure(0, 0) passes unspecified size specs and layout gives a 1000×3000 box, so rows are
     * bound and findViewHolderForAdapterPosition returns holders instead of null.
     */
    private fun taskRows(main: MainActivity): RecyclerView {
        val rows = main.findViewById<RecyclerView>(R.id.rcv_task)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        return rows
    }

    /**
     * The task names of the server's current goal, in the server's order; the delete, add and
     * limit tests compare against this list.
     */
    private fun taskNames() = data(post("app-api/lifescript/user-goal/detail", "{}", token)).asJsonObject["userGoalTaskResp"]
        .asJsonArray.map { it.asJsonObject["taskName"].asString }

    @Test
    fun theRecreatedMainScreenKeepsOneOfEachTab() {
        // J10 after a configuration change: the fragment manager's restored tabs are used, none is added twice
        homeWithGoals("device-j10-recreate", listOf(1))
        // The last controller in opened is taken as the MainActivity one; recreate() stands in for
        // a configuration change, which brings the saved fragments back.
        @Suppress("UNCHECKED_CAST")
        val main = (opened.last() as ActivityController<MainActivity>).recreate().get()
        val fragments = main.supportFragmentManager.fragments
        assertEquals(1, fragments.count { it is HomeFragment })
        assertEquals(1, fragments.count { it is RecordingFragment })
        assertTrue(main.homeFragment.isAdded && !main.homeFragment.isHidden)
    }

    @Test
    fun dashboardShowsTheCurrentGoalAndItsTasks() {
        val main = homeWithGoals("device-j10", listOf(1, 2), listOf("每周读一本", "写读书笔记"))
        val name = main.findViewById<TextView>(R.id.tv_target_name)
        // The goal name and the task list fill in separately, so the wait covers both before
        // anything is read.
        assertTrue("no goal shown", awaitMain { name.text.isNotEmpty() && main.homeFragment.taskAdapter.itemCount == 2 })
        assertEquals("一年读完24本书", name.text.toString())
        assertEquals("启动期: 明确「一年读完24本书」的起点，迈出第一步", main.findViewById<TextView>(R.id.tv_stage).text.toString())
        val rows = taskRows(main)
        assertEquals("每周读一本", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        // The goal on screen is also written to UserCache as the last viewed one, for the next
        // launch.
        assertEquals(main.homeFragment.lastGoalId, com.brarimex.data.cache.UserCache.getLastViewedGoalId())
        // with no Big-Five order, the life-trajectory row shows and opens the assessment (J36)
        val trajectory = main.findViewById<View>(R.id.ll_life_trajectory)
        assertTrue(awaitMain { trajectory.visibility == View.VISIBLE })
        trajectory.performClick()
        // The result may be null, hence ?.; the URL travels in the "params_web_url" extra that the
        // web screens read.
        assertEquals("https://bigfive.app.example?platform=2", awaitStartedActivity()?.getStringExtra("params_web_url"))
    }

    @Test
    fun deletingATaskRemovesItOnTheServerAndTheList() {
        val main = homeWithGoals("device-j16", listOf(3), listOf("每天称体重", "晚饭少吃主食"))
        assertTrue(awaitMain { main.homeFragment.taskAdapter.itemCount == 2 })
        // Position 1 is the second task, "晚饭少吃主食", so afterwards only "每天称体重" should remain on the
        // server.
        taskRows(main).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        assertTrue("list not refreshed", awaitMain { main.homeFragment.taskAdapter.itemCount == 1 })
        assertEquals(listOf("每天称体重"), taskNames())
    }

    @Test
    fun draggingATasksBarSetsItsProgress() {
        val main = homeWithGoals("device-j16d", listOf(3), listOf("每天称体重"))
        assertTrue(awaitMain { main.homeFragment.taskAdapter.itemCount == 1 })
        val row = taskRows(main).findViewHolderForAdapterPosition(0)!!.itemView
        val bar = row.findViewById<View>(R.id.gpb_progress)
        // The bar's top-left corner on screen; one pixel inside it makes sure the press lands on
        // the bar and not on its edge.
        val at = IntArray(2).also { bar.getLocationOnScreen(it) }
        val x = at[0] + 1f
        val y = at[1] + 1f
        // press on the bar, drag right by half its width, lift
        val content = row.findViewById<View>(R.id.cl_task)
        // The events go to the row's content view, and x moves from the bar's left edge to half
        // its width. For a 200-px bar the last x is at +100, which should set 50.
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f))
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        assertTrue("not saved", awaitMain {
            // Polls the server until the first task's stageProgress reads 50, so a save that comes
            // late still passes.
            data(post("app-api/lifescript/user-goal/detail", "{}", token)).asJsonObject["userGoalTaskResp"].asJsonArray[0].asJsonObject["stageProgress"].asInt == 50
        })
        assertTrue(awaitMain { taskRows(main).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_value)?.text == "50%" })
    }

    @Test
    fun theReportScreenPlaysItsAnimationUntilBack() {
        // J37: nothing in the app opens this screen; it is started as an activity of the manifest
        consentedFreshInstall("device-j37")
        // Added to opened so the screen is closed with the others, even though nothing in the app
        // starts it.
        val report = Robolectric.buildActivity(ReportGeneratingActivity::class.java).also { opened += it }.setup().get()
        // The cast fails if the image view holds anything other than an APNG drawable.
        val animation = report.findViewById<ImageView>(R.id.iv_repeat).drawable as APNGDrawable
        assertTrue(awaitMain { animation.isRunning })
        report.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(report.isFinishing)
    }

    @Test
    fun aMemberWritesAGrowthEntryWithPhotosOpensAndDeletesIt() {
        // J41–J42 for a member (AccessChecker), from the home's growth-lens card
        val main = homeWithGoals("device-j41", listOf(1)) {
            // Pays for the first set meal the server lists for these terminal and scene values,
            // before the home opens, so the user is a member from the first screen on.
            paidOrder(token, data(post("app-api/pay/setmeal/list", "{\"terminal\":\"2\",\"scene\":\"0\"}")).asJsonArray[0].asJsonObject["id"].asInt)
        }
        assertTrue(awaitMain { AccessChecker.isAllowed() })
        // Granted up front so that picking from the gallery is not stopped by a permission
        // request.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        main.findViewById<View>(R.id.cl_growth_lens).performClick()
        val lensIntent = awaitStartedActivity()!!
        assertEquals(GrowthLensActivity::class.java.name, lensIntent.component!!.className)
        val lens = Robolectric.buildActivity(GrowthLensActivity::class.java, lensIntent).also { opened += it }.setup().get()
        // entries reads the first page, 10 entries, of the server's growth list. laidOut lays out
        // a list on a given screen, by default the lens screen, so its rows have holders.
        fun entries() = data(post("app-api/lifescript/dynamic/list", "{\"pageNo\":1,\"pageSize\":10}", token)).asJsonObject["list"].asJsonArray
        fun laidOut(id: Int, screen: android.app.Activity = lens) = screen.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        // two photos from the gallery
        val photos = pickImages(lens.cacheDir, "lens0.png" to 0xFF2E7D32.toInt(), "lens1.png" to 0xFF1565C0.toInt()) {
            laidOut(R.id.rcv_image).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fl_upload).performClick()
        }
        // The adapter's list ends with one null-file entry after the two picked photos.
        assertEquals(photos + null, lens.imageAdapter.images.map { it.file })

        // blank text is not sent; a text with the photos is
        val edit = lens.findViewById<EditText>(R.id.edt_content)
        // Three spaces count as blank; that the first send added nothing is proven below by
        // exactly one listed and one stored entry.
        edit.setText("   ")
        lens.findViewById<View>(R.id.tv_complete).performClick()
        edit.setText("今天跑了五公里")
        lens.findViewById<View>(R.id.tv_complete).performClick()
        assertTrue("not listed", awaitMain { lens.growthAdapter.itemCount == 1 })
        val stored = entries()
        assertEquals(1, stored.size())
        assertEquals("今天跑了五公里", stored[0].asJsonObject["content"].asString)
        val urls = stored[0].asJsonObject["imgList"].asJsonArray.map { it.asString }
        assertEquals(2, urls.size)
        // The input is emptied after a successful send.
        assertEquals("", edit.text.toString())

        // J42: the entry opens with its text and photos; a photo opens full screen
        laidOut(R.id.rcv_growth_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_content).performClick()
        val detailIntent = awaitStartedActivity()!!
        val detail = Robolectric.buildActivity(GrowthLensDetailActivity::class.java, detailIntent).also { opened += it }.setup().get()
        assertEquals("今天跑了五公里", detail.findViewById<TextView>(R.id.tv_content).text.toString())
        // Position 1 is the second photo, so the preview must receive the second stored URL.
        laidOut(R.id.rcv_image, detail).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val preview = awaitStartedActivity()!!
        assertEquals(ImagePreviewActivity::class.java.name, preview.component!!.className)
        assertEquals(urls[1], preview.getStringExtra("image_url"))

        // delete from the list
        laidOut(R.id.rcv_growth_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        assertTrue("not deleted", awaitMain { lens.growthAdapter.itemCount == 0 })
        assertEquals(0, entries().size())
    }

    @Test
    fun aChangedStageIsToldFullScreen() {
        val main = homeWithGoals("device-j18", listOf(2), listOf("每周读一本"))
        assertTrue(awaitMain { main.homeFragment.taskAdapter.itemCount == 1 })
        // Baseline: no stage-change dialog before the task is finished on the server.
        assertFalse(ShadowDialog.getLatestDialog() is StageChangedDialog)
        // the task is finished elsewhere; coming back to the home screen refreshes it
        val task = main.homeFragment.taskAdapter.tasks[0].id
        // The task is set to 100 straight on the server with PUT, behind the app's back.
        post("app-api/lifescript/task/update", "{\"id\":$task,\"stageProgress\":100}", token, "PUT")
        // Pausing and resuming the home is what makes it load the goal again and notice the new
        // stage.
        opened.last().pause().resume()
        assertTrue("no stage-change story", awaitMain { ShadowDialog.getLatestDialog() is StageChangedDialog })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(main.findViewById<TextView>(R.id.tv_stage).text.startsWith("稳定期"))
        // Four seconds of main-looper time; within them the dialog closes by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun gatedHomeTapsOpenThePlansPageForAFreeUser() {
        val main = homeWithGoals("device-j11", listOf(4))
        assertTrue(awaitMain { main.findViewById<TextView>(R.id.tv_target_name).text.isNotEmpty() })
        // all plans and the offer summary
        for (id in listOf(R.id.tv_all_plan, R.id.cl_discount_summary)) {
            main.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(main).nextStartedActivity
            assertEquals(main.resources.getResourceEntryName(id), AllPayPlanActivity::class.java.name, next?.component?.className)
        }
        // the growth lens is for members (AccessChecker): the tap opens nothing
        main.findViewById<View>(R.id.cl_growth_lens).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // generateSequence drains started intents until one is null; none of them may carry a
        // component.
        assertTrue(generateSequence { shadowOf(main).nextStartedActivity }.none { it.component != null })
    }

    /** Opens the Me tab and taps "completed goals"; returns what the app started, if anything. */
    private fun tapCompletedGoals(main: MainActivity): Intent? {
        main.findViewById<View>(R.id.rb_me).performClick()
        assertTrue(awaitMain { main.meFragment.isVisible })
        main.findViewById<View>(R.id.cl_target_complete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Drains started intents and returns the first with a component, or null when the tap
        // started no screen.
        return generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component != null }
    }

    @Test
    fun aMemberSeesTheCompletedGoals() {
        // Of three goals, the first two are completed on the server, then plan 1 is paid, all
        // before the home opens.
        val main = homeWithGoals("device-j21", listOf(5, 6, 7)) { ids ->
            for (id in ids.take(2)) post("app-api/lifescript/user-goal/complete", "{\"userGoalId\":$id}", token)
            paidOrder(token, 1)
        }
        val intent = tapCompletedGoals(main)
        assertEquals(CompletedTargetActivity::class.java.name, intent?.component?.className)
        val screen = Robolectric.buildActivity(CompletedTargetActivity::class.java, intent).also { opened += it }.setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rcv_completed_target)
        assertTrue("no completed goals shown", awaitMain { list.adapter!!.itemCount == 2 })
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_target_name).text.toString() }
        // Compared as a set because the list's order is not part of what is checked.
        assertEquals(setOf("半年学会日常英语对话", "每天23点前睡觉，坚持30天"), names.toSet())
        // deleting one asks first, then removes it here and on the server
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = ShadowDialog.getLatestDialog()
        // The confirm dialog names the goal it is about to delete.
        assertTrue(ask.findViewById<TextView>(R.id.tv_content).text.contains(names[0]))
        ask.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue("not removed", awaitMain { list.adapter!!.itemCount == 1 })
        // The server's goalStatus 3 list is the one that completion puts a goal in (see the
        // goal-menu test), and it must now hold only the other goal.
        val stored = data(post("app-api/lifescript/user-goal/list", "{\"goalStatus\":3}", token)).asJsonObject["list"].asJsonArray
        assertEquals(listOf(names[1]), stored.map { it.asJsonObject["goalName"].asString })
        // J13 for a completed goal: its menu lists what happened to it, with no edit or delete
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog()
        assertEquals(names[1], menu.findViewById<TextView>(R.id.tv_title).text.toString())
        val events = menu.findViewById<RecyclerView>(R.id.rcv_stage_event)
        // At least two stage events are expected for the completed goal.
        assertTrue("no stage events", awaitMain { events.adapter!!.itemCount >= 2 })
        assertEquals(View.GONE, menu.findViewById<View>(R.id.btn_delete).visibility)
    }

    @Test
    fun completedGoalsAreForMembersOnly() {
        val main = homeWithGoals("device-j21-free", listOf(5, 6)) { ids ->
            post("app-api/lifescript/user-goal/complete", "{\"userGoalId\":${ids[0]}}", token)
        }
        // For a free user the tap starts no screen, so the helper returns null.
        assertEquals(null, tapCompletedGoals(main))
    }

    /** A user whose time wealth is measured (answers 5, 4, 3 of 5 give 75), the other four not; on the Me tab. */
    private fun meTabWithTimeWealth(device: String): MainActivity {
        // The expected scores fit a 1–5 mean mapped onto 0–100: here the mean is 4, (4−1)/4×100 =
        // 75. In the quiz test three answers of 3 give (3−1)/4×100 = 50.
        val main = homeWithGoals(device, listOf(1)) {
            val answers = "[{\"questionId\":101,\"score\":5},{\"questionId\":102,\"score\":4},{\"questionId\":103,\"score\":3}]"
            assertTrue(post("app-api/lifescript/wealth/calibrate", "{\"wealthType\":\"TIME\",\"answers\":$answers}", token).contains("\"code\":0"))
        }
        main.findViewById<View>(R.id.rb_me).performClick()
        assertTrue(awaitMain { main.meFragment.isVisible })
        return main
    }

    @Test
    fun meTabShowsTheWealthScores() {
        // J38
        val main = meTabWithTimeWealth("device-j38")
        val time = main.findViewById<TextView>(R.id.tv_wealth_time_score)
        // The score is shown with one decimal over 100, as "75.0/100".
        assertTrue("no wealth scores", awaitMain { time.text.toString() == "75.0/100" })
        // The social card has no score, so it shows the wealth_no_data text.
        assertEquals(main.getString(R.string.wealth_no_data), main.findViewById<TextView>(R.id.tv_wealth_social_score).text.toString())
    }

    @Test
    fun wealthDetailShowsTheScoreAndKeepsRecalibrationForMembers() {
        // J39: the time card opens its detail; a free user who has a score is sent to the plans page to measure again
        val main = meTabWithTimeWealth("device-j39")
        main.findViewById<View>(R.id.cl_wealth_time).performClick()
        // first() throws if the tap started no screen with a component.
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        assertEquals(WealthDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(WealthDetailActivity::class.java, intent).also { opened += it }.setup().get()
        val score = detail.findViewById<TextView>(R.id.tv_current_score)
        assertTrue("no score", awaitMain { score.text.contains("75") })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.cl_empty_state).visibility)
        detail.findViewById<View>(R.id.tv_calibrate).performClick()
        // This user has a score but is not a member, so recalibrating goes to the plans page
        // instead of the quiz.
        assertEquals(AllPayPlanActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
        // the help button opens the help page
        detail.findViewById<View>(R.id.tv_help).performClick()
        val help = shadowOf(detail).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, help?.component?.className)
        assertTrue(help!!.getStringExtra("params_web_url")!!.contains("/help/"))
    }

    @Test
    fun calibrationQuizStoresTheAnswersAndTheNewScore() {
        // J40: the social card has no score yet; its empty state opens the quiz
        val main = meTabWithTimeWealth("device-j40")
        main.findViewById<View>(R.id.cl_wealth_social).performClick()
        val detail = Robolectric.buildActivity(
            WealthDetailActivity::class.java, generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        ).also { opened += it }.setup().get()
        val empty = detail.findViewById<View>(R.id.cl_empty_state)
        assertTrue("no empty state", awaitMain { empty.visibility == View.VISIBLE })
        detail.findViewById<View>(R.id.btn_empty_action).performClick()
        val quiz = Robolectric.buildActivity(WealthCalibrateActivity::class.java, shadowOf(detail).nextStartedActivity).also { opened += it }.setup().get()
        val options = quiz.findViewById<android.widget.LinearLayout>(R.id.ll_options)
        val step = quiz.findViewById<TextView>(R.id.tv_step)
        // Each question offers five options; the wait also covers the questions still loading.
        assertTrue("no questions", awaitMain { options.childCount == 5 })
        fun answer(option: Int) {
            options.getChildAt(option).performClick()
            // 600 ms of looper time after each tap lets the quiz move on to the next step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        // Option 0 on step 1 moves to "2/3"; Back then returns to "1/3". Three taps on option 2
        // then answer steps 1, 2 and 3, which submits and finishes the screen.
        answer(0)
        assertEquals("2/3", step.text.toString())
        quiz.onBackPressed()   // Back (as the system delivers it) returns to the previous question
        assertEquals("1/3", step.text.toString())
        for (i in 0 until 3) answer(2)                   // the middle answer (3 of 5) three times
        assertTrue("not submitted", awaitMain { quiz.isFinishing })
        // Sent as a GET with an empty body; the SOCIAL entry is picked from the overview array.
        val overview = data(post("app-api/lifescript/wealth/overview", "", token, "GET")).asJsonArray
            .first { it.asJsonObject["wealthType"].asString == "SOCIAL" }.asJsonObject
        assertTrue(overview["hasData"].asBoolean)
        assertEquals(50, overview["score"].asInt)
    }

    /** A user whose goal has two tasks, one of them finished, on the home screen; with [member] they pay for a plan first. */
    private fun homeWithProgress(device: String, member: Boolean): MainActivity = homeWithGoals(device, listOf(2), listOf("每周读一本", "写读书笔记")) {
        // Before the home opens, the first task of the current goal is set to 100, so one of its
        // two tasks is finished.
        val task = data(post("app-api/lifescript/user-goal/detail", "{}", token)).asJsonObject["userGoalTaskResp"].asJsonArray[0].asJsonObject["id"].asInt
        post("app-api/lifescript/task/update", "{\"id\":$task,\"stageProgress\":100}", token, "PUT")
        if (member) {
            paidOrder(token, 1)
        }
    }

    /** The detail's common questions: those the home gathered. */
    private fun questionRows(main: MainActivity, detail: TargetDetailActivity): RecyclerView {
        val rows = detail.findViewById<RecyclerView>(R.id.rcv_question)
        // The detail gets the questions the home gathered, so both counts must match before rows
        // are read.
        assertTrue("no questions", awaitMain { rows.adapter!!.itemCount == main.homeFragment.cachedItems.size })
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        return rows
    }

    @Test
    fun goalDetailShowsTheRateChartStageTipsAndQuestions() {
        // J19 for a free user: questions and "more" stay closed (AccessChecker)
        val main = homeWithProgress("device-j19", member = false)
        val detail = openGoalDetail(opened, main)
        // The server's figures for the goal the home shows; the rate is above zero because one
        // task is finished.
        val stored = data(post("app-api/lifescript/user-goal/data", "{\"userGoalId\":${main.homeFragment.lastGoalId}}", token)).asJsonObject
        val rate = stored["achieveRate"].asDouble
        assertTrue(rate > 0)
        val value = detail.findViewById<TextView>(R.id.tv_target_archive_predict_value)
        // Formatted with two decimals and a percent sign in the English locale, e.g. 12.5 becomes
        // "12.50%", whatever the device locale.
        assertTrue("no detail", awaitMain { value.text.toString() == String.format(Locale.ENGLISH, "%.2f%%", rate) })
        assertEquals("一年读完24本书", detail.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(stored["goalTips"].asString, detail.findViewById<TextView>(R.id.tv_achievement_health_rate).text.toString())
        val points = detail.findViewById<LineChart>(R.id.line_archive).data.dataSets[0].values
        assertEquals(stored["goalStatList"].asJsonArray.size(), points.size)
        // The chart's last point is the current rate, as a float.
        assertEquals(rate.toFloat(), points.last().y)
        assertEquals(detail.getString(R.string.average_archive, stored["achieveAverage"].asFloat), detail.findViewById<TextView>(R.id.tv_average_archive).text.toString())
        // drawn again, with empty info strings: they show empty and each chart keeps one average line
        detail.refreshUI(TargetDetailViewModel.detailCache[detail.userGoalId]!!.copy(achieveRateInfo = "", pursueHealthDegreeInfo = ""))
        assertEquals(listOf("", ""), listOf(R.id.tv_target_increase, R.id.tv_target_decrease).map { detail.findViewById<TextView>(it).text.toString() })
        assertEquals(listOf(1, 1), listOf(R.id.line_archive, R.id.line_health).map { detail.findViewById<LineChart>(it).axisLeft.limitLines.size })
        // the home also shows them empty
        main.homeFragment.updateSummary(main.homeFragment.currentTargetDetail!!.copy(achieveRateInfo = "", pursueHealthDegreeInfo = ""), emptyList(), false)
        assertEquals(listOf("", ""), listOf(R.id.tv_target_increase, R.id.tv_target_decrease).map { main.findViewById<TextView>(it).text.toString() })
        val questions = questionRows(main, detail)
        val first = questions.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(main.homeFragment.cachedItems[0].agreementTitle, first.findViewById<TextView>(R.id.tv_question).text.toString())
        // For a free user, tapping a question and then "more" must start neither gated screen.
        first.findViewById<View>(R.id.cl_question).performClick()
        detail.findViewById<View>(R.id.tv_submit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val gated = listOf(CommonWebViewActivity::class.java.name, TargetDetailMoreActivity::class.java.name)
        assertTrue(generateSequence { shadowOf(detail).nextStartedActivity }.none { it.component?.className in gated })
    }

    @Test
    fun aMemberOpensAQuestionAndTheStageData() {
        // J19 questions and J20 for a member, from the detail's "查看详情"
        val main = homeWithProgress("device-j20", member = true)
        assertTrue(awaitMain { AccessChecker.isAllowed() })
        val detail = openGoalDetail(opened, main)
        val questions = questionRows(main, detail)
        // Position 1 opens that question's own agreementUrl from the home's gathered list.
        questions.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cl_question).performClick()
        val page = awaitStartedActivity()!!
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        assertEquals(main.homeFragment.cachedItems[1].agreementUrl, page.getStringExtra("params_web_url"))

        detail.findViewById<View>(R.id.tv_submit).performClick()
        val intent = awaitStartedActivity()!!
        assertEquals(TargetDetailMoreActivity::class.java.name, intent.component!!.className)
        val more = Robolectric.buildActivity(TargetDetailMoreActivity::class.java, intent).also { opened += it }.setup().get()
        assertEquals("一年读完24本书", more.findViewById<TextView>(R.id.tv_title).text.toString())
        val rows = more.findViewById<RecyclerView>(R.id.rcv_stage_data)
        // Three stage-data rows are expected; the tall layout box binds them all.
        assertTrue("no stage data", awaitMain { rows.adapter!!.itemCount == 3 })
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        val stored = data(post("app-api/lifescript/user-goal/stage-data", "{\"userGoalId\":${main.homeFragment.lastGoalId}}", token)).asJsonObject["stageDataList"].asJsonArray
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(stored[0].asJsonObject["dataName"].asString, row.findViewById<TextView>(R.id.tv_name).text.toString())
        // The value uses the same two-decimal English percent format as the detail's rate.
        assertEquals(String.format(Locale.ENGLISH, "%.2f%%", stored[0].asJsonObject["dataValue"].asDouble), row.findViewById<TextView>(R.id.tv_value).text.toString())
        assertEquals(stored[0].asJsonObject["stageList"].asJsonArray.size(), row.findViewById<RecyclerView>(R.id.rcv_stage).adapter!!.itemCount)
    }

    @Test
    fun editingAGoalReassessesItOnceAndLocksTheNewText() {
        // J14: from the goal menu (J13), the goal's name on the home; edit asks first
        val main = homeWithGoals("device-j14", listOf(2))
        assertTrue(awaitMain { main.homeFragment.currentTargetDetail != null })
        main.findViewById<View>(R.id.tv_target_name).performClick()
        // The menu's edit button asks for confirmation first; confirming opens the editor.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_edit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        val intent = awaitStartedActivity()!!
        assertEquals(EditTargetActivity::class.java.name, intent.component!!.className)
        val edit = Robolectric.buildActivity(EditTargetActivity::class.java, intent).also { opened += it }.setup().get()
        val target = edit.findViewById<TextView>(R.id.tv_target)
        val field = edit.findViewById<EditText>(R.id.edt_target)
        // a blank text is not kept: the goal's name comes back
        target.performClick()
        field.setText("   ")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals("一年读完24本书", target.text.toString())
        target.performClick()
        field.setText("一年读完30本书")
        // Assessing sends the new text to the server; the lock button appears once the assessment
        // is back.
        edit.findViewById<View>(R.id.tv_assess).performClick()
        val lock = edit.findViewById<View>(R.id.tv_lock_target)
        assertTrue("not assessed", awaitMain { lock.visibility == View.VISIBLE })
        assertTrue(edit.findViewById<TextView>(R.id.tv_hint).text.isNotEmpty())
        // a free user may re-assess a goal once in a while (1009003002)
        edit.findViewById<View>(R.id.tv_assess).performClick()
        assertTrue(awaitMain { latestToastText()?.startsWith("修改太频繁了") == true })
        assertTrue("the form stays disabled", edit.findViewById<View>(R.id.tv_confirm).isEnabled)
        // Locking returns to the main screen with refresh_target set, so the home reloads the
        // renamed goal, and the editor closes.
        lock.performClick()
        val back = awaitStartedActivity()!!
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertTrue(back.getBooleanExtra("refresh_target", false))
        assertTrue(edit.isFinishing)
        assertEquals("一年读完30本书", data(post("app-api/lifescript/user-goal/detail", "{}", token)).asJsonObject["goalName"].asString)
    }

    /** The add-task dialog, opened by the home's add button. */
    private fun openAddTask(main: MainActivity, tasks: Int): AddTaskDialog {
        assertTrue(awaitMain { main.homeFragment.taskAdapter.itemCount == tasks })
        main.findViewById<View>(R.id.iv_add_task).performClick()
        // The newest AddTaskDialog that was shown is taken, in case an earlier one is still in the
        // list.
        return ShadowDialog.getShownDialogs().filterIsInstance<AddTaskDialog>().last()
    }

    @Test
    fun aTaskPickedFromTheSuggestionsIsAdded() {
        // J15
        val main = homeWithGoals("device-j15", listOf(3), listOf("每天称体重"))
        val add = openAddTask(main, 1)
        // The server's candidate tasks for the goal; the dialog pre-fills the first one.
        val suggested = data(post("app-api/lifescript/user-goal/get-candidate-task", "{\"userGoalId\":${main.homeFragment.lastGoalId}}", token))
            .asJsonArray.map { it.asJsonObject["taskName"].asString }
        val name = add.findViewById<EditText>(R.id.edt_task_name)
        assertTrue("no suggestion", awaitMain { name.text.toString() == suggested[0] })
        // a blank name is refused in place
        name.setText(" ")
        add.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(add.isShowing && name.error != null)
        // Opens the suggestion list; picking position 1 fills the name with the second candidate.
        add.findViewById<View>(R.id.cl_task_name).performClick()
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcv_target)
        assertTrue(awaitMain { rows.adapter!!.itemCount == suggested.size })
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(suggested[1], name.text.toString())
        add.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue("list not refreshed", awaitMain { main.homeFragment.taskAdapter.itemCount == 2 })
        // The new task is added after the existing one on the server.
        assertEquals(listOf("每天称体重", suggested[1]), taskNames())
    }

    @Test
    fun aSixthTaskSendsAFreeUserToThePlans() {
        // J15 rule: a free user's goal holds 5 tasks (1009008001)
        val five = listOf("每天称体重", "晚饭少吃主食", "每周跑步三次", "不喝含糖饮料", "每天走八千步")
        // With five tasks already, a sixth from a free user opens the plans page and leaves the
        // server's list unchanged.
        val main = homeWithGoals("device-j15-limit", listOf(3), five)
        val add = openAddTask(main, 5)
        add.findViewById<EditText>(R.id.edt_task_name).setText("每天做平板支撑")
        add.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(AllPayPlanActivity::class.java.name, awaitStartedActivity()?.component?.className)
        assertEquals(five, taskNames())
    }

    @Test
    fun switchingGoalsShowsThePickedOneAndRemembersIt() {
        // J11: the switch button
        val main = homeWithGoals("device-j11s", listOf(1, 2))
        val name = main.findViewById<TextView>(R.id.tv_target_name)
        assertTrue(awaitMain { name.text.isNotEmpty() })
        val shown = name.text.toString()
        main.findViewById<View>(R.id.tv_select_target).performClick()
        assertTrue("no goal list", awaitMain { ShadowDialog.getLatestDialog() is TargetListDialog })
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rcv_target)
        assertTrue(awaitMain { rows.adapter!!.itemCount == 2 })
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // Picks whichever of the two rows is not the goal on screen, so the check does not depend
        // on row order.
        val other = (0..1).map { rows.findViewHolderForAdapterPosition(it)!!.itemView }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() != shown }
        val picked = other.findViewById<TextView>(R.id.tv_name).text.toString()
        other.performClick()
        assertTrue("not switched", awaitMain { name.text.toString() == picked })
        assertEquals(main.homeFragment.lastGoalId, com.brarimex.data.cache.UserCache.getLastViewedGoalId())
        val stored = data(post("app-api/lifescript/user-goal/list", "{}", token)).asJsonObject["list"].asJsonArray
        // The server's entry with the remembered id carries the picked name, so the id and the
        // name on screen agree.
        assertEquals(picked, stored.first { it.asJsonObject["id"].asInt == main.homeFragment.lastGoalId }.asJsonObject["goalName"].asString)
    }

    @Test
    fun aNewGoalIsWrittenAssessedAndLocked() {
        // J12: the add-goal button; the server allows it (showGoalBtn)
        val main = homeWithGoals("device-j12", listOf(2))
        // The add button depends on the server's showGoalBtn flag, so the wait makes sure it is
        // set before the tap.
        assertTrue(awaitMain { main.homeFragment.showGoalBtn })
        main.findViewById<View>(R.id.iv_add_target).performClick()
        val intent = awaitStartedActivity()!!
        assertEquals(UserInfoTargetActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(UserInfoTargetActivity::class.java, intent).also { opened += it }.setup().get()
        // nothing written yet: a hint, no request
        screen.findViewById<View>(R.id.tv_assess).performClick()
        // With no text written, assessing only shows the input_your_target hint.
        assertEquals(screen.getString(R.string.input_your_target), latestToastText())
        screen.findViewById<View>(R.id.tv_target).performClick()
        screen.findViewById<EditText>(R.id.edt_target).setText("三个月跑完一次10公里")
        screen.findViewById<View>(R.id.tv_assess).performClick()
        val lock = screen.findViewById<View>(R.id.tv_lock_target)
        // Waits until the lock button shows, i.e. until the assessment has finished.
        assertTrue("assessment never finished", pollUntil { lock.visibility == View.VISIBLE })
        lock.performClick()
        val stageIntent = awaitStartedActivity()!!
        assertEquals(SelectStageActivity::class.java.name, stageIntent.component!!.className)
        // the goal counts once its starting stage is picked (J09)
        val stages = openStagePicker(opened, stageIntent)
        stages.findViewById<RecyclerView>(R.id.rcv_stage).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_stage).performClick()
        stages.findViewById<View>(R.id.tv_confirm).performClick()
        assertEquals(MainActivity::class.java.name, awaitStartedActivity()?.component?.className)
        val goals = data(post("app-api/lifescript/user-goal/list", "{}", token)).asJsonObject["list"].asJsonArray
        // Both goals exist afterwards; a set because the list order is not checked.
        assertEquals(setOf("一年读完24本书", "三个月跑完一次10公里"), goals.map { it.asJsonObject["goalName"].asString }.toSet())
    }

    @Test
    fun theFiveScoreRowAndTheReferralBannerOpenTheirPages() {
        // J22 and J24: the five-score row and the recommend banner (hidden by the home, as the code sets it)
        val main = homeWithGoals("device-j22", listOf(2)) {
            // A questionnaire answer is stored before the home opens.
            post("app-api/lifescript/questionnaire/answer", "{\"questionCode\":\"LIFE_FOCUS\",\"answerOptionTexts\":\"事业,健康\"}", token)
        }
        // The order number the chart URL is expected to carry.
        val order = data(post("app-api/lifescript/bigfive-score-order", "{}", token)).asJsonObject["orderNo"].asString
        val row = main.findViewById<View>(R.id.ll_the_five_score)
        assertTrue("no five-score row", awaitMain { row.visibility == View.VISIBLE })
        // a score's bar fills in another colour than its track
        val scores = main.findViewById<RecyclerView>(R.id.rcv_five_score).apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        // The bar is drawn onto a 100×200 bitmap, and the first two rounded rectangles it draws
        // are compared.
        val canvas = Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888))
        scores.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.pb_center).apply { layout(0, 0, 100, 200) }.draw(canvas)
        assertNotEquals(shadowOf(canvas).getDrawnRoundRect(0).paint.color, shadowOf(canvas).getDrawnRoundRect(1).paint.color)
        row.performClick()
        assertEquals("https://cp.app.example/chart?orderNo=$order", awaitStartedActivity()!!.getStringExtra("params_web_url"))
        main.findViewById<View>(R.id.iv_recommend).performClick()
        val page = awaitStartedActivity()!!
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.app.example/help/share-get-member.html", page.getStringExtra("params_web_url"))
    }

    /** The newest dialog of type [T] that is showing. */
    private inline fun <reified T : android.app.Dialog> shown(): T = ShadowDialog.getShownDialogs().last { it is T && it.isShowing } as T

    @Test
    fun goalStagesAreAddedEditedAndDeleted() {
        // J17: the progress bar opens the stage sheet
        val main = homeWithGoals("device-j17", listOf(2))
        assertTrue(awaitMain { main.homeFragment.currentTargetDetail != null })
        val goalId = main.homeFragment.currentTargetDetail!!.id
        // The server's stage names for the goal, in their stored order.
        fun stageNames() = data(post("app-api/lifescript/goal/stage/by-user-goal", "{\"userGoalId\":$goalId}", token)).asJsonArray
            .map { it.asJsonObject["stageName"].asString }
        fun sheetRows(): RecyclerView {
            // Waits for the stage sheet to show, then lays out its list so rows have holders.
            assertTrue("no stage sheet", pollUntil { ShadowDialog.getShownDialogs().any { it is ProgressDetailDialog && it.isShowing } })
            return shown<ProgressDetailDialog>().findViewById<RecyclerView>(R.id.rcv_stage).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        }
        main.findViewById<View>(R.id.pb_summary).performClick()
        // A goal starts here with four stages.
        assertEquals(4, sheetRows().adapter!!.itemCount)
        // a long press on a row drags it below the next one
        fun dragBelow(position: Int) {
            val rows = sheetRows()
            val row = rows.findViewHolderForAdapterPosition(position)!!.itemView
            // One timestamp serves as both down time and event time for every event of the drag.
            val t = android.os.SystemClock.uptimeMillis()
            fun touch(action: Int, dy: Float) = rows.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, row.top + 10f + dy, 0))
            touch(MotionEvent.ACTION_DOWN, 0f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            for (dy in listOf(5f, 10f, row.height * 0.8f, row.height * 1.2f)) touch(MotionEvent.ACTION_MOVE, dy)
            touch(MotionEvent.ACTION_UP, row.height * 1.2f)
        }
        // closing the sheet saves the new order
        val names = stageNames()
        dragBelow(2)
        shown<ProgressDetailDialog>().findViewById<View>(R.id.iv_close).performClick()
        // Closing the sheet saves the dragged order: names[2] and names[3] have swapped.
        assertTrue("order not saved", awaitMain { stageNames() == listOf(names[0], names[1], names[3], names[2]) })
        main.findViewById<View>(R.id.pb_summary).performClick()
        sheetRows()
        shown<ProgressDetailDialog>().findViewById<View>(R.id.btn_confirm).performClick()
        // The sheet's confirm button opens the new-stage dialog.
        val add = shown<AddStageDialog>()
        // a stage needs its name
        add.findViewById<View>(R.id.btn_confirm).performClick()
        // An empty prefix is refused with a toast and nothing is sent.
        assertEquals("阶段前缀不能为空", latestToastText())
        add.findViewById<EditText>(R.id.et_stage_prefix).setText("冲刺")
        add.findViewById<EditText>(R.id.et_stage_desc).setText("最后一个月每天读")
        add.findViewById<View>(R.id.cl_color_container).performClick()
        val picker = shown<ColorPickerDialog>()
        picker.findViewById<RecyclerView>(R.id.rv_color_picker).apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            .findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        picker.findViewById<View>(R.id.btn_confirm).performClick()
        add.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue("not added", awaitMain { stageNames().size == 5 })
        val added = data(post("app-api/lifescript/goal/stage/by-user-goal", "{\"userGoalId\":$goalId}", token)).asJsonArray[4].asJsonObject
        // The stored name is the entered prefix with "期" appended.
        assertEquals(listOf("冲刺期", "#00CA98"), listOf(added["stageName"].asString, added["color"].asString))
        assertTrue(awaitMain { sheetRows().adapter!!.itemCount == 5 })
        // edit the new stage's name after dragging the order back: the order is saved first, then the editor opens
        dragBelow(2)
        sheetRows().findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.fl_edit).performClick()
        assertTrue("no editor", pollUntil { ShadowDialog.getShownDialogs().any { it is EditStageDialog && it.isShowing } })
        // After the editor opens, the server holds the original four names plus the new stage,
        // proving the order was saved first.
        assertEquals(names + "冲刺期", stageNames())
        val edit = shown<EditStageDialog>()
        assertEquals("冲刺", edit.findViewById<EditText>(R.id.et_stage_prefix).text.toString())
        edit.findViewById<EditText>(R.id.et_stage_prefix).setText("收官")
        edit.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue("not edited", awaitMain { stageNames()[4] == "收官期" })
        // delete it after confirming; a goal keeps at least four stages
        sheetRows().findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.fl_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
        // Waits for the server to hold four stages and for the sheet's loading dialog to close.
        assertTrue("not deleted", awaitMain { stageNames().size == 4 && !shown<ProgressDetailDialog>().loadingDialog.isShowing })
        assertEquals(4, sheetRows().adapter!!.itemCount)
        // At four stages a delete is refused with a toast.
        sheetRows().findViewHolderForAdapterPosition(3)!!.itemView.findViewById<View>(R.id.fl_delete).performClick()
        assertEquals("阶段最低必须为4个", latestToastText())
        // adding after an unsaved drag saves the order first, then opens the new-stage sheet
        dragBelow(2)
        shown<ProgressDetailDialog>().findViewById<View>(R.id.btn_confirm).performClick()
        // A new AddStageDialog is required, not the one used earlier.
        assertTrue("no new-stage sheet", pollUntil { ShadowDialog.getShownDialogs().any { it is AddStageDialog && it.isShowing && it != add } })
        assertEquals(listOf(names[0], names[1], names[3], names[2]), stageNames())
    }

    @Test
    fun theGoalMenuCompletesAFinishedGoalAndDeletesGoalsButNotTheLast() {
        // J13: the goal's name opens its menu; a goal in its last stage offers completion
        val main = homeWithGoals("device-j13", listOf(1, 3, 2), listOf("每周读一本")) { ids ->
            val task = data(post("app-api/lifescript/user-goal/detail", "{\"userGoalId\":${ids.last()}}", token)).asJsonObject["userGoalTaskResp"].asJsonArray[0]
            post("app-api/lifescript/task/update", "{\"id\":${task.asJsonObject["id"].asInt},\"stageProgress\":100}", token, "PUT")
        }
        val name = main.findViewById<TextView>(R.id.tv_target_name)
        // The server's count of active goals.
        fun activeGoals() = data(post("app-api/lifescript/user-goal/count", "{}", token)).asInt
        // Waits until the home's loaded goal matches the name on screen, so the menu belongs to
        // that goal; then opens the menu, taps the given button and returns the confirm dialog.
        fun menu(button: Int): ConfirmDialog {
            val before = name.text.toString()
            assertTrue(awaitMain { main.homeFragment.currentTargetDetail?.goalName == before })
            name.performClick()
            shown<GoalTipsDialog>().findViewById<View>(button).performClick()
            assertTrue(awaitMain { ShadowDialog.getShownDialogs().any { it is ConfirmDialog && it.isShowing } })
            return shown()
        }
        fun statuses() = data(post("app-api/lifescript/user-goal/list", "{}", token)).asJsonObject["list"].asJsonArray
            .associate { it.asJsonObject["goalName"].asString to it.asJsonObject["goalStatus"].asInt }
        assertTrue(awaitMain { name.text.toString() == "一年读完24本书" })
        val finished = main.homeFragment.currentTargetDetail
        // For this goal, the menu's iv_edit button leads to a completion confirm rather than to
        // the editor.
        menu(R.id.iv_edit).findViewById<View>(R.id.tv_confirm).performClick()
        // the server completes it and the home loads the goal again
        assertTrue("not completed", awaitMain { activeGoals() == 2 && main.homeFragment.currentTargetDetail !== finished })
        // The completed goal now has status 3 on the server.
        assertEquals(3, statuses()["一年读完24本书"])
        // the completed goal is deleted after confirming; the home moves to another goal
        menu(R.id.btn_delete).findViewById<View>(R.id.tv_confirm).performClick()
        // The completed goal is gone from the list, and the name on screen is another goal that
        // the server still lists.
        assertTrue("not deleted", awaitMain { "一年读完24本书" !in statuses() && name.text.toString() in statuses() })
        // Deletes an active goal, leaving exactly one.
        menu(R.id.btn_delete).findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(awaitMain { activeGoals() == 1 && name.text.toString() in statuses() })
        // the last goal stays
        assertEquals("最后一个目标了！", menu(R.id.btn_delete).findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
