// Stands in for the app's backend: daily actions, the mood/body check-in and the actions generated from it.
package com.brarimex.stub;

import com.brarimex.stub.Http.ApiError;
import com.brarimex.stub.Http.Req;
import com.brarimex.stub.Http.Router;
import com.brarimex.stub.Store.Action;
import com.brarimex.stub.Store.DayStatus;
import com.brarimex.stub.Store.Goal;
import com.brarimex.stub.Store.Task;
import com.brarimex.stub.Store.User;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.brarimex.stub.Http.Auth.USER;
import static com.brarimex.stub.Http.map;

final class ActionRoutes {
    private static final String P = "/app-api/lifescript/action/";
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** The app sorts core actions from 10000 up and flexible ones from 0 (actionPriority is the sort index). */
    private static final int CORE = 10000;
    private final Store s;

    ActionRoutes(Store s) { this.s = s; }

    void register(Router r) {
        r.post(P + "create-action", USER, this::create);
        r.post(P + "query-user-action", USER, this::dayActions);
        r.post(P + "query-action-list", USER, this::suggestions);
        r.post(P + "add-action", USER, this::addFromSuggestion);
        r.put(P + "update-action", USER, this::update);
        r.post(P + "delete", USER, q -> {
            Action a = find(q.me(), q.need("actionId", "id"));
            q.me().actions.remove(a);
            refreshGoal(q.me(), a);
            return true;
        });
        r.post(P + "add-status", USER, this::addStatus);
        r.post(P + "query-status-list", USER, this::week);
        r.post(P + "action-tips", USER, this::tips);
        r.post(P + "suggest-h5", USER, this::suggestH5);
    }

    private LocalDate date(Req q) {
        String d = q.str("actionTime", "reportDate");
        if (d == null) return s.today();
        try { return LocalDate.parse(d.length() > 10 ? d.substring(0, 10) : d); } catch (DateTimeParseException e) { throw Http.bad("actionTime 应为 yyyy-MM-dd"); }
    }

    private Action newAction(User u, String name, int minutes, double priority, LocalDate day) {
        if (name == null || name.isBlank()) throw Http.bad("actionName 不能为空");
        Action a = new Action();
        a.id = s.nextId();
        a.userId = u.id;
        a.actionName = name;
        cost(a, minutes);
        a.actionPriority = priority;
        a.actionTime = day == null ? null : Store.ymd(day);
        a.createTime = s.now();
        u.actions.add(a);
        return a;
    }

    private static void cost(Action a, int minutes) {
        if (minutes <= 0 || minutes > 24 * 60) throw Http.bad("actionCostTime 应在 1..1440 分钟之间");
        a.actionCostTime = minutes;
        a.actionCostTimeShow = minutes >= 60 ? minutes / 60 + "小时" + (minutes % 60 == 0 ? "" : minutes % 60 + "分钟") : minutes + "分钟";
    }

    private void link(User u, Action a, Integer goalId, Integer taskId) {
        for (Goal g : u.goals) {
            if (goalId != null && g.id == goalId) { a.userGoalId = g.id; a.userGoalName = g.goalName; }
            for (Task t : g.tasks)
                if (taskId != null && t.id == taskId) { a.goalTaskId = t.id; a.goalTaskName = t.taskName; a.userGoalId = g.id; a.userGoalName = g.goalName; }
        }
    }

    private Object create(Req q) {
        User u = q.me();
        Action a = newAction(u, q.str("actionName"), q.integer(30, "actionCostTime"), q.integer(1, "actionPriority"), date(q));
        link(u, a, q.integer("userGoalId"), q.integer("goalTaskId"));
        if (a.userGoalName == null) a.userGoalName = q.str("userGoalName");
        return (int) a.id;
    }

    private Action find(User u, long id) {
        for (Action a : u.actions) if (a.id == id) return a;
        throw new ApiError(1009009000, "行动不存在");
    }

    private static boolean core(Action a) { return a.actionPriority >= CORE; }

    private Object dayActions(Req q) {
        List<Integer> day = Store.ymd(date(q));
        List<Action> list = q.me().actions.stream().filter(a -> day.equals(a.actionTime)).sorted(Comparator.comparingLong(a -> a.createTime)).toList();
        return map("coreUserAction", list.stream().filter(ActionRoutes::core).toList(), "elasticUserAction", list.stream().filter(a -> !core(a)).toList());
    }

