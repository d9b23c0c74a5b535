// Stands in for the app's backend: coach quota and suggestions, life script, questionnaires, wealth, growth lens, feedback, comments.
package com.brarimex.stub;

import com.brarimex.stub.Http.ApiError;
import com.brarimex.stub.Http.Req;
import com.brarimex.stub.Http.Router;
import com.brarimex.stub.Store.Goal;
import com.brarimex.stub.Store.User;
import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brarimex.stub.Http.Auth.PUBLIC;
import static com.brarimex.stub.Http.Auth.USER;
import static com.brarimex.stub.Http.map;

final class CoachRoutes {
    private static final String P = "/app-api/lifescript/";
    /** Wealth types with their three factors. */
    private static final String[][] WEALTH = {{"TIME", "时间财富", "时间自主", "专注效率", "休息恢复"}, {"SOCIAL", "社交财富", "亲密关系", "朋友支持", "社交连接"},
            {"SPIRITUAL", "精神财富", "意义感", "情绪稳定", "成长学习"}, {"PHYSICAL", "身体财富", "睡眠", "运动", "饮食"},
            {"FINANCIAL", "金钱财富", "收支结余", "储蓄投资", "财务安全感"}};
    private static final String[] LEVEL_TEXT = {"几乎做不到", "偶尔做到", "一半时候", "经常做到", "几乎总是"};
    private static final Map<String, String> PROFILE_LABELS = Map.of("CAREER_STATUS", "身份", "MAJOR_FIELD", "专业", "JOB_FIELD", "行业",
            "LIFE_FOCUS", "生活关注", "MARITAL_STATUS", "婚姻", "CHILDREN_STATUS", "子女");
    private final Store s;
    private final ShellRoutes shell;

    CoachRoutes(Store s, ShellRoutes shell) { this.s = s; this.shell = shell; }

    void register(Router r) {
        r.post(P + "consume", USER, this::consume);
        r.post(P + "consume/update-conversation", USER, this::linkConsume);
        r.get(P + "messages/{message_id}/suggested", USER, this::suggested);
        r.post(P + "build", USER, this::build);
        r.post(P + "bigfive-score-order", USER, this::bigFive);
        r.post(P + "questionnaire/questions", USER, this::questions);
        r.post(P + "questionnaire/answer", USER, this::answer);
        r.get(P + "questionnaire/my-answers", USER, q -> new ArrayList<>(q.me().answers.values()));
        r.post(P + "profile/sync", USER, this::profileSync);
        r.get(P + "wealth/overview", USER, this::wealthOverview);
        r.get(P + "wealth/detail", USER, this::wealthDetail);
        r.get(P + "wealth/questions", USER, this::wealthQuestions);
        r.post(P + "wealth/calibrate", USER, this::calibrate);
        r.post(P + "dynamic/create", USER, this::createPost);
        r.post(P + "dynamic/list", USER, q -> {
            String text = q.str("content");
            return Http.page(q.me().posts.stream().filter(p -> text == null || p.content.contains(text))
                    .sorted(Comparator.comparingLong((Store.Post p) -> p.createTime).reversed()).toList(), q);
        });
        r.delete(P + "dynamic/delete", USER, q -> q.me().posts.remove(post(q.me(), q.need("id"))));
        r.post("/app-api/app/feedback", USER, this::feedback);
        r.post("/app-api/app/query-feedback", USER, this::queryFeedback);
        r.post("/app-api/app/comment", PUBLIC, this::comments);
    }

    // ---------------------------------------------------------------- coach chat quota

    /** Charged before each coach message: needs a bound mobile; free users get aiChatNum a day, VIPs no limit. */
    private Object consume(Req q) {
        User u = q.me();
        if (u.mobile == null || u.mobile.isEmpty()) throw new ApiError(-999, "请先绑定手机号再使用 AI 教练");
        String agent = q.or(s.chatAgentId, "agentId");
        if (!agent.equals(s.chatAgentId) && !agent.equals(s.taskAgentId)) throw new ApiError(1009010000, "智能体不存在: " + agent);
        String content = q.needStr("messageContent");
        if (!s.isVip(u)) {
            LocalDate today = s.today();
            long used = u.consumes.stream().filter(c -> Store.dateOf(c.time()).equals(today)).count();
            if (used >= s.limits.aiChatNum) {
                boolean expired = s.vipOrder(u) != null;
                throw new ApiError(expired ? 500 : 600, expired ? "会员已到期，今日 " + s.limits.aiChatNum + " 次免费对话已用完"
                        : "今日 " + s.limits.aiChatNum + " 次免费对话已用完，开通会员可不限次数");
            }
        }
        Store.Consume c = new Store.Consume("CO" + s.nextId(), agent, content, s.now(), new String[2]);
        u.consumes.add(c);
        return c.orderNo();
    }

