// Stands in for the app's backend: how the replacement server splits actions and names the check-in reward.
package com.brarimex.stub;

import com.google.gson.JsonObject;
import org.junit.Test;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ActionRulesTest extends ApiTestBase {
    private static final String A = "/app-api/lifescript/action/";

    private JsonObject day(String t) throws Exception {
        return post(A + "query-user-action", t, "{\"actionTime\":\"" + LocalDate.now() + "\"}").getAsJsonObject("data");
    }

    private String reward(String t) throws Exception {
        assertEquals(0, code(post(A + "add-status", t, "{\"emotion\":\"愉悦\",\"health\":\"健康\",\"feel\":\"\"}")));
        return post(A + "action-tips", t, "{\"emotion\":\"愉悦\",\"health\":\"健康\",\"feel\":\"\"}").getAsJsonObject("data").get("rewardAnimationText").getAsString();
    }

    @Test
    public void actionsSortedFromTenThousandAreCoreTheRestFlexible() throws Exception {
        String t = login("a1");
        post(A + "create-action", t, "{\"actionName\":\"整理计划\",\"actionCostTime\":30,\"actionPriority\":10001}");
        post(A + "create-action", t, "{\"actionName\":\"听一首歌\",\"actionCostTime\":10,\"actionPriority\":3}");
        JsonObject d = day(t);
        assertEquals(1, d.getAsJsonArray("coreUserAction").size());
        assertEquals("整理计划", d.getAsJsonArray("coreUserAction").get(0).getAsJsonObject().get("actionName").getAsString());
        assertEquals("听一首歌", d.getAsJsonArray("elasticUserAction").get(0).getAsJsonObject().get("actionName").getAsString());
        // the check-in's actions for a goal are core ones
        createGoal(t, "每周跑步三次");
        reward(t);
        assertTrue(day(t).getAsJsonArray("coreUserAction").size() >= 2);
    }

    @Test
    public void theRewardNeedsAGoalAndGrowsSteadyWithRegularCheckIns() throws Exception {
        String t = login("a2");
        assertEquals("", reward(t));
        createGoal(t, "一年读完24本书");
        assertEquals("势如破竹", reward(t));
        for (int i = 0; i < 2; i++) {
            server.advanceClock(Duration.ofDays(1));
            t = login("a2");
            reward(t);
        }
        assertEquals("稳扎稳打", reward(t));
    }
}
