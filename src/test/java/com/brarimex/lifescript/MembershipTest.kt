package com.brarimex.lifescript

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarimex.lifescript.ui.activity.AllPayPlanActivity
import com.brarimex.lifescript.ui.activity.CommonWebJsBridge
import com.brarimex.lifescript.ui.activity.CommonWebViewActivity
import com.brarimex.lifescript.ui.activity.MainActivity
import com.brarimex.lifescript.ui.activity.OrderRecordActivity
import com.brarimex.lifescript.ui.activity.PermanentMemberActivity
import com.brarimex.lifescript.ui.dialog.PayPlatformDialog
import com.brarimex.lifescript.ui.dialog.StatusDialog
import com.brarimex.lifescript.ui.dialog.VipCountdownDialog
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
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
import session.AppSessionClearer
import java.time.Duration

/** Membership (J43–J47 and the countdown offer J23): plans, payment that stays unpaid, leaving offers, benefits, orders. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest : ScreenTest() {
    private lateinit var token: String

    @After
    fun tearDown() {
        AppSessionClearer.wxPayComplete.value = false   // LiveData keeps the last WeChat result for the next page
    }

    /** A user running the catalogue's first two goals, after [before] ran on the server (given the first), on the Me tab. */
    private fun meTab(device: String, before: (goalId: Int) -> Unit = {}): MainActivity {
        consentedFreshInstall(device)
        token = deviceToken(device)
        val goals = listOf(1, 2).map { data(post("app-api/lifescript/user-goal/select", "{\"goalId\":$it}", token)).asInt }
        before(goals[0])
        val main = startJourney(opened)
        main.findViewById<View>(R.id.rb_me).performClick()
        assertTrue(awaitMain { main.meFragment.isVisible && main.meFragment.coach != null })
        return main
    }

    /** Taps [id] on the Me tab and opens the screen it starts. */
    private fun <T : android.app.Activity> open(main: MainActivity, id: Int, type: Class<T>): T {
        main.findViewById<View>(id).performClick()
        val intent: Intent = generateSequence { shadowOf(main).nextStartedActivity }.first { it.component != null }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 3000, 2000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The plans page with its plans loaded. */
    private fun plansPage(main: MainActivity, id: Int = R.id.tv_all_plan, count: Int = 3): AllPayPlanActivity {
        val plans = open(main, id, AllPayPlanActivity::class.java)
        assertTrue("no plans", awaitMain { plans.vipProductAdapter.itemCount == count })
        return plans
    }

    /** Taps "unlock" and returns the channel choice it shows. */
    private fun unlock(plans: AllPayPlanActivity): PayPlatformDialog {
        plans.findViewById<View>(R.id.tv_unlock).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as PayPlatformDialog
    }

    private fun serverPlans(scene: String) = data(post("app-api/pay/setmeal/list", "{\"terminal\":\"2\",\"scene\":\"$scene\"}")).asJsonArray
        .map { it.asJsonObject }

    private fun coach(): JsonObject = data(post("app-api/lifescript/user", "{}", token)).asJsonObject

    @Test
    fun plansAndReviewsLoadFromTheServerAndOneIsChosen() {
        // J43 from the Me tab's "all plans"; a completed goal of this user becomes one of the reviews
        val main = meTab("device-j43") { goal -> post("app-api/lifescript/user-goal/complete", "{\"userGoalId\":$goal}", token) }
        val plans = plansPage(main)
        assertEquals(plans.getString(R.string.unlock_professional_edition), text(plans.window.decorView, R.id.tv_label))
        assertEquals(View.GONE, plans.findViewById<View>(R.id.tv_vip_upgrade).visibility)
        val cards = rows(plans.findViewById(R.id.rcv_member))
        assertEquals(serverPlans("0").map { it["productName"].asString }, cards.map { text(it, R.id.tv_member_name) })
        assertTrue(cards[0].findViewById<View>(R.id.cl_pay_member).isSelected)
        val reviews = plans.findViewById<RecyclerView>(R.id.rcv_comment)
        assertTrue("no reviews", awaitMain { reviews.adapter!!.itemCount > 0 })
        val stored = data(post("app-api/app/comment", "{\"pageNo\":1,\"pageSize\":200}")).asJsonObject
        assertEquals(stored["total"].asInt, reviews.adapter!!.itemCount)
        assertTrue(rows(reviews).any { text(it, R.id.tv_member_content).contains("每周运动3次，坚持3个月") })
        // choosing the yearly plan moves the selection and prices the payment
        cards[1].performClick()
        val after = rows(plans.findViewById(R.id.rcv_member))
        assertTrue(after[1].findViewById<View>(R.id.cl_pay_member).isSelected)
        assertFalse(after[0].findViewById<View>(R.id.cl_pay_member).isSelected)
        val pay = unlock(plans)
        assertEquals("实付金额 ¥128.00", pay.findViewById<TextView>(R.id.tv_amount).text.toString())
    }

    @Test
    fun anH5PagesBridgeAnswersForTheUserAndOpensThePlans() {
        // J36 and J43 from a web page: its script asks the bridge for the session, the user and the VIP state,
        // then for the buy-VIP page, then closes the page
        meTab("device-j36")
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity::class.java)
            .putExtra("params_web_url", "https://cp.app.example/chart?orderNo=1")
        val web = Robolectric.buildActivity(CommonWebViewActivity::class.java, intent).also { opened += it }.setup().get()
        val bridge = shadowOf(web.webView).getJavascriptInterface("AndroidBridge") as CommonWebJsBridge
        val session = bridge.getUserToken()
        val user = data(post("app-api/lifescript/user", "{}", session)).asJsonObject
        val info = JsonParser.parseString(bridge.getUserInfo()).asJsonObject
        assertEquals(user["id"].asString, info["userId"].asString)
        assertEquals(session, info["accessToken"].asString)
        assertTrue(info["hasGoal"].asBoolean)
        assertEquals(0, bridge.fetchIsVip())
        bridge.pullBuyVipPage()
        shadowOf(Looper.getMainLooper()).idle()
        val next = generateSequence { shadowOf(web).nextStartedActivity }.firstOrNull { it.component != null }
        assertEquals(AllPayPlanActivity::class.java.name, next?.component?.className)
        bridge.closeH5Page()
        assertTrue(awaitMain { web.isFinishing })
    }

    @Test
    fun payingWithoutAPaymentAppLeavesTheOrderUnpaid() {
        // J44: WeChat Pay (the default channel), then Alipay (its SDK answers with a failure and its memo)
        val main = meTab("device-j44")
        val plans = plansPage(main)
        val pay = unlock(plans)
        assertTrue(pay.findViewById<View>(R.id.cb_wx_choose).isSelected)
        pay.findViewById<View>(R.id.tv_pay).performClick()
        assertTrue("no WeChat answer", awaitMain { latestToastText() == plans.getString(R.string.err_code_not_installed) })
        val wechatOrder = plans.lazyDelegate.value.pendingOrder!!
        pay.findViewById<View>(R.id.cl_ali_pay).performClick()
        assertTrue(pay.findViewById<View>(R.id.cb_ali_choose).isSelected)
        pay.findViewById<View>(R.id.tv_pay).performClick()
        assertTrue("no Alipay answer", awaitMain { latestToastText()?.startsWith(plans.getString(R.string.pay_failed) + ", ") == true })
        val alipayOrder = plans.lazyDelegate.value.pendingOrder!!
        assertTrue(alipayOrder != wechatOrder)
        for (order in listOf(wechatOrder, alipayOrder)) {
            assertEquals(0, data(post("app-api/pay/vip/query", "{\"no\":\"$order\"}", token)).asJsonObject["status"].asInt)
        }
        assertFalse(coach()["isVip"].asBoolean)
        assertFalse(plans.hasPaid)
    }

    @Test
    fun aWeChatSuccessShowsThePayCompleteSheet() {
        // J44's success branch: WXPayEntryActivity reports errCode 0 as AppSessionClearer.setPayResult(true)
        val main = meTab("device-j44-wx")
        val plans = plansPage(main)
        unlock(plans).findViewById<View>(R.id.tv_pay).performClick()
        assertTrue(awaitMain { plans.lazyDelegate.value.pendingOrder != null })
        AppSessionClearer.setPayResult(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(plans.hasPaid)
        val done = ShadowDialog.getLatestDialog() as StatusDialog
        done.findViewById<View>(R.id.tv_start_trip).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(plans).nextStartedActivity.component!!.className)
        assertTrue(plans.isFinishing)
        // the server alone decides: no payment reached it, so the order and the user stay unpaid
        val order = plans.lazyDelegate.value.pendingOrder
        assertEquals(0, data(post("app-api/pay/vip/query", "{\"no\":\"$order\"}", token)).asJsonObject["status"].asInt)
        assertFalse(coach()["isVip"].asBoolean)
    }

    @Test
    fun aYearlyMemberIsOfferedTheUpgradeOnly() {
        // the paid branch: the order is paid by the test; "renew" on the Me tab shows the member's plan
        val main = meTab("device-j44-paid") { paidOrder(token, 2) }
        assertTrue(coach()["isVip"].asBoolean)
        val plans = plansPage(main, R.id.cl_vip_true, count = 1)
        assertEquals(plans.getString(R.string.app_name), text(plans.window.decorView, R.id.tv_label))
        assertEquals(plans.getString(R.string.you_were_year_vip), text(plans.window.decorView, R.id.tv_vip_hint))
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.tv_vip_upgrade).visibility)
        val end = java.text.SimpleDateFormat("yyyy/MM/dd").format(java.util.Date(coach()["vipInfo"].asJsonObject["endTime"].asString.toLong()))
        assertEquals(plans.getString(R.string.vip_valid_date, end), text(plans.window.decorView, R.id.tv_vip_upgrade))
    }

    @Test
    fun leavingThePlansShowsTheWelfarePopupThenTheCountdownOffer() {
        // J45 and J23 for a user who signed up just now
        val main = meTab("device-j45")
        val plans = plansPage(main)
        plans.findViewById<View>(R.id.iv_close).performClick()
        assertEquals(View.VISIBLE, plans.findViewById<View>(R.id.cl_gradient_container).visibility)
        assertEquals(View.GONE, plans.findViewById<View>(R.id.content_layout).visibility)
        plans.findViewById<View>(R.id.iv_close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = ShadowDialog.getLatestDialog() as VipCountdownDialog
        assertTrue(offer.isShowing)
        assertEquals("23", offer.findViewById<TextView>(R.id.tv_hours).text.toString())
        assertFalse(plans.isFinishing)
        // the membership service text opens its agreement
        offer.findViewById<View>(R.id.tv_vip_service).performClick()
        assertEquals("https://app.example/help/user-member-agreement.html", awaitStartedActivity()?.getStringExtra("params_web_url"))
        // buying loads the discount plan and asks for the channel
        offer.findViewById<View>(R.id.cl_timer_button_container).performClick()
        assertTrue("no channel choice", awaitMain { ShadowDialog.getLatestDialog() is PayPlatformDialog })
        val discount = serverPlans("1").single()
        assertEquals("折扣会员", discount["productName"].asString)
        assertEquals(
            plans.getString(R.string.amount_paid, discount["price"].asFloat),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_amount).text.toString()
        )
        // closing the offer closes the plans page
        offer.dismiss()
        assertTrue(plans.isFinishing)
    }

    @Test
    fun theOffersFollowTheFirstDayAndTheMembership() {
        // signed up two days ago: the welfare popup, then no countdown offer
        TestServer.server.advanceClock(Duration.ofDays(-2))
        val main = try {
            meTab("device-j45-late")
        } finally {
            TestServer.server.advanceClock(Duration.ofDays(2))
        }
        val plans = plansPage(main)
        plans.findViewById<View>(R.id.iv_close).performClick()
        plans.findViewById<View>(R.id.iv_close_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog() is VipCountdownDialog)
        assertTrue(plans.isFinishing)
        // joining the welfare offer opens its page
        val again = plansPage(main)
        again.onBackPressed()
        again.findViewById<View>(R.id.btn_action).performClick()
        val page = shadowOf(again).nextStartedActivity
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://app.example/help/share-get-member.html", page.getStringExtra("params_web_url"))
        assertTrue(again.isFinishing)
    }

    @Test
    fun aPermanentMemberSeesTheBenefitsWithTheReviews() {
        // J46: "renew" for a permanent member (paid by the test) opens the benefits with the server's reviews
        val main = meTab("device-j46") { goal ->
            paidOrder(token, 3)
            post("app-api/lifescript/user-goal/complete", "{\"userGoalId\":$goal}", token)
        }
        assertEquals("永久会员", coach()["vipInfo"].asJsonObject["vipName"].asString)
        val benefits = open(main, R.id.cl_vip_true, PermanentMemberActivity::class.java)
        val reviews = benefits.findViewById<RecyclerView>(R.id.rcv_comment)
        val stored = data(post("app-api/app/comment", "{\"pageNo\":1,\"pageSize\":200}")).asJsonObject["list"].asJsonArray
        assertTrue("no reviews", awaitMain { reviews.adapter!!.itemCount == stored.size() })
        assertEquals(stored.map { it.asJsonObject["content"].asString }, rows(reviews).map { text(it, R.id.tv_member_content) })
        assertTrue(stored.any { it.asJsonObject["userId"].asInt == coach()["id"].asInt })
        benefits.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(benefits.isFinishing)
    }

    @Test
    fun theOrderHistoryOpensAsAnEmptySheet() {
        // J47: nothing in the app opens it; started with a plain intent it shows its sheet and closes
        consentedFreshInstall("device-j47")
        val orders = Robolectric.buildActivity(OrderRecordActivity::class.java, Intent()).also { opened += it }.setup().get()
        assertEquals(View.VISIBLE, orders.findViewById<View>(R.id.content_layout).visibility)
        orders.findViewById<View>(R.id.view_dim).performClick()
        assertTrue(orders.isFinishing)
    }
}
