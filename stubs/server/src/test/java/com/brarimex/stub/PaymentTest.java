// Stands in for the app's backend: VIP orders stay unpaid until a test marks them paid.
package com.brarimex.stub;

import com.google.gson.JsonObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PaymentTest extends ApiTestBase {

    @Test
    public void ordersStayUnpaidUntilMarkedPaidFromJava() throws Exception {
        String t = login("p1");
        JsonObject order = post("/app-api/pay/vip/open", t, "{\"productSetmealId\":2,\"channelCode\":\"alipay_app\"}").getAsJsonObject("data");
        assertEquals(0, order.get("status").getAsInt());
        String query = "{\"merchantOrderId\":\"" + order.get("merchantOrderId").getAsString() + "\"}";
        for (int i = 0; i < 3; i++) assertEquals(0, post("/app-api/pay/vip/query", t, query).getAsJsonObject("data").get("status").getAsInt());
        assertFalse(post("/app-api/lifescript/user", t, null).getAsJsonObject("data").get("isVip").getAsBoolean());

        assertTrue(server.markOrderPaid(order.get("payOrderId").getAsLong()));
        assertEquals(10, post("/app-api/pay/vip/query", t, query).getAsJsonObject("data").get("status").getAsInt());
        JsonObject coach = post("/app-api/lifescript/user", t, null).getAsJsonObject("data");
        assertTrue(coach.get("isVip").getAsBoolean());
        assertEquals("年度会员", coach.getAsJsonObject("vipInfo").get("vipName").getAsString());
    }
}