    /** Suggestions for a priority: earlier actions not on today's list, plus one per unfinished task (kept as templates). */
    private Object suggestions(Req q) {
        User u = q.me();
        boolean wantCore = q.integer(1, "actionPriority") >= 1;
        List<Integer> today = Store.ymd(s.today());
        List<String> taken = u.actions.stream().filter(a -> today.equals(a.actionTime)).map(a -> a.actionName).toList();
        for (Goal g : s.activeGoals(u))
            for (Task t : g.tasks) {
                String name = (wantCore ? "推进「" : "花 10 分钟回顾「") + t.taskName + "」";
                if (t.taskStatus == 0 && u.actions.stream().noneMatch(a -> a.actionTime == null && name.equals(a.actionName))) {
                    Action a = newAction(u, name, wantCore ? 30 : 10, wantCore ? CORE : 0, null);
                    link(u, a, g.id, t.id);
                }
            }
        List<Action> out = new ArrayList<>();
        for (Action a : u.actions)
            if (core(a) == wantCore && !taken.contains(a.actionName) && out.stream().noneMatch(x -> x.actionName.equals(a.actionName))) out.add(a);
        return out;
    }

    private Object addFromSuggestion(Req q) {
        User u = q.me();
        Action src = find(u, q.need("actionId"));
        Action a = newAction(u, src.actionName, src.actionCostTime, q.integer((int) src.actionPriority, "actionPriority"), s.today());
        a.userGoalId = src.userGoalId;
        a.userGoalName = src.userGoalName;
        a.goalTaskId = src.goalTaskId;
        a.goalTaskName = src.goalTaskName;
        return (int) a.id;
    }

    private Object update(Req q) {
        User u = q.me();
        Action a = find(u, q.need("actionId", "id"));
        Integer status = q.integer("actionStatus");
        if (status != null) {
            a.actionStatus = status;
            a.finishTime = status == 3 ? s.now() : null;
        }
        if (q.str("actionName") != null) a.actionName = q.str("actionName");
        if (q.integer("actionCostTime") != null) cost(a, q.integer("actionCostTime"));
        refreshGoal(u, a);
        return true;
    }

    private void refreshGoal(User u, Action a) {
        for (Goal g : s.activeGoals(u)) if (g.id == a.userGoalId) s.refresh(u, g, "行动「" + a.actionName + "」");
    }

    /** Stores today's check-in and generates today's actions from it and the unfinished tasks. */
    private Object addStatus(Req q) {
        User u = q.me();
        String emotion = q.needStr("emotion"), health = q.needStr("health"), feel = q.or("", "feel");
        boolean low = StandInModel.negative(emotion, health, feel);
        LocalDate today = s.today();
        List<Integer> day = Store.ymd(today);
        u.actions.removeIf(a -> day.equals(a.actionTime) && a.actionStatus == 0 && a.generated);
        List<Action> made = new ArrayList<>();
        for (Goal g : s.activeGoals(u)) {
            Task next = g.tasks.stream().filter(t -> t.taskStatus == 0).min(Comparator.comparingInt(t -> t.stageProgress)).orElse(null);
            Action a = newAction(u, next != null ? "推进「" + next.taskName + "」" : "为「" + g.goalName + "」添加一个任务", low ? 15 : 30, CORE + made.size(), today);
            link(u, a, g.id, next == null ? null : next.id);
            made.add(a);
        }
        made.add(newAction(u, low ? "给自己 10 分钟安静休息" : "记录今天的一个小进步", 10, 0, today));
        if (!feel.isBlank()) made.add(newAction(u, "写下：" + StandInModel.kw(feel), 5, 0, today));
        made.forEach(a -> a.generated = true);
        Goal focus = s.focus(u);
        u.statuses.put(today, new DayStatus(emotion, health, feel, s.now(), focus == null ? 0 : focus.achieveRate, stability(u, today),
                focus == null ? 0 : focus.pursueHealthDegree));
        return map("date", today.toString(), "generatedActions", made.size());
    }

    /** Share of the last 7 days with a check-in. */
    private double stability(User u, LocalDate today) {
        int n = 0;
        for (int i = 0; i < 7; i++) if (u.statuses.containsKey(today.minusDays(i)) || i == 0) n++;
        return Store.r1(100.0 * n / 7);
    }

