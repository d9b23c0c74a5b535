// Stands in for the app's backend: the speech websocket stand-ins' rules.
package com.brarimex.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.WebSocket;
import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

public class SpeechSocketsTest extends ApiTestBase {
    private final BlockingQueue<JsonObject> received = new LinkedBlockingQueue<>();

    private WebSocket open(String path) {
        StringBuilder text = new StringBuilder();
        return HttpClient.newHttpClient().newWebSocketBuilder().buildAsync(
                URI.create(server.baseUrl().replaceFirst("http", "ws") + path.substring(1)), new WebSocket.Listener() {
                    @Override
                    public CompletionStage<?> onText(WebSocket ws, CharSequence data, boolean last) {
                        text.append(data);
                        if (last) { received.add(JsonParser.parseString(text.toString()).getAsJsonObject()); text.setLength(0); }
                        ws.request(1);
                        return null;
                    }
                }).join();
    }

    private JsonObject next() throws InterruptedException { return received.poll(5, TimeUnit.SECONDS); }

    private static String event(JsonObject o) { return o.getAsJsonObject("header").get("event").getAsString(); }

    @Test
    public void aliyunTaskRecognisesTheAudioItGotAndFailsWithoutAudio() throws Exception {
        WebSocket ws = open(SpeechSockets.ALIYUN_PATH);
        String run = "{\"header\":{\"action\":\"run-task\",\"task_id\":\"t1\"},\"payload\":{\"task\":\"asr\"}}";
        String finish = "{\"header\":{\"action\":\"finish-task\",\"task_id\":\"t1\"},\"payload\":{}}";
        ws.sendText(run, true).join();
        assertEquals("task-started", event(next()));
        ws.sendBinary(ByteBuffer.wrap(new byte[16000]), true).join();
        ws.sendBinary(ByteBuffer.wrap(new byte[32000]), true).join();
        assertEquals("语音 0.50 秒", next().getAsJsonObject("payload").getAsJsonObject("output").getAsJsonObject("sentence").get("text").getAsString());
        next();
        ws.sendText(finish, true).join();
        JsonObject last = next();
        assertEquals("语音 1.50 秒", last.getAsJsonObject("payload").getAsJsonObject("output").getAsJsonObject("sentence").get("text").getAsString());
        assertEquals(2, last.getAsJsonObject("payload").getAsJsonObject("usage").get("duration").getAsInt());
        assertEquals("task-finished", event(next()));

        // a second task on the socket that gets no audio fails
        ws.sendText(run, true).join();
        assertEquals("task-started", event(next()));
        ws.sendText(finish, true).join();
        JsonObject failed = next();
        assertEquals("task-failed", event(failed));
        assertEquals("NO_VALID_AUDIO_ERROR", failed.getAsJsonObject("header").get("error_code").getAsString());
    }

    @Test
    public void iflytekDictationNeedsAnAppIdAndRewritesItsText() throws Exception {
        WebSocket ws = open(SpeechSockets.IFLYTEK_PATH);
        String audio = Base64.getEncoder().encodeToString(new byte[32000]);
        ws.sendText("{\"data\":{\"status\":0,\"audio\":\"" + audio + "\"}}", true).join();
        assertEquals(10105, next().get("code").getAsInt());
        ws.sendText("{\"common\":{\"app_id\":\"a\"},\"data\":{\"status\":0,\"audio\":\"" + audio + "\"}}", true).join();
        JsonObject first = next();
        assertEquals("rpl", first.getAsJsonObject("data").getAsJsonObject("result").get("pgs").getAsString());
        ws.sendText("{\"data\":{\"status\":2,\"audio\":\"" + audio + "\"}}", true).join();
        JsonObject last = next().getAsJsonObject("data");
        assertEquals(2, last.get("status").getAsInt());
        assertEquals("语音 2.00 秒", last.getAsJsonObject("result").getAsJsonArray("ws").get(0).getAsJsonObject()
                .getAsJsonArray("cw").get(0).getAsJsonObject().get("w").getAsString());
    }
}
