// Stands in for the app's backend: the Dify-compatible AI chat host (blocking chat, conversations, messages), raw JSON, no envelope.
package com.brarimex.stub;

import com.brarimex.stub.Http.ApiError;
import com.brarimex.stub.Http.Raw;
import com.brarimex.stub.Http.Req;
import com.brarimex.stub.Http.Router;
import com.brarimex.stub.Store.Conversation;
import com.brarimex.stub.Store.Goal;
import com.brarimex.stub.Store.Task;
import com.brarimex.stub.Store.User;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.brarimex.stub.Http.Auth.PUBLIC;
import static com.brarimex.stub.Http.map;

final class ChatHost {
    private final Store s;

    ChatHost(Store s) { this.s = s; }

    void register(Router r) {
        r.post("/v1/chat-messages", PUBLIC, this::chat);
        r.get("/v1/conversations", PUBLIC, this::conversations);
        r.get("/v1/messages", PUBLIC, this::messages);
    }

    /** The Bearer must be one of the agent keys that /app-api/agent/info hands out. */
    private String agentKey(Req q) {
        if (s.chatAgentKey.equals(q.token) || s.taskAgentKey.equals(q.token)) return q.token;
        throw new ApiError(401, "Access token is invalid");
    }

    private long sec() { return s.now() / 1000; }

    private Object chat(Req q) {
        String key = agentKey(q);
        String query = q.needStr("query"), user = q.needStr("user");
        // Only blocking mode is answered here, unlike the chat API this host imitates, which also
        // streams replies as server-sent events when response_mode is streaming.
        if (!"blocking".equals(q.or("blocking", "response_mode"))) throw Http.bad("this stand-in answers response_mode=blocking only");
        User u = s.users.get(Store.ownerOf(user));
        Map<String, Object> inputs = s.gson.fromJson(q.obj("inputs"), new TypeToken<LinkedHashMap<String, Object>>() {}.getType());
        Task task = null;
        Goal goal = null;
        if (u != null) {
            Object v = inputs.get("goalTaskId");
            String taskId = v instanceof Number n ? String.valueOf(n.longValue()) : v != null ? v.toString() : user.contains("_") ? user.substring(user.indexOf('_') + 1) : null;
            for (Goal g : u.goals)
                for (Task t : g.tasks) if (String.valueOf(t.id).equals(taskId)) { task = t; goal = g; }
            if (goal == null) goal = s.focus(u);
        }
        String convId = q.str("conversation_id");
        Conversation c;
        if (convId == null || convId.equals("0")) {
            c = new Conversation();
            c.id = UUID.randomUUID().toString();
            c.name = query.length() > 20 ? query.substring(0, 20) : query;
            c.user = user;
            c.agentKey = key;
            c.inputs = inputs;
            c.userGoalId = goal == null ? null : goal.id;
            c.createdAt = sec();
            s.conversations.put(c.id, c);
        } else c = conversation(convId, user, key);
        String answer = key.equals(s.taskAgentKey) && task != null ? StandInModel.taskReply(query, task, goal)
                : StandInModel.coachReply(query, u != null ? u : anonymous(user), goal);
        Map<String, Object> m = message(c, query, answer);
        return Raw.json(s.gson, 200, map("event", "message", "task_id", UUID.randomUUID().toString(), "id", m.get("id"), "message_id", m.get("id"),
                "conversation_id", c.id, "mode", "chat", "answer", answer,
                "metadata", map("usage", map("prompt_tokens", query.length(), "completion_tokens", answer.length(), "total_tokens", query.length() + answer.length(),
                        "total_price", "0", "currency", "RMB", "latency", 0.0), "retriever_resources", List.of()), "created_at", m.get("created_at")));
    }

    private static User anonymous(String user) {
        User u = new User(0, 0);
        u.nickname = user;
        return u;
    }

