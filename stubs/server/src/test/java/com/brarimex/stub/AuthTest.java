// Stands in for the app's backend: token, refresh, SMS and agent-key rules of the replacement server.
package com.brarimex.stub;

import com.google.gson.JsonObject;
import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class AuthTest extends ApiTestBase {

    @Test
    public void expiredOrUnknownTokenIs401AndRefreshRotatesThePair() throws Exception {
        JsonObject oauth = post("/app-api/member/auth/device-login", null, "{\"deviceCode\":\"d1\"}").getAsJsonObject("data");
        String access = oauth.get("accessToken").getAsString(), refresh = oauth.get("refreshToken").getAsString();
        assertEquals(0, code(post("/app-api/lifescript/user", access, null)));
        assertEquals(401, code(post("/app-api/lifescript/user", "not-a-token", null)));

        server.advanceClock(Duration.ofHours(3));
        assertEquals(401, code(post("/app-api/lifescript/user", access, null)));
        JsonObject renewed = post("/app-api/member/auth/refresh-token", null, "refreshToken=" + refresh);
        String next = renewed.getAsJsonObject("data").get("accessToken").getAsString();
        assertEquals(oauth.get("userId").getAsInt(), renewed.getAsJsonObject("data").get("userId").getAsInt());
        assertEquals(0, code(post("/app-api/lifescript/user", next, null)));
        assertEquals(401, code(post("/app-api/member/auth/refresh-token", null, "refreshToken=" + refresh)));
    }

    @Test
    public void smsLoginAcceptsOnlyTheCodeSentAndOnlyOnce() throws Exception {
        assertEquals(0, code(post("/app-api/member/auth/send-sms-code", null, "{\"mobile\":\"13900001111\",\"scene\":1}")));
        String sent = server.lastSmsCode("13900001111");
        String wrong = sent.equals("000000") ? "111111" : "000000";
        assertEquals(1002014003, code(post("/app-api/member/auth/sms-login", null, "{\"mobile\":\"13900001111\",\"code\":\"" + wrong + "\"}")));
        JsonObject ok = post("/app-api/member/auth/sms-login", null, "{\"mobile\":\"13900001111\",\"code\":\"" + sent + "\"}");
        assertEquals("13900001111", ok.getAsJsonObject("data").get("mobile").getAsString());
        assertEquals(1002014000, code(post("/app-api/member/auth/sms-login", null, "{\"mobile\":\"13900001111\",\"code\":\"" + sent + "\"}")));
    }

    @Test
    public void chatHostRefusesAKeyThatAgentInfoDidNotHandOut() throws Exception {
        String token = login("d2");
        JsonObject bad = call("GET", "/v1/conversations?user=1&limit=10", "app-wrong", null);
        assertEquals(401, bad.get("status").getAsInt());
        String key = call("GET", "/app-api/agent/info?agentId=lifescript-coach", token, null).getAsJsonObject("data").get("agentAppKey").getAsString();
        JsonObject ok = call("GET", "/v1/conversations?user=1&limit=10", key, null);
        assertNotEquals(null, ok.get("data"));
    }
}
