/*
 * Drives the Action tab end to end against the test HTTP server. Each test logs a fresh device in,
 * selects catalogue goals, optionally seeds actions through the same API, then opens
 * StartLoginActivity and MainActivity under Robolectric and taps the tab. Lists are read by laying
 * RecyclerViews out at a fixed size and collecting their rows, then compared with what the server
 * stores. The token field is shared by every helper that calls the server, so actionTab has to run
 * first in each test.
 */
package com.brarimex.lifescript

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.RewardAnimationActivity
import com.brarimex.lifescript.ui.activity.StartLoginActivity
import com.brarimex.lifescript.ui.dialog.ConfirmDialog
import com.brarimex.lifescript.ui.fragment.ActionFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.loper7.date_time_picker.number_picker.NumberPicker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Locale

/** J25–J28 and J63: the Action tab of MainActivity, reached through device login and the bottom tab. */
@RunWith(RobolectricTestRunner::class)
class ActionTest : ScreenTest() {
    /**
     * Priority given to seeded core actions; flexible seeds use 0 and a second core action uses
     * CORE + 1, and both CORE values land in the core list.
     */
    companion object {
        const val CORE = 10000
    }

    /**
     * Bearer token of the current test's device, set by actionTab before any other server call and
     * read by post on every request.
     */
    private lateinit var token: String

    /**
     * Sends a JSON body with the given method, even for queries, and parses the reply as an
     * object; a reply with no body fails on body!!, and one that is not a JSON object fails in
     * asJsonObject.
     */
    private fun post(path: String, json: String = "{}", method: String = "POST"): JsonObject = JsonParser.parseString(
        OkHttpClient().newCall(
            Request.Builder().url(TestServer.server.baseUrl() + path)
                .method(method, json.toRequestBody("application/json".toMediaType()))
                .header("Authorization", "Bearer $token").build()
        ).execute().body!!.string()
    ).asJsonObject

    /**
     * Action endpoints differ only in the last path segment; update-action is called with PUT, the
     * rest with POST.
     */
    private fun action(path: String, json: String = "{}", method: String = "POST") = post("app-api/lifescript/action/$path", json, method)