    private Map<String, Object> message(Conversation c, String query, String answer) {
        String parent = c.messages.isEmpty() ? null : (String) c.messages.get(c.messages.size() - 1).get("id");
        Map<String, Object> m = map("id", UUID.randomUUID().toString(), "conversation_id", c.id, "inputs", c.inputs, "query", query, "answer", answer,
                "message_files", List.of(), "feedback", null, "retriever_resources", List.of(), "agent_thoughts", List.of(), "created_at", sec(),
                "status", "normal", "error", null, "parent_message_id", parent);
        c.messages.add(m);
        c.updatedAt = sec();
        return m;
    }

    private Conversation conversation(String id, String user, String key) {
        Conversation c = s.conversations.get(id);
        if (c == null || !c.user.equals(user) || !c.agentKey.equals(key)) throw new ApiError(404, "Conversation Not Exists.");
        return c;
    }

    private static int limit(Req q) { return Math.max(1, Math.min(100, q.integer(20, "limit"))); }

    private Object conversations(Req q) {
        String key = agentKey(q), user = q.needStr("user");
        Integer goalId = q.integer("userGoalId");
        User u = s.users.get(Store.ownerOf(user));
        if (u != null && key.equals(s.chatAgentKey) && user.equals(String.valueOf(u.id))) dailySummary(u);
        // This list ignores the last_id and sort_by parameters that the imitated conversations API
        // accepts, so every call returns the newest conversations by updated_at, up to limit, and
        // paging past the first page is not possible.
        List<Conversation> mine = s.conversations.values().stream().filter(c -> c.user.equals(user) && c.agentKey.equals(key))
                .filter(c -> goalId == null || goalId.equals(c.userGoalId)).sorted(Comparator.comparingLong((Conversation c) -> c.updatedAt).reversed()).toList();
        int limit = limit(q);
        List<Object> data = new ArrayList<>();
        for (Conversation c : mine.subList(0, Math.min(limit, mine.size())))
            data.add(map("id", c.id, "name", c.name, "inputs", c.inputs, "status", c.status, "introduction", c.introduction,
                    "created_at", c.createdAt, "updated_at", c.updatedAt));
        return Raw.json(s.gson, 200, map("limit", limit, "has_more", mine.size() > limit, "data", data));
    }

    /** The latest `limit` messages before first_id, oldest first. */
    private Object messages(Req q) {
        String key = agentKey(q);
        Conversation c = conversation(q.needStr("conversation_id"), q.needStr("user"), key);
        int end = c.messages.size();
        String first = q.str("first_id");
        if (first != null) for (int i = 0; i < c.messages.size(); i++) if (first.equals(c.messages.get(i).get("id"))) end = i;
        int limit = limit(q), start = Math.max(0, end - limit);
        return Raw.json(s.gson, 200, map("limit", limit, "has_more", start > 0, "data", new ArrayList<>(c.messages.subList(start, end))));
    }

    /** Once a day, for a user who chatted before today, the coach adds a morning note made from yesterday's actions. */
    private void dailySummary(User u) {
        long startOfDay = s.today().atStartOfDay(Store.ZONE).toInstant().toEpochMilli();
        if (u.summaries.values().stream().anyMatch(t -> t >= startOfDay)) return;
        Conversation latest = s.conversations.values().stream().filter(c -> c.user.equals(String.valueOf(u.id)) && c.agentKey.equals(s.chatAgentKey))
                .max(Comparator.comparingLong(c -> c.updatedAt)).orElse(null);
        if (latest == null || latest.createdAt * 1000 >= startOfDay) return;
        List<Integer> yesterday = Store.ymd(s.today().minusDays(1));
        int total = 0, done = 0;
        for (Store.Action a : u.actions) if (yesterday.equals(a.actionTime)) { total++; if (a.actionStatus == 3) done++; }
        Goal focus = s.focus(u);
        Map<String, Object> m = message(latest, "今日思考", StandInModel.dailySummary(u, done, total, focus));
        u.summaries.put((String) m.get("id"), s.now());
    }
}