    private Object linkConsume(Req q) {
        User u = q.me();
        Integer uid = q.integer("userId");
        if (uid != null && uid != u.id) throw new ApiError(403, "只能更新自己的消费记录");
        String conv = q.needStr("conversationId", "conversation_id"), msg = q.needStr("messageId", "message_id");
        for (int i = u.consumes.size() - 1; i >= 0; i--) {
            String[] link = u.consumes.get(i).link();
            if (link[0] == null) { link[0] = conv; link[1] = msg; return true; }
        }
        throw new ApiError(1009011000, "没有待关联的消费记录");
    }

    private Object suggested(Req q) {
        User u = q.me();
        String id = q.vars.get("message_id");
        for (Store.Conversation c : s.conversations.values())
            if (Store.ownerOf(c.user) == u.id)
                for (Map<String, Object> m : c.messages)
                    if (id.equals(m.get("id"))) {
                        Goal focus = s.focus(u);
                        return StandInModel.suggestions(m.get("query") + "，" + m.get("answer"), focus == null ? null : focus.goalName);
                    }
        throw new ApiError(1009011001, "消息不存在: " + id);
    }

    // ---------------------------------------------------------------- life script and big five

    private Object build(Req q) {
        User u = q.me();
        u.archivesName = q.needStr("archivesName");
        shell.profile(q, u);
        String[] sign = ShellRoutes.constellation(u.birthday);
        StringBuilder sb = new StringBuilder(u.archivesName);
        if (sign != null) sb.append("，").append(sign[0]);
        if (u.homeAreaName != null) sb.append("，来自").append(u.homeAreaName);
        List<Goal> goals = s.activeGoals(u);
        sb.append(goals.isEmpty() ? "。你的剧本还没有写下第一个目标。" : "。你正在书写：「" + String.join("」「", goals.stream().map(g -> g.goalName).toList()) + "」。");
        u.lifeScript = sb.toString();
        return u.lifeScript;
    }