    /**
     * A calendar moved by whole days from now, e.g. -1 for yesterday, which may fall in the
     * previous week or month.
     */
    private fun day(offset: Int = 0): Calendar = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }
    /**
     * Year-month-day with dashes, the form the actionTime fields in these requests take.
     */
    private fun ymd(c: Calendar) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(c.time)

    /** Stores an action on the server for the given day; returns its id. */
    private fun seed(name: String, priority: Int, offset: Int = 0, done: Boolean = false): Int {
        // create-action returns the new id in data; every seed costs 30 minutes and is dated
        // offset days from today.
        val id = action("create-action", "{\"actionName\":\"$name\",\"actionCostTime\":30,\"actionPriority\":$priority,\"actionTime\":\"${ymd(day(offset))}\"}")["data"].asInt
        // Status 3 is what the tests treat as completed: such rows are struck through and the
        // day's dot shows.
        if (done) action("update-action", "{\"actionId\":\"$id\",\"actionStatus\":\"3\"}", "PUT")
        return id
    }

    /** The day's actions as the server keeps them. */
    private fun stored(offset: Int = 0): JsonObject = action("query-user-action", "{\"actionTime\":\"${ymd(day(offset))}\"}")["data"].asJsonObject
    private fun JsonArray.names() = map { it.asJsonObject["actionName"].asString }

    /**
     * A device with [goals] catalogue goals (and whatever [setUp] stores) starts the journey, lands
     * on MainActivity and taps the Action tab; returns the tab once today has loaded.
     */
    private fun actionTab(device: String, goals: Int = 1, ready: (ActionFragment) -> Boolean = { it.coreActionAdapter.actions.isNotEmpty() }, setUp: () -> Unit = {}): ActionFragment {
        consentedFreshInstall(device)
        // device-login returns an access token in data; it has to be stored before goal selection
        // and setUp, which both go through post.
        token = JsonParser.parseString(
            OkHttpClient().newCall(
                Request.Builder().url(TestServer.server.baseUrl() + "app-api/member/auth/device-login")
                    .post("{\"deviceCode\":\"$device\"}".toRequestBody("application/json".toMediaType())).build()
            ).execute().body!!.string()
        ).asJsonObject["data"].asJsonObject["accessToken"].asString
        // Selects catalogue goals 1 through goals by id, each required to answer code 0; goals = 2
        // selects ids 1 and 2.
        for (id in 1..goals) assertEquals(0, post("app-api/lifescript/user-goal/select", "{\"goalId\":$id}")["code"].asInt)
        // Runs after login so seeds belong to this device, and before the activity starts so the
        // first load already sees them.
        setUp()
        val start = Robolectric.buildActivity(StartLoginActivity::class.java).also { opened += it }.setup().get()
        start.findViewById<View>(R.id.tv_let_go).performClick()
        // Tapping tv_let_go has to start MainActivity; the started intent is reused so the main
        // screen gets its extras.
        val intent = awaitStartedActivity()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).also { opened += it }.setup().get()
        main.findViewById<View>(R.id.rb_action).performClick()
        // Waits until an ActionFragment with a created view is attached.
        assertTrue("action tab not shown", awaitMain { main.supportFragmentManager.fragments.any { it is ActionFragment && it.view != null } })
        val tab = main.supportFragmentManager.fragments.filterIsInstance<ActionFragment>().first()
        // Loaded means week statuses arrived, the loading dialog is hidden and ready holds; the
        // default ready needs at least one core action, so tests that seed none pass { true }.
        assertTrue("action tab not loaded", awaitMain { tab.actionWeekAdapter.actionStatuses.isNotEmpty() && !tab.loadingDialog.isShowing && ready(tab) })
        return tab
    }

    /**
     * Advances the main looper by 100 ms so posted work and short delays run before the next
     * check.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun laidOut(rv: RecyclerView): RecyclerView {
        settle()
        // A height spec of 0 is UNSPECIFIED, so the list measures its whole content; laying it out
        // at least 2400 px tall lets every row be bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        rv.layout(0, 0, 1080, maxOf(rv.measuredHeight, 2400))
        return rv
    }

    /**
     * Relies on laidOut binding a holder for each position; a missing one fails on !!.
     */
    private fun rows(rv: RecyclerView): List<View> = laidOut(rv).let { list -> (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView } }
    private fun names(rv: RecyclerView) = rows(rv).map { it.findViewById<TextView>(R.id.tv_action_name).text.toString() }
    /**
     * Fails with NoSuchElementException when no row shows name.
     */
    private fun row(rv: RecyclerView, name: String) = rows(rv).first { it.findViewById<TextView>(R.id.tv_action_name).text.toString() == name }

    /** Taps the status named [name] in the emotion or body picker. */
    private fun pick(rv: RecyclerView, name: String) {
        // The picker is nested: each group row has its own rv_items list, so both levels are laid
        // out and flattened before the first item whose tv_name matches is tapped.
        val item = rows(rv).flatMap { group -> rows(group.findViewById(R.id.rv_items)) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == name }
        item.performClick()
        settle()
    }

    /** The date cell of [c] on the week page the pager shows. */
    private fun dayCell(tab: ActionFragment, c: Calendar): View {
        // The pager is laid out at 1080 by 200 so that its page can be read.
        val pager: ViewPager2 = tab.binding!!.vpDate
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 200)
        // Child 0 of a ViewPager2 is its inner RecyclerView; the holder at currentItem is the week
        // page on screen.
        val page = laidOut(pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val ids = intArrayOf(R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7)
        // Calendar counts Sunday as 1 and Saturday as 7; (d + 5) % 7 maps Monday (2) to 0, which
        // is day1, and Sunday (1) to 6, which is day7, so weeks run Monday to Sunday.
        return page.findViewById(ids[(c.get(Calendar.DAY_OF_WEEK) + 5) % 7])
    }

    private fun confirmLatestDialog() {
        // Taps confirm on the newest dialog, whichever that is.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** Emotions, body and diary as a user fills them in, then "generate"; waits for the lists. */
    private fun checkIn(tab: ActionFragment) {
        val b = tab.binding!!
        // The two emotions, picked in this order, are stored later as "愉悦,平静".
        pick(b.rvEmotion, "愉悦")
        pick(b.rvEmotion, "平静")
        pick(b.rvBody, "健康")
        b.etFreeWriting.setText("今天跑了三公里")
        b.btnGenerate.performClick()
        // The overlay shows as soon as generate is tapped, before any reply.
        assertEquals(View.VISIBLE, b.loadingOverlay.root.visibility)
        // Done once the fragment reports ready and the overlay is gone again.
        assertTrue("actions never generated", awaitMain { tab.isReady && b.loadingOverlay.root.visibility == View.GONE })
    }

    @Test
    fun weekStripShowsEachDaysActionsAndReturnsToToday() {
        // Two actions yesterday, one of them completed, and one core and one flexible action
        // today.
        val tab = actionTab("device-j25") {
            seed("晨跑三公里", CORE, -1, done = true)
            seed("读书二十页", 0, -1)
            seed("整理本周计划", CORE)
            seed("给家人打电话", 0)
        }
        val b = tab.binding!!
        // today: both lists as the server keeps them, the calendar button hidden
        assertEquals(stored()["coreUserAction"].asJsonArray.names(), names(b.rvCoreAction))
        assertEquals(listOf("整理本周计划"), names(b.rvCoreAction))
        assertEquals(listOf("给家人打电话"), names(b.rvElasticAction))
        assertEquals(View.GONE, b.ivCalendar.visibility)
        // yesterday: on last week's page when today is a Monday; its dot shows something was done
        val yesterday = day(-1)
        // Since weeks start on Monday, yesterday is on the previous page when today is a Monday;
        // the page is switched without animation and its load awaited.
        if (day().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            b.vpDate.setCurrentItem(b.vpDate.currentItem - 1, false)
            assertTrue(awaitMain { !tab.loadingDialog.isShowing })
        }
        val cell = dayCell(tab, yesterday)
        // Yesterday's completed action makes its dot visible.
        assertEquals(View.VISIBLE, badgeOf(cell).visibility)
        cell.performClick()
        assertTrue(awaitMain { tab.selectedDate == ymd(yesterday) && !tab.loadingDialog.isShowing })
        assertEquals(listOf("晨跑三公里"), names(b.rvCoreAction))
        assertEquals(listOf("读书二十页"), names(b.rvElasticAction))
        // The completed core action is drawn struck through.
        assertTrue(row(b.rvCoreAction, "晨跑三公里").findViewById<TextView>(R.id.tv_action_name).paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertFalse("past days take no new actions", b.ivAddCoreAction.isClickable)
        assertEquals(View.VISIBLE, b.ivCalendar.visibility)
        // back to today
        b.ivCalendar.performClick()
        assertTrue(awaitMain { tab.selectedDate == ymd(day()) && !tab.loadingDialog.isShowing })
        assertEquals(listOf("整理本周计划"), names(b.rvCoreAction))
        assertTrue(b.ivAddCoreAction.isClickable)
        // The header is month, day and weekday in Chinese, with month and day written without
        // leading zeros.
        assertEquals(SimpleDateFormat("M月d日 · EEEE", Locale.CHINESE).format(day().time), b.tvDateInfo.text.toString())
    }

    /** The "something was done" dot of a date cell (iv_badgeN in dayN). */
    private fun badgeOf(cell: View): View {
        // The two arrays are aligned by position, so day3 pairs with iv_badge3; a cell that is not
        // one of day1 to day7 gives index -1 and fails.
        val ids = intArrayOf(R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5, R.id.day6, R.id.day7)
        val badges = intArrayOf(R.id.iv_badge1, R.id.iv_badge2, R.id.iv_badge3, R.id.iv_badge4, R.id.iv_badge5, R.id.iv_badge6, R.id.iv_badge7)
        return cell.findViewById(badges[ids.indexOf(cell.id)])
    }

    @Test
    fun checkInGeneratesTodaysActionsFromMoodAndBody() {
        // Two goals and no seeds, so readiness cannot wait for a core action.
        val tab = actionTab("device-j26", goals = 2, ready = { true })
        val b = tab.binding!!
        assertEquals(View.VISIBLE, b.llStatusInput.visibility)
        // generate with nothing picked: asked for a mood first, nothing stored
        b.btnGenerate.performClick()
        assertEquals("请选择情绪状态", latestToastText())
        assertEquals(View.GONE, b.loadingOverlay.root.visibility)
        checkIn(tab)
        // the server stored the check-in and made today's actions from it and the two goals
        val week = action("query-status-list", "{\"actionTime\":\"${ymd(day())}\"}")["data"].asJsonArray
        val today = week.map { it.asJsonObject }.first { it["actionDate"].asString == ymd(day()) }
        assertEquals("愉悦,平静", today["emotion"].asString)
        assertEquals("健康", today["health"].asString)
        assertEquals("今天跑了三公里", today["feel"].asString)
        val core = stored()["coreUserAction"].asJsonArray.names()
        // Exactly two core actions are expected with the two goals selected.
        assertEquals(2, core.size)
        // the tab shows them, with the check-in's statuses in its header
        assertEquals(View.GONE, b.llStatusInput.visibility)
        assertEquals(core, names(b.rvCoreAction))
        assertEquals(stored()["elasticUserAction"].asJsonArray.names(), names(b.rvElasticAction))
        // The header lists the emotions in pick order, then the body status.
        assertEquals(listOf("愉悦", "平静", "健康"), rows(b.rvStatusIcons).map { it.findViewById<TextView>(R.id.tv_name).text.toString() })
        assertEquals(View.VISIBLE, b.ivFreeWriting.visibility)
    }

    @Test
    fun checkInRewardShowsTheGoalAndItsGainsThenClosesOnATap() {
        // ready is { true } because nothing is seeded.
        val tab = actionTab("device-j63", ready = { true })
        checkIn(tab)
        val intent = awaitStartedActivity()
        assertNotNull("no reward after the check-in", intent)
        assertEquals(RewardAnimationActivity::class.java.name, intent!!.component!!.className)
        // The first goal in the user's list, the one the reward screen is expected to name.
        val stored = post("app-api/lifescript/user-goal/list", "{}")["data"].asJsonObject["list"].asJsonArray.first().asJsonObject
        val goal = stored["goalName"].asString
        val reward = Robolectric.buildActivity(RewardAnimationActivity::class.java, intent).also { opened += it }.setup().get()
        assertFalse("the reward screen closed at once", reward.isFinishing)
        // Runs 3.5 s of main-looper time before the texts are read, so work the screen posts
        // within that span has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals(goal, reward.findViewById<TextView>(R.id.tv_user_goal).text.toString())
        assertTrue(reward.findViewById<TextView>(R.id.tv_achieve_rate).text.endsWith("%"))
        // beside the rate, the goal's execution health
        assertEquals(stored["pursueHealthDegree"].asFloat, reward.findViewById<TextView>(R.id.tv_health_degree).text.removeSuffix("%").toString().toFloat())
        assertEquals(View.VISIBLE, reward.findViewById<View>(R.id.tv_hint).visibility)
        assertEquals("执行健康度", reward.findViewById<TextView>(R.id.tv_stage_info).text.toString())
        // A tap anywhere on the content view has to finish the screen.
        reward.findViewById<View>(android.R.id.content).performClick()
        assertTrue(reward.isFinishing)
    }

    @Test
    fun addCoreAndFlexibleActionsWithADuration() {
        // The seeded core action lets actionTab's default readiness check pass.
        val tab = actionTab("device-j27") { seed("整理本周计划", CORE) }
        val b = tab.binding!!
        b.ivAddCoreAction.performClick()
        // Waits for the add dialog to show while the loading dialog is hidden.
        assertTrue(awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && !tab.loadingDialog.isShowing })
        var dialog = ShadowDialog.getLatestDialog()
        assertEquals("添加核心行动", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        // saving an empty description is refused
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请输入行动描述", latestToastText())
        dialog.findViewById<EditText>(R.id.et_action_desc).setText("晚饭后散步")
        // one hour on the hour wheel, saved: 1 h 10 min
        dialog.findViewById<View>(R.id.cl_hour_selector).performClick()
        settle()
        val picker = ShadowDialog.getLatestDialog()
        // One step on the hour wheel gives the 1 asserted below.
        picker.findViewById<NumberPicker>(R.id.np_datetime_hour).scrollBy(1)
        picker.findViewById<View>(R.id.tv_save).performClick()
        settle()
        assertEquals("1", dialog.findViewById<TextView>(R.id.tv_hour_value).text.toString())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        // Waits until both the server and the list hold two core actions.
        assertTrue(awaitMain { stored()["coreUserAction"].asJsonArray.size() == 2 && !tab.loadingDialog.isShowing && names(b.rvCoreAction).size == 2 })
        val added = stored()["coreUserAction"].asJsonArray.map { it.asJsonObject }.first { it["actionName"].asString == "晚饭后散步" }
        // 70 = 60 from the hour wheel plus the default 10 minutes a new action starts with, as the
        // flexible action below shows.
        assertEquals(70, added["actionCostTime"].asInt)
        assertEquals("1小时10分钟", row(b.rvCoreAction, "晚饭后散步").findViewById<TextView>(R.id.tv_cost_time).text.toString())
        // a flexible one with the default ten minutes
        b.ivAddElasticAction.performClick()
        // Waits for a new dialog, not the closed core one, to show.
        assertTrue(awaitMain { ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog()?.isShowing == true && !tab.loadingDialog.isShowing })
        dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_action_desc).setText("听一首歌")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(awaitMain { names(b.rvElasticAction) == listOf("听一首歌") })
        assertEquals(listOf("听一首歌"), stored()["elasticUserAction"].asJsonArray.names())
        assertEquals(10, stored()["elasticUserAction"].asJsonArray[0].asJsonObject["actionCostTime"].asInt)
    }

    @Test
    fun addDialogRefusesDescriptionsOverTwentyCharacters() {
        val tab = actionTab("device-j27-long") { seed("整理本周计划", CORE) }
        tab.binding!!.ivAddElasticAction.performClick()
        assertTrue(awaitMain { ShadowDialog.getLatestDialog()?.isShowing == true && !tab.loadingDialog.isShowing })
        val dialog = ShadowDialog.getLatestDialog()
        // 21 characters, one over the limit; the counter still shows 21/20.
        dialog.findViewById<EditText>(R.id.et_action_desc).setText("很".repeat(21))
        assertEquals("21/20", dialog.findViewById<TextView>(R.id.tv_char_count).text.toString())
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("行动描述不能超过20个字符", latestToastText())
        // Refused input leaves the dialog open and stores nothing.
        assertTrue(dialog.isShowing)
        assertEquals(0, stored()["elasticUserAction"].asJsonArray.size())
    }

    @Test
    fun completeEditAndDeleteActionsFromTheirRows() {
        val tab = actionTab("device-j28") {
            seed("整理本周计划", CORE)
            // The stored core list is expected to keep 整理本周计划 first, as the index 0 below assumes.
            seed("复盘昨天", CORE + 1)
        }
        val b = tab.binding!!
        // complete: the checkbox asks once, then the row is struck through
        row(b.rvCoreAction, "整理本周计划").findViewById<View>(R.id.fl_checkbox).performClick()
        assertEquals("完成该行动？", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_title).text.toString())
        confirmLatestDialog()
        // actionStatus 3 marks completion on the server.
        assertTrue(awaitMain { stored()["coreUserAction"].asJsonArray[0].asJsonObject["actionStatus"].asInt == 3 && !tab.loadingDialog.isShowing })
        assertTrue(awaitMain { row(b.rvCoreAction, "整理本周计划").findViewById<TextView>(R.id.tv_action_name).paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0 })
        // edit: an empty name keeps the dialog open; a new name and 45 minutes are saved
        row(b.rvCoreAction, "复盘昨天").findViewById<View>(R.id.fl_edit).performClick()
        settle()
        val edit = ShadowDialog.getLatestDialog()
        val name = edit.findViewById<EditText>(R.id.et_action_name)
        assertEquals("复盘昨天", name.text.toString())
        name.setText("")
        edit.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(edit.isShowing)
        name.setText("复盘本周")
        edit.findViewById<View>(R.id.ll_time_picker).performClick()
        settle()
        val picker = ShadowDialog.getLatestDialog()
        // The seeded cost is 30 minutes; 15 steps on the minute wheel give the 45 checked below.
        picker.findViewById<NumberPicker>(R.id.np_datetime_minute).scrollBy(15)
        picker.findViewById<View>(R.id.tv_save).performClick()
        settle()
        edit.findViewById<View>(R.id.btn_confirm).performClick()
        assertTrue(awaitMain { names(b.rvCoreAction).contains("复盘本周") && !tab.loadingDialog.isShowing })
        val edited = stored()["coreUserAction"].asJsonArray.map { it.asJsonObject }.first { it["actionName"].asString == "复盘本周" }
        assertEquals(45, edited["actionCostTime"].asInt)
        // delete: asks with the action's name, then it is gone
        row(b.rvCoreAction, "复盘本周").findViewById<View>(R.id.fl_delete).performClick()
        // The prompt quotes the action's current name in 「」.
        assertEquals("确定后将删除「复盘本周」", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_content).text.toString())
        confirmLatestDialog()
        assertTrue(awaitMain { names(b.rvCoreAction) == listOf("整理本周计划") && !tab.loadingDialog.isShowing })
        assertEquals(listOf("整理本周计划"), stored()["coreUserAction"].asJsonArray.names())
    }

    @Test
    fun completionAsksUntilConfirmedOnceThenCompletesDirectly() {
        // Two core actions, so a completion can be checked after the first one is confirmed.
        val tab = actionTab("device-j28-hint") {
            seed("整理本周计划", CORE)
            seed("复盘昨天", CORE + 1)
        }
        val b = tab.binding!!
        // cancelled: nothing stored, and the next tap asks again
        row(b.rvCoreAction, "整理本周计划").findViewById<View>(R.id.fl_checkbox).performClick()
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.tv_cancel).performClick()
        settle()
        assertFalse(first.isShowing)
        assertTrue(stored()["coreUserAction"].asJsonArray.all { it.asJsonObject["actionStatus"].asInt == 0 })
        row(b.rvCoreAction, "整理本周计划").findViewById<View>(R.id.fl_checkbox).performClick()
        val second = ShadowDialog.getLatestDialog()
        // A new dialog instance, not the cancelled one shown again.
        assertTrue(second !== first && second.isShowing)
        confirmLatestDialog()
        assertTrue(awaitMain { stored()["coreUserAction"].asJsonArray.count { it.asJsonObject["actionStatus"].asInt == 3 } == 1 && !tab.loadingDialog.isShowing })
        // once confirmed, the next completion goes straight to the server
        val asked = ShadowDialog.getShownDialogs().count { it is ConfirmDialog }
        row(b.rvCoreAction, "复盘昨天").findViewById<View>(R.id.fl_checkbox).performClick()
        assertEquals(asked, ShadowDialog.getShownDialogs().count { it is ConfirmDialog })
        // Both actions end at status 3 without a second confirmation.
        assertTrue(awaitMain { stored()["coreUserAction"].asJsonArray.all { it.asJsonObject["actionStatus"].asInt == 3 } })
    }
}
