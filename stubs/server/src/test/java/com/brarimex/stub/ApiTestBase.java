// Stands in for the app's backend: shared client for the replacement server's tests.
package com.brarimex.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.After;
import org.junit.Before;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

abstract class ApiTestBase {
    StubServer server;
    private final HttpClient http = HttpClient.newHttpClient();

    @Before
    public void startServer() throws Exception { server = new StubServer(0).start(); }

    @After
    public void stopServer() { server.stop(); }

    /** Sends a request (JSON body unless it contains '=' only, then form) and parses the JSON answer. */
    JsonObject call(String method, String path, String token, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.baseUrl() + path.substring(1)));
        if (token != null) b.header("Authorization", "Bearer " + token);
        boolean form = body != null && !body.startsWith("{") && !body.startsWith("[");
        b.header("Content-Type", form ? "application/x-www-form-urlencoded" : "application/json");
        b.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        return JsonParser.parseString(http.send(b.build(), HttpResponse.BodyHandlers.ofString()).body()).getAsJsonObject();
    }

    JsonObject post(String path, String token, String body) throws Exception { return call("POST", path, token, body); }

    static int code(JsonObject o) { return o.get("code").getAsInt(); }

    /** Device login; answers the access token. */
    String login(String device) throws Exception {
        return post("/app-api/member/auth/device-login", null, "{\"deviceCode\":\"" + device + "\"}").getAsJsonObject("data").get("accessToken").getAsString();
    }

    /** Assess, poll until done, select: answers the new goal's id, or throws with the error code. */
    int createGoal(String token, String name) throws Exception {
        JsonObject a = post("/app-api/lifescript/user-goal/assess", token, "{\"goalName\":\"" + name + "\"}");
        if (code(a) != 0) throw new GoalError(code(a));
        JsonObject r;
        do r = post("/app-api/lifescript/user-goal/query-assess", token, "{\"assessTaskNo\":\"" + a.get("data").getAsString() + "\"}").getAsJsonObject("data");
        while (r.get("assessProgress").getAsDouble() < r.get("assessProgressMax").getAsDouble());
        return post("/app-api/lifescript/user-goal/select", token, "{\"userGoalId\":\"" + r.get("userGoalId").getAsString() + "\"}").get("data").getAsInt();
    }

    static final class GoalError extends RuntimeException {
        final int code;
        GoalError(int code) { super("code " + code); this.code = code; }
    }
}