    /** Big-five estimate from what the user has told the app (profile answers, check-ins, actions); none before that. */
    private Object bigFive(Req q) {
        User u = q.me();
        // No order until the user has answered a question or logged three moods: no data, as the app's null check expects.
        if (u.answers.isEmpty() && u.statuses.size() < 3) return null;
        Store.Answer focus = u.answers.get("LIFE_FOCUS");
        int focusCount = focus == null ? 0 : focus.selectedOptions().split(",").length;
        long acts = u.actions.stream().filter(a -> a.actionTime != null).count(), done = u.actions.stream().filter(a -> a.actionStatus == 3).count();
        long low = u.statuses.values().stream().filter(st -> StandInModel.negative(st.emotion(), st.health(), st.feel())).count();
        double[] v = {Math.min(95, 40 + 10 * focusCount), 40 + (acts == 0 ? 0 : 50.0 * done / acts), Math.min(95, 45 + 10 * u.posts.size() + 2 * u.consumes.size()),
                Math.min(95, 55 + 5 * u.feedback.size()), 30 + (u.statuses.isEmpty() ? 0 : 60.0 * low / u.statuses.size())};
        String[][] names = {{"开放性", "openness"}, {"尽责性", "conscientiousness"}, {"外向性", "extraversion"}, {"宜人性", "agreeableness"}, {"神经质", "neuroticism"}};
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 5; i++)
            list.add(map("name", names[i][0], "enName", names[i][1], "score", String.valueOf(Math.round(v[i])), "curve", null,
                    "description", names[i][0] + (v[i] >= 60 ? "较高" : v[i] >= 40 ? "中等" : "较低"), "icon", q.base() + "/static/" + names[i][1] + ".png", "userId", u.id));
        return map("orderNo", "BF" + u.id, "status", 30, "bigFiveScoreList", list);
    }

    // ---------------------------------------------------------------- questionnaires

    private Goal questionGoal(User u, String goalId) {
        if (goalId == null) return s.focus(u);
        for (Goal g : u.goals) if (String.valueOf(g.id).equals(goalId)) return g;
        throw new ApiError(1009003000, "目标不存在: " + goalId);
    }

    private List<Map<String, Object>> goalQuestions(User u, Goal g) {
        String k = StandInModel.kw(g.goalName), pre = "G" + g.id + "_";
        String[][] opts = {{"1小时以内", "1-3小时", "3-5小时", "5小时以上"}, {"时间不够", "动力不足", "方法不对", "环境干扰"}};
        String[][] qs = {{pre + "TIME", "每周能为「" + k + "」投入多少时间？", "1"}, {pre + "OBSTACLE", "推进「" + k + "」最大的阻碍是？", "2"},
                {pre + "WHY", "为什么想实现「" + k + "」？", "3"}};
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < qs.length; i++) {
            List<Object> options = new ArrayList<>();
            if (i < 2) for (int j = 0; j < 4; j++)
                options.add(map("optionId", g.id * 10 + i * 4 + j, "optionCode", qs[i][0] + "_" + (j + 1), "optionText", opts[i][j],
                        "optionValue", opts[i][j], "iconUrl", null, "isDefault", false));
            out.add(map("questionId", g.id * 10 + i, "goalId", g.id, "userId", u.id, "questionCode", qs[i][0], "questionText", qs[i][1],
                    "questionType", Integer.parseInt(qs[i][2]), "placeholder", i == 2 ? "写下你的理由" : null, "isRequired", i < 2,
                    "isMultiple", i == 1, "options", options));
        }
        return out;
    }

    /** The goal's questions the user has not answered yet (so the prompt disappears once they are answered). */
    private Object questions(Req q) {
        User u = q.me();
        Goal g = questionGoal(u, q.str("goalId"));
        if (g == null) return List.of();
        return goalQuestions(u, g).stream().filter(x -> !u.answers.containsKey((String) x.get("questionCode"))).toList();
    }

    private Object answer(Req q) {
        User u = q.me();
        String code = q.needStr("questionCode"), text = q.needStr("answerOptionTexts");
        if (code.matches("G\\d+_\\w+")) {
            Goal g = questionGoal(u, code.substring(1, code.indexOf('_')));
            Map<String, Object> question = goalQuestions(u, g).stream().filter(x -> code.equals(x.get("questionCode"))).findFirst()
                    .orElseThrow(() -> Http.bad("未知的题目: " + code));
            u.answers.put(code, new Store.Answer(code, (String) question.get("questionText"), text, text, g.id));
        } else if (PROFILE_LABELS.containsKey(code)) {
            u.answers.put(code, new Store.Answer(code, PROFILE_LABELS.get(code), text, text, null));
        } else throw Http.bad("未知的题目: " + code);
        return true;
    }

    private Object profileSync(Req q) {
        User u = q.me();
        shell.profile(q, u);
        for (JsonElement e : q.arr("answers")) {
            String code = e.getAsJsonObject().get("questionCode").getAsString();
            List<String> codes = new ArrayList<>();
            e.getAsJsonObject().getAsJsonArray("optionCodes").forEach(c -> codes.add(c.getAsString()));
            if (!PROFILE_LABELS.containsKey(code)) throw Http.bad("未知的资料题目: " + code);
            if (codes.isEmpty()) u.answers.remove(code);
            else u.answers.put(code, new Store.Answer(code, PROFILE_LABELS.get(code), String.join(",", codes), String.join(",", codes), null));
        }
        return true;
    }

    // ---------------------------------------------------------------- wealth

    private static String[] wealthType(String type) {
        for (String[] w : WEALTH) if (w[0].equals(type)) return w;
        throw Http.bad("未知的财富类型: " + type);
    }

    private Object wealthOverview(Req q) {
        List<Object> out = new ArrayList<>();
        for (String[] w : WEALTH) {
            List<Map<String, Object>> h = q.me().wealth.getOrDefault(w[0], List.of());
            out.add(map("wealthType", w[0], "wealthName", w[1], "score", h.isEmpty() ? 0 : h.get(h.size() - 1).get("score"), "hasData", !h.isEmpty()));
        }
        return out;
    }

    private Object wealthDetail(Req q) {
        String[] w = wealthType(q.needStr("wealthType"));
        List<Map<String, Object>> h = q.me().wealth.getOrDefault(w[0], List.of());
        List<Integer> scores = h.stream().map(p -> (Integer) p.get("score")).toList();
        List<Map<String, Object>> newestFirst = new ArrayList<>(h);
        java.util.Collections.reverse(newestFirst);
        return map("wealthType", w[0], "wealthName", w[1], "hasData", !h.isEmpty(), "currentScore", scores.isEmpty() ? null : scores.get(scores.size() - 1),
                "avgScore", scores.isEmpty() ? null : Store.r1(scores.stream().mapToInt(Integer::intValue).average().orElse(0)),
                "maxScore", scores.stream().max(Integer::compare).orElse(null), "minScore", scores.stream().min(Integer::compare).orElse(null),
                "recordCount", scores.size(), "history", newestFirst,
                "emptyDescription", "还没有" + w[1] + "的测评，回答 3 道题就能得到第一个分数", "emptyButtonText", "开始测评");
    }

    private Object wealthQuestions(Req q) {
        String[] w = wealthType(q.needStr("wealthType"));
        int t = List.of(WEALTH).indexOf(w);
        List<Object> qs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            List<Object> options = new ArrayList<>();
            for (int j = 0; j < 5; j++) options.add(map("code", String.valueOf((char) ('A' + j)), "text", LEVEL_TEXT[j], "score", j + 1));
            qs.add(map("questionId", (long) (t + 1) * 100 + i + 1, "questionIndex", i + 1, "questionText", "最近一个月，在「" + w[i + 2] + "」上你能照顾好自己吗？",
                    "factorName", w[i + 2], "options", options));
        }
        return map("wealthType", w[0], "wealthName", w[1], "questions", qs);
    }

    /** Scores the answers (1..5 per factor), appends the result to the history, and answers it. */
    private Object calibrate(Req q) {
        User u = q.me();
        String[] w = wealthType(q.needStr("wealthType"));
        long first = (long) (List.of(WEALTH).indexOf(w) + 1) * 100 + 1;
        int[] given = new int[3];
        for (JsonElement e : q.arr("answers")) {
            long qid = e.getAsJsonObject().get("questionId").getAsLong();
            int score = e.getAsJsonObject().get("score").getAsInt();
            if (qid < first || qid > first + 2) throw Http.bad("题目 " + qid + " 不属于" + w[1]);
            if (score < 1 || score > 5) throw Http.bad("分数应在 1..5 之间");
            given[(int) (qid - first)] = score;
        }
        for (int g : given) if (g == 0) throw Http.bad("请回答全部 3 道题");
        List<Map<String, Object>> history = u.wealth.computeIfAbsent(w[0], k -> new ArrayList<>());
        Map<String, Object> prev = history.isEmpty() ? null : history.get(history.size() - 1);
        int raw = given[0] + given[1] + given[2], score = Math.round((raw - 3) * 100f / 12);
        List<Object> factors = new ArrayList<>();
        Map<String, Integer> changes = new LinkedHashMap<>();
        int best = 0, worst = 0;
        for (int i = 0; i < 3; i++) {
            int fs = (given[i] - 1) * 25;
            String level = fs >= 75 ? "A" : fs >= 50 ? "B" : "C", text = fs >= 75 ? "优秀" : fs >= 50 ? "良好" : "待提升";
            factors.add(map("factorName", w[i + 2], "score", fs, "level", level, "levelText", text, "description", w[i + 2] + "：" + LEVEL_TEXT[given[i] - 1]));
            if (prev != null) changes.put(w[i + 2], fs - factorScore(prev, w[i + 2]));
            if (given[i] > given[best]) best = i;
            if (given[i] < given[worst]) worst = i;
        }
        String desc = "你的" + w[1] + "得分 " + score + "，最强的是「" + w[best + 2] + "」，最需要关注的是「" + w[worst + 2] + "」。";
        Map<String, Object> point = map("score", score, "source", "问卷校准", "assessTime", s.ts(s.now()), "calibrationType", prev == null ? "INITIAL" : "CALIBRATE",
                "rawScore", raw, "factors", factors, "description", desc, "change", prev == null ? null : score - (Integer) prev.get("score"),
                "advice", "本周先改善「" + w[worst + 2] + "」：每天留出 10 分钟专门做这件事。", "factorChanges", prev == null ? null : changes);
        history.add(point);
        return map("wealthType", w[0], "wealthName", w[1], "calibrationType", point.get("calibrationType"), "rawScore", raw, "score", score,
                "assessTime", point.get("assessTime"), "factors", factors, "description", desc, "formula", "score = (rawScore - 3) / 12 × 100");
    }

    @SuppressWarnings("unchecked")
    private static int factorScore(Map<String, Object> point, String factor) {
        for (Object f : (List<Object>) point.get("factors")) {
            Map<String, Object> m = (Map<String, Object>) f;
            if (factor.equals(m.get("factorName"))) return (Integer) m.get("score");
        }
        return 0;
    }

    // ---------------------------------------------------------------- growth lens (posts)

    private Store.Post post(User u, int id) {
        for (Store.Post p : u.posts) if (p.id == id) return p;
        throw new ApiError(1009012000, "动态不存在");
    }

    private Object createPost(Req q) {
        User u = q.me();
        String content = q.or("", "content");
        List<String> imgs = new ArrayList<>();
        q.arr("imgList").forEach(e -> imgs.add(e.getAsString()));
        if (content.isBlank() && imgs.isEmpty()) throw Http.bad("内容和图片不能都为空");
        if (imgs.size() > 9) throw Http.bad("最多 9 张图片");
        Integer id = q.integer("id");
        Store.Post p = id == null ? new Store.Post() : post(u, id);
        if (id == null) { p.id = s.nextId(); p.userId = u.id; p.createTime = s.now(); u.posts.add(p); }
        p.content = content;
        p.imgList = imgs;
        p.title = content.isBlank() ? "图片记录" : StandInModel.phrases(content).get(0);
        return p.id;
    }

    // ---------------------------------------------------------------- feedback and comments

    private Object feedback(Req q) {
        User u = q.me();
        Store.Feedback f = new Store.Feedback();
        f.feedbackContent = q.needStr("feedbackContent");
        if (f.feedbackContent.length() < 5) throw Http.bad("请至少写 5 个字");
        f.id = s.nextId();
        f.feedbackType = q.or("其他", "feedbackType");
        f.imgUrl = q.str("imgUrl");
        f.relationInfo = q.str("relationInfo");
        f.productType = q.or("lifescript", "productType");
        f.createTime = s.now();
        u.feedback.add(f);
        return true;
    }

    /** The user's feedback, newest first; an item older than a day counts as handled, with a reply made from it. */
    private Object queryFeedback(Req q) {
        User u = q.me();
        String product = q.str("productType");
        for (Store.Feedback f : u.feedback)
            if (f.handleStatus == 0 && s.now() - f.createTime > Store.DAY) {
                f.handleStatus = 1;
                f.handleTime = f.createTime + Store.DAY;
                f.handleRes = "已收到你关于「" + StandInModel.kw(f.feedbackContent) + "」的" + f.feedbackType + "反馈，我们会在后续版本中改进。";
            }
        return Http.page(u.feedback.stream().filter(f -> product == null || product.equals(f.productType))
                .sorted(Comparator.comparingLong((Store.Feedback f) -> f.createTime).reversed()).toList(), q);
    }

    /** Testimonials made from goals users have completed, newest first. */
    private Object comments(Req q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (User u : s.users.values())
            for (Goal g : u.goals)
                if (g.status == 3) {
                    long days = (g.completeTime - g.createTime) / Store.DAY + 1;
                    out.add(map("avatar", s.defaultAvatar(q.base(), u), "businessId", g.id, "commentImg", "", "content",
                            "用 " + days + " 天完成了「" + g.goalName + "」，达成率 " + g.achieveRate + "%", "createTime", s.ts(g.completeTime), "id", g.id,
                            "nickName", u.nickname.charAt(0) + "**", "score", g.achieveRate >= 80 ? 5 : 4, "userId", u.id));
                }
        out.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createTime")).reversed());
        return Http.page(out, q);
    }
}
