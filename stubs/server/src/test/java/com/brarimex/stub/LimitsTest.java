// Stands in for the app's backend: goal, edit, task and chat-quota limits of the replacement server.
package com.brarimex.stub;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class LimitsTest extends ApiTestBase {

    private static int errorOf(ThrowingRunnable r) throws Exception {
        try { r.run(); } catch (GoalError e) { return e.code; }
        fail("expected an error code");
        return 0;
    }

    interface ThrowingRunnable { void run() throws Exception; }

    @Test
    public void freeUserHoldsAtMostThreeGoals() throws Exception {
        String t = login("g1");
        for (int i = 1; i <= 3; i++) createGoal(t, "目标" + i + "：每周跑步" + i + "次");
        assertEquals(1009003003, errorOf(() -> createGoal(t, "第四个目标")));
    }

    @Test
    public void reassessingAGoalNeedsADayBetweenEditsAndStopsAfterThree() throws Exception {
        String t = login("g2");
        int id = createGoal(t, "一年读完24本书");
        String edit = "{\"goalName\":\"一年读完30本书\",\"userGoalId\":\"" + id + "\"}";
        assertEquals(0, code(post("/app-api/lifescript/user-goal/assess", t, edit)));
        assertEquals(1009003002, code(post("/app-api/lifescript/user-goal/assess", t, edit)));
        for (int i = 0; i < 2; i++) {
            server.advanceClock(Duration.ofDays(1).plusMinutes(1));
            t = post("/app-api/member/auth/device-login", null, "{\"deviceCode\":\"g2\"}").getAsJsonObject("data").get("accessToken").getAsString();
            assertEquals(0, code(post("/app-api/lifescript/user-goal/assess", t, edit)));
        }
        server.advanceClock(Duration.ofDays(2));
        t = login("g2");
        assertEquals(1009003001, code(post("/app-api/lifescript/user-goal/assess", t, edit)));
    }

    @Test
    public void freeUserAddsAtMostFiveTasksPerGoal() throws Exception {
        String t = login("g3");
        int goal = createGoal(t, "3个月减重5公斤");
        String task = "{\"taskName\":\"每天走一万步\",\"stageProgress\":0,\"userGoalId\":\"" + goal + "\"}";
        for (int i = 0; i < 5; i++) assertEquals(0, code(post("/app-api/lifescript/task/add", t, task)));
        assertEquals(1009008001, code(post("/app-api/lifescript/task/add", t, task)));
    }

    @Test
    public void coachNeedsABoundMobileThenAllowsFiveFreeChatsADay() throws Exception {
        String t = login("c1");
        String msg = "{\"messageId\":\"\",\"messageContent\":\"你好\",\"messageType\":\"1\",\"agentId\":\"lifescript-coach\",\"conversationId\":\"\"}";
        assertEquals(-999, code(post("/app-api/lifescript/consume", t, msg)));
        t = post("/app-api/member/auth/one-login-with-token", t, "{\"token\":\"carrier-token-1\",\"serviceProvider\":1}")
                .getAsJsonObject("data").get("accessToken").getAsString();
        for (int i = 0; i < 5; i++) assertEquals(0, code(post("/app-api/lifescript/consume", t, msg)));
        assertEquals(600, code(post("/app-api/lifescript/consume", t, msg)));
        server.advanceClock(Duration.ofDays(1));
        t = login("c1");
        assertEquals(0, code(post("/app-api/lifescript/consume", t, msg)));
    }
}
