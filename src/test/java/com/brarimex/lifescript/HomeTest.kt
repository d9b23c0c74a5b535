package com.brarimex.lifescript

import android.content.Intent
import android.graphics.Bitmap
import android.widget.EditText
import access.AccessChecker
import com.brarimex.lifescript.ui.activity.GrowthLensActivity
import com.brarimex.lifescript.ui.activity.GrowthLensDetailActivity
import com.brarimex.lifescript.ui.activity.ImagePreviewActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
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
import com.brarimex.lifescript.ui.activity.WealthCalibrateActivity
import com.brarimex.lifescript.ui.activity.WealthDetailActivity
import com.brarimex.lifescript.ui.dialog.StageChangedDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home tab (J10–J24), reached by logging in through "start journey" as a user who has goals. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            TestServer.server
        }
    }

    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() = closeAll(opened)

    private lateinit var token: String

    private fun homeWithGoals(
        device: String, templateIds: List<Int>, tasks: List<String> = emptyList(), before: (goalIds: List<Int>) -> Unit = {}
    ): MainActivity = homeWithGoals(opened, device, templateIds, tasks) { t, ids -> token = t; before(ids) }.first

    private fun taskRows(main: MainActivity): RecyclerView {
        val rows = main.findViewById<RecyclerView>(R.id.rcv_task)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        return rows
    }

    private fun taskNames() = data(post("app-api/lifescript/user-goal/detail", "{}", token)).asJsonObject["userGoalTaskResp"]
        .asJsonArray.map { it.asJsonObject["taskName"].asString }

    @Test
    fun dashboardShowsTheCurrentGoalAndItsTasks() {
        val main = homeWithGoals("device-j10", listOf(1, 2), listOf("每周读一本", "写读书笔记"))
        val name = main.findViewById<TextView>(R.id.tv_target_name)
        assertTrue("no goal shown", awaitMain { name.text.isNotEmpty() && main.homeFragment.taskAdapter.itemCount == 2 })
        assertEquals("一年读完24本书", name.text.toString())
        assertEquals("启动期: 明确「一年读完24本书」的起点，迈出第一步", main.findViewById<TextView>(R.id.tv_stage).text.toString())
        val rows = taskRows(main)
        assertEquals("每周读一本", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(main.homeFragment.lastGoalId, com.brarimex.data.cache.UserCache.getLastViewedGoalId())
    }

    @Test
    fun deletingATaskRemovesItOnTheServerAndTheList() {
        val main = homeWithGoals("device-j16", listOf(3), listOf("每天称体重", "晚饭少吃主食"))
        assertTrue(awaitMain { main.homeFragment.taskAdapter.itemCount == 2 })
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
        val at = IntArray(2).also { bar.getLocationOnScreen(it) }
        val x = at[0] + 1f
        val y = at[1] + 1f
        // press on the bar, drag right by half its width, lift
        val content = row.findViewById<View>(R.id.cl_task)
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 30f, MotionEvent.ACTION_MOVE to bar.width / 2f, MotionEvent.ACTION_UP to bar.width / 2f))
            content.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx, y, 0))
        assertTrue("not saved", awaitMain {
            data(post("app-api/lifescript/user-goal/detail", "{}", token)).asJsonObject["userGoalTaskResp"].asJsonArray[0].asJsonObject["stageProgress"].asInt == 50
        })
        assertTrue(awaitMain { taskRows(main).findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_value)?.text == "50%" })
    }

    @Test
    fun theReportScreenPlaysItsAnimationUntilBack() {
        // J37: nothing in the app opens this screen; it is started as an activity of the manifest
        consentedFreshInstall("device-j37")
        val report = Robolectric.buildActivity(ReportGeneratingActivity::class.java).also { opened += it }.setup().get()
        val animation = report.findViewById<ImageView>(R.id.iv_repeat).drawable as APNGDrawable
        assertTrue(awaitMain { animation.isRunning })
        report.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(report.isFinishing)
    }

    @Test
    fun aMemberWritesAGrowthEntryWithPhotosOpensAndDeletesIt() {
        // J41–J42 for a member (AccessChecker); the home's growth-lens card swallows taps (kept wiring),
        // so the screen is started with the intent that HomeClickListener(3) sends
        val main = homeWithGoals("device-j41", listOf(1)) {
            val plan = data(post("app-api/pay/setmeal/list", "{\"terminal\":\"2\",\"scene\":\"0\"}")).asJsonArray[0].asJsonObject["id"].asInt
            val order = data(post("app-api/pay/vip/open", "{\"productSetmealId\":$plan,\"channelCode\":\"wx_app\"}", token))
            assertTrue(TestServer.server.markOrderPaid(order.asJsonObject["payOrderId"].asLong))
        }
        assertTrue(awaitMain { AccessChecker.isAllowed() })
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        val lens = Robolectric.buildActivity(GrowthLensActivity::class.java, Intent(main, GrowthLensActivity::class.java)).also { opened += it }.setup().get()
        fun entries() = data(post("app-api/lifescript/dynamic/list", "{\"pageNo\":1,\"pageSize\":10}", token)).asJsonObject["list"].asJsonArray
        fun laidOut(id: Int, screen: android.app.Activity = lens) = screen.findViewById<RecyclerView>(id).apply { measure(0, 0); layout(0, 0, 1000, 2000) }

        // two photos from the gallery
        // the gallery ignores an open within 0.6 s of the last one (its static clock outlives the test's own clock)
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        laidOut(R.id.rcv_image).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.fl_upload).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, awaitStartedActivity()?.component?.className)
        val photos = listOf(0xFF2E7D32.toInt(), 0xFF1565C0.toInt()).mapIndexed { i, color ->
            File(lens.cacheDir, "lens$i.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(photos.map { LocalMedia().apply { realPath = it.path } }))
        assertEquals(photos + null, lens.imageAdapter.images.map { it.file })

        // blank text is not sent; a text with the photos is
        val edit = lens.findViewById<EditText>(R.id.edt_content)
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
        assertEquals("", edit.text.toString())

        // J42: the entry opens with its text and photos; a photo opens full screen
        laidOut(R.id.rcv_growth_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.cl_content).performClick()
        val detailIntent = awaitStartedActivity()!!
        val detail = Robolectric.buildActivity(GrowthLensDetailActivity::class.java, detailIntent).also { opened += it }.setup().get()
        assertEquals("今天跑了五公里", detail.findViewById<TextView>(R.id.tv_content).text.toString())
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
        assertFalse(ShadowDialog.getLatestDialog() is StageChangedDialog)
        // the task is finished elsewhere; coming back to the home screen refreshes it
        val task = main.homeFragment.taskAdapter.tasks[0].id
        post("app-api/lifescript/task/update", "{\"id\":$task,\"stageProgress\":100}", token, "PUT")
        opened.last().pause().resume()
        assertTrue("no stage-change story", awaitMain { ShadowDialog.getLatestDialog() is StageChangedDialog })
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(main.findViewById<TextView>(R.id.tv_stage).text.startsWith("稳定期"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun gatedHomeTapsOpenThePlansPageForAFreeUser() {
        val main = homeWithGoals("device-j11", listOf(4))
        assertTrue(awaitMain { main.findViewById<TextView>(R.id.tv_target_name).text.isNotEmpty() })
        // switch goal (J11), add goal (J12), goal menu (J13), detail (J19), all plans, countdown offer (J23)
        for (id in listOf(R.id.tv_select_target, R.id.iv_add_target, R.id.tv_target_name, R.id.tv_detail, R.id.tv_all_plan, R.id.iv_countdown)) {
            main.findViewById<View>(id).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(main).nextStartedActivity
            assertEquals(main.resources.getResourceEntryName(id), AllPayPlanActivity::class.java.name, next?.component?.className)
        }
    }

    /** Opens the Me tab and taps "completed goals"; returns what the app started, if anything. */
    private fun tapCompletedGoals(main: MainActivity): Intent? {
        main.findViewById<View>(R.id.rb_me).performClick()
        assertTrue(awaitMain { main.meFragment.isVisible })
        main.findViewById<View>(R.id.cl_target_complete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component != null }
    }

    @Test
    fun aMemberSeesTheCompletedGoals() {
        val main = homeWithGoals("device-j21", listOf(5, 6, 7)) { ids ->
            for (id in ids.take(2)) post("app-api/lifescript/user-goal/complete", "{\"userGoalId\":$id}", token)
            val order = data(post("app-api/pay/vip/open", "{\"productSetmealId\":1,\"channelCode\":\"wx_app\"}", token))
            assertTrue(TestServer.server.markOrderPaid(order.asJsonObject["payOrderId"].asLong))
        }
        val intent = tapCompletedGoals(main)
        assertEquals(CompletedTargetActivity::class.java.name, intent?.component?.className)
        val screen = Robolectric.buildActivity(CompletedTargetActivity::class.java, intent).also { opened += it }.setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rcv_completed_target)
        assertTrue("no completed goals shown", awaitMain { list.adapter!!.itemCount == 2 })
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val names = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_target_name).text.toString() }
        assertEquals(setOf("半年学会日常英语对话", "每天23点前睡觉，坚持30天"), names.toSet())
        // deleting one asks first, then removes it here and on the server
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask.findViewById<TextView>(R.id.tv_content).text.contains(names[0]))
        ask.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue("not removed", awaitMain { list.adapter!!.itemCount == 1 })
        val stored = data(post("app-api/lifescript/user-goal/list", "{\"goalStatus\":3}", token)).asJsonObject["list"].asJsonArray
        assertEquals(listOf(names[1]), stored.map { it.asJsonObject["goalName"].asString })
        // J13 for a completed goal: its menu lists what happened to it, with no edit or delete
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val menu = ShadowDialog.getLatestDialog()
        assertEquals(names[1], menu.findViewById<TextView>(R.id.tv_title).text.toString())
        val events = menu.findViewById<RecyclerView>(R.id.rcv_stage_event)
        assertTrue("no stage events", awaitMain { events.adapter!!.itemCount >= 2 })
        assertEquals(View.GONE, menu.findViewById<View>(R.id.btn_delete).visibility)
    }

    @Test
    fun completedGoalsAreForMembersOnly() {
        val main = homeWithGoals("device-j21-free", listOf(5, 6)) { ids ->
            post("app-api/lifescript/user-goal/complete", "{\"userGoalId\":${ids[0]}}", token)
        }
        assertEquals(null, tapCompletedGoals(main))
    }

    /** A user whose time wealth is measured (answers 5, 4, 3 of 5 give 75), the other four not; on the Me tab. */
    private fun meTabWithTimeWealth(device: String): MainActivity {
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
        assertTrue("no wealth scores", awaitMain { time.text.toString() == "75.0/100" })
        assertEquals(main.getString(R.string.wealth_no_data), main.findViewById<TextView>(R.id.tv_wealth_social_score).text.toString())
    }

    @Test
    fun wealthDetailShowsTheScoreAndKeepsRecalibrationForMembers() {
        // J39: the time card opens its detail; a free user who has a score is sent to the plans page to measure again
        val main = meTabWithTimeWealth("device-j39")
        main.findViewById<View>(R.id.cl_wealth_time).performClick()
        val intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        assertEquals(WealthDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(WealthDetailActivity::class.java, intent).also { opened += it }.setup().get()
        val score = detail.findViewById<TextView>(R.id.tv_current_score)
        assertTrue("no score", awaitMain { score.text.contains("75") })
        assertEquals(View.GONE, detail.findViewById<View>(R.id.cl_empty_state).visibility)
        detail.findViewById<View>(R.id.tv_calibrate).performClick()
        assertEquals(AllPayPlanActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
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
        assertTrue("no questions", awaitMain { options.childCount == 5 })
        fun answer(option: Int) {
            options.getChildAt(option).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        answer(0)
        assertEquals("2/3", step.text.toString())
        quiz.onBackPressed()   // Back (as the system delivers it) returns to the previous question
        assertEquals("1/3", step.text.toString())
        for (i in 0 until 3) answer(2)                   // the middle answer (3 of 5) three times
        assertTrue("not submitted", awaitMain { quiz.isFinishing })
        val overview = data(post("app-api/lifescript/wealth/overview", "", token, "GET")).asJsonArray
            .first { it.asJsonObject["wealthType"].asString == "SOCIAL" }.asJsonObject
        assertTrue(overview["hasData"].asBoolean)
        assertEquals(50, overview["score"].asInt)
    }
}