    private Object week(Req q) {
        User u = q.me();
        LocalDate monday = date(q).with(DayOfWeek.MONDAY);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = monday.plusDays(i);
            List<Integer> day = Store.ymd(d);
            List<Action> list = u.actions.stream().filter(a -> day.equals(a.actionTime)).toList();
            long done = list.stream().filter(a -> a.actionStatus == 3).count();
            DayStatus st = u.statuses.get(d);
            out.add(map("actionTime", day, "day", String.valueOf(d.getDayOfMonth()), "week", WEEK[i], "actionDate", d.toString(),
                    "actionCount", list.size(), "actionCompleteCount", done,
                    "achievement", list.isEmpty() ? null : Math.round(100.0 * done / list.size()) + "%",
                    "emotion", st == null ? null : st.emotion(), "health", st == null ? null : st.health(), "feel", st == null ? null : st.feel(),
                    "reward", !list.isEmpty() && done == list.size() ? "全部完成" : null, "iconUrl", null));
        }
        return out;
    }

    private Object tips(Req q) {
        User u = q.me();
        String emotion = q.or("", "emotion"), health = q.or("", "health"), feel = q.or("", "feel");
        LocalDate today = s.today();
        DayStatus now = u.statuses.get(today), before = null;
        for (Map.Entry<LocalDate, DayStatus> e : u.statuses.entrySet()) if (e.getKey().isBefore(today)) before = e.getValue();
        Goal focus = s.focus(u);
        double rate = focus == null ? 0 : focus.achieveRate, stab = now == null ? stability(u, today) : now.stability();
        boolean low = StandInModel.negative(emotion, health, feel);
        List<String> tips = new ArrayList<>();
        tips.add(low ? "今天状态偏低（" + emotion + "），行动已经减量，完成一件就好。" : "状态不错（" + emotion + "），可以先做最重要的那件事。");
        if (focus != null) tips.add("「" + focus.goalName + "」达成率 " + rate + "%，" + StandInModel.nextStep(focus));
        if (!feel.isBlank()) tips.add("你写下了「" + StandInModel.kw(feel) + "」，记录本身就是进步。");
        String base = q.base() + "/static/";
        double gain = before == null ? 0 : Store.r1(rate - before.achieveRate());
        // The app plays one of three reward animations by this name; without a goal there is none.
        String reward = focus == null ? "" : gain >= 10 ? "突飞猛进" : stab >= 300.0 / 7 ? "稳扎稳打" : "势如破竹";
        return map("tips", tips, "tipsImg", base + (low ? "tips-rest" : "tips-go") + ".png", "rewardAnimation", "",
                "rewardAnimationText", reward, "personAnimationImg", base + "person.png",
                "userGoal", focus == null ? "" : focus.goalName, "achieveRate", rate, "healthDegree", focus == null ? 0 : focus.healthDegree,
                "pursueHealthDegree", focus == null ? 0 : focus.pursueHealthDegree, "stageProgress", focus == null ? 0 : focus.stageProgress,
                "stability", stab, "addStageProgress", gain,
                "addStability", before == null ? stab : Store.r1(stab - before.stability()),
                "addPursueHealthDegree", before == null || focus == null ? 0 : Store.r1(focus.pursueHealthDegree - before.pursue()));
    }

    private Object suggestH5(Req q) {
        User u = q.me();
        List<Goal> goals = s.activeGoals(u);
        if (goals.isEmpty()) return map("achievementRateAdvice", "还没有进行中的目标，先设定一个吧。", "executionHealthAdvice", "先从每天一个小行动开始。");
        Goal g = goals.stream().min(Comparator.comparingDouble(x -> x.achieveRate)).get();
        return map("achievementRateAdvice", "「" + g.goalName + "」达成率 " + g.achieveRate + "%，" + StandInModel.nextStep(g),
                "executionHealthAdvice", g.pursueHealthDegree < 60 ? "近 7 天行动完成度 " + g.pursueHealthDegree + "%，把每天的行动减到 1~2 个更容易坚持。"
                        : "近 7 天行动完成度 " + g.pursueHealthDegree + "%，节奏很好，保持住。");
    }
}
