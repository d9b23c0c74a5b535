package com.brarimex.lifescript

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.StartLoginActivity
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

    private fun post(path: String, json: String, token: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(TestServer.server.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
    ).execute().body!!.string()

    private lateinit var token: String

    private fun data(json: String) = JsonParser.parseString(json).asJsonObject["data"]

    /**
     * A device whose user already runs the given catalogue goals, the last with the given tasks,
     * logs in; returns the home screen.
     */
    private fun homeWithGoals(device: String, templateIds: List<Int>, tasks: List<String> = emptyList()): MainActivity {
        consentedFreshInstall(device)
        token = data(post("app-api/member/auth/device-login", "{\"deviceCode\":\"$device\"}")).asJsonObject["accessToken"].asString
        var goalId = 0
        for (id in templateIds) goalId = data(post("app-api/lifescript/user-goal/select", "{\"goalId\":$id}", token)).asInt
        for (task in tasks) post("app-api/lifescript/task/add", "{\"userGoalId\":$goalId,\"taskName\":\"$task\"}", token)
        val start = Robolectric.buildActivity(StartLoginActivity::class.java).also { opened += it }.setup().get()
        start.findViewById<View>(R.id.tv_let_go).performClick()
        val intent: Intent = awaitStartedActivity()!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).also { opened += it }.setup().get()
    }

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
}
