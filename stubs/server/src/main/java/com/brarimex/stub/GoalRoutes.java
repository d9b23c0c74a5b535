// Stands in for the app's backend: goals (assessment, select, detail, data), their stages and events, candidate tasks and tasks.
package com.brarimex.stub;

import com.brarimex.stub.Http.ApiError;
import com.brarimex.stub.Http.Req;
import com.brarimex.stub.Http.Router;
import com.brarimex.stub.Store.Goal;
import com.brarimex.stub.Store.Stage;
import com.brarimex.stub.Store.Task;
import com.brarimex.stub.Store.User;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brarimex.stub.Http.Auth.PUBLIC;
import static com.brarimex.stub.Http.Auth.USER;
import static com.brarimex.stub.Http.map;
import static com.brarimex.stub.Store.r1;

final class GoalRoutes {
    private static final String P = "/app-api/lifescript/";
    /** The goal catalogue offered during onboarding: {id, name, type}. */
    static final String[][] TEMPLATES = {{"1", "每周运动3次，坚持3个月", "健康"}, {"2", "一年读完24本书", "学习"}, {"3", "3个月减重5公斤", "健康"},
            {"4", "一年存下5万元", "财富"}, {"5", "半年学会日常英语对话", "学习"}, {"6", "每天23点前睡觉，坚持30天", "习惯"}, {"7", "两个月完成一个个人作品集", "事业"}};
    private final Store s;

    GoalRoutes(Store s) { this.s = s; }

    void register(Router r) {
        r.get(P + "goal/list", PUBLIC, q -> templates());
        r.post(P + "goal/stage", USER, this::defaultStages);
        r.post(P + "goal/pre-generate", USER, q -> s.activeGoals(q.me()).stream().mapToInt(g -> StandInModel.candidateNames(g).size()).sum() > 0);
        r.post(P + "user-goal/assess", USER, this::assess);
        r.post(P + "user-goal/query-assess", USER, this::queryAssess);
        r.post(P + "user-goal/select", USER, this::select);
        r.post(P + "user-goal/list", USER, this::list);
        r.post(P + "user-goal/count", USER, q -> s.activeGoals(q.me()).size());
        r.get(P + "user-goal/check-count", USER, q -> s.activeGoals(q.me()).size() > 1);
        r.post(P + "user-goal/detail", USER, q -> detail(q.me(), s.findGoal(q.me(), q.integer("userGoalId"))));
        r.post(P + "user-goal/data", USER, q -> data(q.me(), s.findGoal(q.me(), q.integer("userGoalId"))));
        r.post(P + "user-goal/stage-data", USER, this::stageData);
        r.post(P + "user-goal/stage-events", USER, this::stageEvents);
        r.post(P + "user-goal/get-candidate-task", USER, this::candidates);
        r.post(P + "user-goal/complete", USER, this::complete);
        r.post(P + "user-goal/delete", USER, q -> delete(q.me(), q.integer("userGoalId")));
        r.delete(P + "user-goal/delete-by-id", USER, q -> delete(q.me(), q.integer("id", "userGoalId")));
        r.post(P + "user-goal/insight-track", USER, q -> q.me().insights.add(q.needStr("insightContent")));
        r.post(P + "goal/stage/by-user-goal", USER, q -> s.goal(q.me(), q.need("userGoalId")).stages.stream().map(s::stageJson).toList());
        r.post(P + "goal/stage/create", USER, this::createStage);
        r.post(P + "goal/stage/update", USER, this::updateStage);
        r.post(P + "goal/stage/delete", USER, this::deleteStage);
        r.post(P + "goal/stage/batch-update", USER, this::batchStages);
        r.post(P + "task/add", USER, this::addTask);
        r.put(P + "task/update", USER, this::updateTask);
        r.delete(P + "task/delete", USER, this::deleteTask);
        r.get(P + "task/estimate/{taskId}", USER, q -> { Task t = s.task(q.me(), q.need("taskId")); return StandInModel.estimate(t, s.goal(q.me(), t.userGoalId)); });
        r.get(P + "task/tips/{taskId}", USER, q -> { Task t = s.task(q.me(), q.need("taskId")); return StandInModel.tips(t, s.goal(q.me(), t.userGoalId)); });
        r.get(P + "task/{taskId}/{messageId}/suggested", PUBLIC, this::taskSuggestions);
    }

    // ---------------------------------------------------------------- catalogue and creation

    private Object templates() {
        List<Object> out = new ArrayList<>();
        for (String[] t : TEMPLATES) {
            long running = s.users.values().stream().flatMap(u -> s.activeGoals(u).stream()).filter(g -> t[1].equals(g.goalName)).count();
            List<String[]> plan = StandInModel.stagePlan(t[1]);
            out.add(map("id", Integer.parseInt(t[0]), "goalName", t[1], "goalType", t[2], "goalStage", plan.get(0)[1],
                    "goalStatusReason", running + " 人正在进行", "assessValue", StandInModel.assess(t[1]).healthDegree()));
        }
        return out;
    }

    /** The user's own goal with this id, if the id names one (catalogue ids are small, goal ids large). */
    private static Goal ownGoal(User u, Integer id) {
        for (Goal g : u.goals) if (id != null && g.id == id) return g;
        return null;
    }

    private static String[] template(Integer id) {
        for (String[] t : TEMPLATES) if (id != null && t[0].equals(id.toString())) return t;
        return null;
    }

    private Goal newGoal(User u, String name, Integer templateId) {
        Goal g = new Goal();
        g.id = s.nextId();
        g.userId = u.id;
        g.templateId = templateId;
        g.createTime = g.updateTime = s.now();
        rename(g, name);
        u.goals.add(g);
        return g;
    }

    private void rename(Goal g, String name) {
        g.goalName = name;
        String[] t = template(g.templateId);
        g.goalType = t != null && t[1].equals(name) ? t[2] : name.matches(".*(运动|跑|减|健身|睡|饮食|体重).*") ? "健康"
                : name.matches(".*(读|学|英语|考|课).*") ? "学习" : name.matches(".*(存|钱|理财|收入|投资).*") ? "财富" : "成长";
        if (g.status != 0 && !g.stages.isEmpty()) return; // an active goal keeps the stages the user may have edited
        g.stages.clear();
        g.stages.addAll(planStages(g.id, name));
    }

    /** Stages split from the goal text, even ranges over 0..100. */
    private List<Stage> planStages(long goalId, String name) {
        List<String[]> plan = StandInModel.stagePlan(name);
        List<Stage> out = new ArrayList<>();
        for (int i = 0; i < plan.size(); i++) {
            Stage st = new Stage();
            st.id = goalId == 0 ? i + 1 : s.nextId();
            st.goalId = st.userGoalId = goalId;
            st.stageIndex = i;
            st.stageName = plan.get(i)[0];
            st.stageDesc = plan.get(i)[1];
            st.stageGoal = plan.get(i)[2];
            st.stageBeginValue = Math.round(100.0 * i / plan.size());
            st.stageEndValue = Math.round(100.0 * (i + 1) / plan.size());
            st.color = StandInModel.COLORS[i % StandInModel.COLORS.length];
            st.createTime = s.now();
            out.add(st);
        }
        return out;
    }

    private void checkGoalLimit(User u) {
        int limit = s.goalLimit(u);
        if (s.activeGoals(u).size() >= limit)
            throw new ApiError(1009003003, (s.isVip(u) ? "会员" : "免费用户") + "最多同时进行 " + limit + " 个目标，完成或删除一个后再添加");
    }

    /** A user goal's stages, or the default stages of a catalogue goal / goal text. */
    private Object defaultStages(Req q) {
        Integer ug = q.integer("userGoalId");
        Goal own = ug != null ? s.goal(q.me(), ug) : ownGoal(q.me(), q.integer("goalId"));
        String[] t = template(q.integer("goalId"));
        String name = q.or(t == null ? null : t[1], "goalName");
        if (own == null && name == null) throw Http.bad("goalId 或 goalName 不能为空");
        return (own != null ? own.stages : planStages(0, name)).stream().map(st -> { // TargetStageItem: Int range, String time
            Map<String, Object> m = s.stageJson(st);
            m.putAll(map("stageBeginValue", Math.round(st.stageBeginValue), "stageEndValue", Math.round(st.stageEndValue), "createTime", s.ts(st.createTime)));
            return m;
        }).toList();
    }

    // ---------------------------------------------------------------- assessment (polled) and select

    private Object assess(Req q) {
        User u = q.me();
        Integer tid = q.integer("goalId");
        String[] t = template(tid);
        String name = q.or(t == null ? null : t[1], "goalName");
        if (name == null) throw Http.bad("goalName 不能为空");
        if (name.length() > 100) throw Http.bad("目标描述不能超过 100 个字");
        Integer ug = q.integer("userGoalId");
        Goal g = ug == null ? null : s.goal(u, ug);
        boolean edit = g != null && g.status != 0;
        if (edit) {
            boolean vip = s.isVip(u);
            int limit = vip ? s.limits.vipEditGoalNum : s.limits.editGoalNum;
            if (g.edits >= limit) throw new ApiError(1009003001, "「" + g.goalName + "」已修改 " + g.edits + " 次，达到上限");
            long wait = g.lastEditTime + s.limits.editCooldownMs - s.now();
            if (!vip && wait > 0) throw new ApiError(1009003002, "修改太频繁了，请 " + (wait / Store.DAY + 1) + " 天后再重新评估");
            g.edits++;
            g.lastEditTime = s.now();
        } else {
            checkGoalLimit(u);
            if (g == null) g = newGoal(u, name, tid);
            else rename(g, name);
        }
        Store.Assessment a = new Store.Assessment();
        a.no = "AT" + s.nextId();
        a.userId = u.id;
        a.goalId = g.id;
        a.goalName = name;
        a.edit = edit;
        a.result = StandInModel.assess(name);
        s.assessments.put(a.no, a);
        return a.no;
    }

    private Object queryAssess(Req q) {
        User u = q.me();
        Store.Assessment a = s.assessments.get(q.needStr("assessTaskNo"));
        if (a == null || a.userId != u.id) throw new ApiError(1009003004, "评估任务不存在");
        Goal g = s.goal(u, a.goalId);
        double progress = Math.min(100, ++a.polls * 40);
        StandInModel.Assess r = a.result;
        if (progress >= 100 && !a.done) {
            a.done = true;
            if (!a.edit) { g.healthDegree = r.healthDegree(); g.assessReason = r.reason(); }
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < r.items().size(); i++) {
            Map<String, Object> item = new LinkedHashMap<>(r.items().get(i));
            double p = r1(Store.clamp((progress - i * 15) * 100 / 55));
            item.put("assessProgress", p);
            item.put("assessStatus", p >= 100 ? 2 : p > 0 ? 1 : 0);
            items.add(item);
        }
        List<Goal> others = s.users.values().stream().flatMap(x -> x.goals.stream()).filter(x -> x != g && x.healthDegree > 0).toList();
        double ratio = others.isEmpty() ? r1(r.healthDegree() * 0.8)
                : r1(100.0 * others.stream().filter(x -> x.healthDegree < r.healthDegree()).count() / others.size());
        boolean noCore = s.activeGoals(u).stream().noneMatch(x -> x.isCore);
        return map("assessProgress", progress, "assessProgressMax", 100.0, "goalAssessList", items, "healthDegree", a.done ? r.healthDegree() : 0.0,
                "healthDegreeMax", 100.0, "otherUserRatio", ratio, "assessAdvise", a.done ? r.advise() : null, "assessReason", a.done ? r.reason() : null,
                "goalId", g.id, "userGoalId", String.valueOf(g.id), "showCoreGoal", noCore && !g.isCore, "showLockGoal", g.status == 0 || a.edit);
    }

    private Object select(Req q) {
        User u = q.me();
        Integer ug = q.integer("userGoalId"), tid = q.integer("goalId");
        Goal g;
        if (ug != null) g = s.goal(u, ug);
        else if ((g = ownGoal(u, tid)) != null) { /* the goal an assessment made (query-assess gives its id) */ }
        else if (template(tid) != null) {
            checkGoalLimit(u);
            g = newGoal(u, template(tid)[1], tid);
            StandInModel.Assess r = StandInModel.assess(g.goalName);
            g.healthDegree = r.healthDegree();
            g.assessReason = r.reason();
        } else throw Http.bad("userGoalId 或 goalId 不能为空");
        Integer core = q.integer("coreGoal");
        if (core != null) {
            if (core == 1) for (Goal x : u.goals) x.isCore = false;
            g.isCore = core == 1;
        }
        Integer stageId = q.integer("goalStageId");
        for (Stage st : g.stages) // a stage id, or the 1-based id that goal/stage gives catalogue stages
            if (stageId != null && (st.id == stageId || (stageId <= g.stages.size() && st.stageIndex == stageId - 1))) g.baseRate = st.stageBeginValue;
        if (g.status == 0) {
            checkGoalLimit(u);
            g.status = 1;
            g.createTime = s.now();
            s.refresh(u, g, null);
            s.event(g, 1, s.currentStage(g), null, "创建目标「" + g.goalName + "」", null, StandInModel.nextStep(g));
        } else {
            Store.Assessment pending = null;
            for (Store.Assessment a : s.assessments.values()) if (a.goalId == g.id && a.edit && a.done) pending = a;
            if (pending != null) {
                double before = g.healthDegree;
                pending.edit = false;
                rename(g, pending.goalName);
                g.healthDegree = pending.result.healthDegree();
                g.assessReason = pending.result.reason();
                s.event(g, 2, s.currentStage(g), g.healthDegree - before, "目标调整为「" + g.goalName + "」", pending.result.reason(), pending.result.advise());
            }
            s.refresh(u, g, stageId == null ? null : "重新选择了起始阶段");
        }
        return g.id;
    }

    // ---------------------------------------------------------------- views

    private Map<String, Object> completion(Goal g) {
        return map("id", g.id, "goalName", g.goalName, "goalType", g.goalType, "achieveRate", g.achieveRate, "healthDegree", g.healthDegree,
                "pursueHealthDegree", g.pursueHealthDegree, "stageProgress", g.stageProgress, "goalStatus", g.status,
                "completeTime", g.completeTime, "createTime", g.createTime);
    }

    private Object list(Req q) {
        User u = q.me();
        Integer status = q.integer("goalStatus", "status");
        String name = q.str("goalName");
        return Http.page(u.goals.stream().filter(g -> g.status != 0 && (status == null || g.status == status))
                .filter(g -> name == null || g.goalName.contains(name))
                .sorted(Comparator.comparingLong((Goal g) -> g.createTime).reversed()).map(this::completion).toList(), q);
    }

    private Map<String, Object> taskJson(Task t) {
        return map("id", t.id, "taskName", t.taskName, "stageProgress", t.stageProgress, "profferDegree", t.profferDegree, "userGoalId", t.userGoalId,
                "taskStatus", t.taskStatus, "expectCompleteDay", t.expectCompleteDay, "stageName", t.stageName, "userId", t.userId);
    }

    Map<String, Object> detail(User u, Goal g) {
        Stage cur = s.currentStage(g);
        long done = g.tasks.stream().filter(t -> t.taskStatus == 1).count();
        Map<String, String> index = new LinkedHashMap<>();
        for (Stage st : g.stages) index.put(String.valueOf(st.stageIndex), st.stageName);
        boolean vip = s.isVip(u);
        int editLimit = vip ? s.limits.vipEditGoalNum : s.limits.editGoalNum, taskLimit = s.taskLimit(u);
        return map("achieveRate", g.achieveRate, "displayAchieveRate", g.achieveRate,
                "achieveRateInfo", "已完成 " + done + "/" + g.tasks.size() + " 个任务，达成率 " + g.achieveRate + "%",
                "actionSuggest", StandInModel.nextStep(g), "cognitionFragment", StandInModel.cognition(g), "dataUpdateTime", g.updateTime,
                "goalName", g.goalName, "goalTips", StandInModel.goalTips(g, cur), "healthDegree", g.healthDegree, "id", g.id, "isCore", g.isCore,
                "parentGoalName", g.parentGoalName, "pursueHealthDegree", g.pursueHealthDegree,
                "pursueHealthDegreeInfo", "近 7 天行动完成度 " + g.pursueHealthDegree + "%", "showGoalBtn", g.edits < editLimit,
                "showTaskBtn", g.tasks.size() < taskLimit, "stageInfo", cur == null ? "" : cur.stageName + "_" + (cur.stageIndex + 1) + "_" + cur.stageGoal, // name_n_goal, n 1-based
                "stageProgress", g.stageProgress, "stageIndex", index, "userGoalTaskResp", g.tasks.stream().map(this::taskJson).toList(), "userId", u.id,
                "vipTips", vip ? null : "免费用户每个目标最多 " + taskLimit + " 个任务（已添加 " + g.tasks.size() + " 个），开通会员可添加 " + s.limits.vipTaskNum + " 个");
    }

    private Object data(User u, Goal g) {
        List<Goal> all = s.users.values().stream().flatMap(x -> s.activeGoals(x).stream()).toList();
        Map<String, Object> d = detail(u, g);
        return map("goalName", g.goalName, "actionSuggest", d.get("actionSuggest"), "achieveRate", g.achieveRate, "displayAchieveRate", g.achieveRate,
                "achieveRateInfo", d.get("achieveRateInfo"), "achieveAverage", r1(all.stream().mapToDouble(x -> x.achieveRate).average().orElse(0)),
                "pursueHealthDegree", g.pursueHealthDegree, "pursueHealthDegreeInfo", d.get("pursueHealthDegreeInfo"),
                "pursueHealthAverage", r1(all.stream().mapToDouble(x -> x.pursueHealthDegree).average().orElse(0)),
                "goalTips", d.get("goalTips") == null ? "" : d.get("goalTips"), "isCore", g.isCore, "isVip", s.isVip(u),
                "showCompleteButton", g.status == 1 && g.achieveRate >= 100, "goalStatList", g.stats, "dataUpdateTime", g.updateTime,
                "stageEventList", g.events);
    }

    private Object stageData(Req q) {
        Goal g = s.findGoal(q.me(), q.integer("userGoalId"));
        List<Map<String, Object>> stages = g.stages.stream().map(s::stageJson).toList();
        return map("goalName", g.goalName, "stageDataList", List.of(
                map("dataName", "达成率", "dataDesc", "任务进度按贡献度加权", "dataType", 1, "dataValue", g.achieveRate, "stageList", stages),
                map("dataName", "健康度", "dataDesc", "目标本身的合理程度", "dataType", 2, "dataValue", g.healthDegree, "stageList", stages),
                map("dataName", "坚持度", "dataDesc", "近 7 天行动完成比例", "dataType", 3, "dataValue", g.pursueHealthDegree, "stageList", stages)));
    }

    private Object stageEvents(Req q) {
        Goal g = s.findGoal(q.me(), q.integer("userGoalId"));
        List<Map<String, Object>> out = new ArrayList<>(g.events);
        if (g.status == 1) {
            Stage cur = s.currentStage(g);
            out.add(map("eventType", 0, "eventTime", null, "stageIndex", cur == null ? null : cur.stageIndex + 1, "stageName", cur == null ? null : cur.stageName,
                    "stageDesc", cur == null ? null : cur.stageDesc, "progressDelta", null, "aiSummary", null, "aiChangeReason", null, "aiNotes", null));
        }
        return out;
    }

    private Object candidates(Req q) {
        User u = q.me();
        Goal g = s.goal(u, q.need("userGoalId"));
        List<String> names = StandInModel.candidateNames(g);
        int days = StandInModel.horizonDays(g.goalName);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            String name = names.get(i);
            if (g.tasks.stream().anyMatch(t -> t.taskName.equals(name))) continue;
            Stage st = g.stages.get(i);
            out.add(map("id", g.id * 100 + i + 1, "userGoalId", g.id, "userId", u.id, "taskName", name, "stageName", st.stageName, "stageProgress", 0,
                    "profferDegree", i < 2 ? "高" : i < 4 ? "中" : "低", "expectCompleteDay", Math.max(1, (int) Math.round(days * (st.stageEndValue - st.stageBeginValue) / 100)),
                    "taskStatus", 0));
        }
        return out;
    }

    private Object complete(Req q) {
        User u = q.me();
        Goal g = s.goal(u, q.need("userGoalId"));
        if (g.status != 1) throw new ApiError(1009003005, "只有进行中的目标可以完成");
        g.status = 3;
        g.completeTime = s.now();
        long days = (g.completeTime - g.createTime) / Store.DAY + 1;
        s.event(g, 5, s.currentStage(g), null, "完成目标「" + g.goalName + "」，历时 " + days + " 天", null, null);
        return "恭喜完成「" + g.goalName + "」！历时 " + days + " 天，最终达成率 " + g.achieveRate + "%";
    }

    private Object delete(User u, Integer id) {
        Goal g = s.goal(u, id);
        u.goals.remove(g);
        u.actions.removeIf(a -> a.userGoalId == g.id);
        return true;
    }

    // ---------------------------------------------------------------- stage editing

    private Stage stage(User u, long id) {
        for (Goal g : u.goals) for (Stage st : g.stages) if (st.id == id) return st;
        throw new ApiError(1009004000, "阶段不存在");
    }

    private void fill(Stage st, JsonObject o) {
        if (has(o, "stageName")) st.stageName = o.get("stageName").getAsString();
        if (has(o, "stageDesc")) st.stageDesc = st.stageGoal = o.get("stageDesc").getAsString();
        if (has(o, "stageType")) st.stageType = o.get("stageType").getAsInt();
        if (has(o, "stageIndex")) st.stageIndex = o.get("stageIndex").getAsInt();
        if (has(o, "stageBeginValue")) st.stageBeginValue = o.get("stageBeginValue").getAsDouble();
        if (has(o, "stageEndValue")) st.stageEndValue = o.get("stageEndValue").getAsDouble();
        if (has(o, "color")) st.color = o.get("color").getAsString();
        if (st.stageName == null || st.stageName.isBlank()) throw Http.bad("stageName 不能为空");
        if (st.stageDesc == null) st.stageDesc = st.stageGoal = st.stageName;
        if (st.color == null) st.color = StandInModel.COLORS[Math.floorMod(st.stageIndex, StandInModel.COLORS.length)];
        if (st.stageBeginValue < 0 || st.stageEndValue > 100 || st.stageBeginValue > st.stageEndValue) throw Http.bad("阶段区间必须在 0..100 且起点不大于终点");
    }

    private static boolean has(JsonObject o, String k) { return o.has(k) && !o.get(k).isJsonNull(); }

    private Object createStage(Req q) {
        User u = q.me();
        Goal g = s.goal(u, q.need("goalId", "userGoalId"));
        Stage st = new Stage();
        st.id = s.nextId();
        st.goalId = st.userGoalId = g.id;
        st.createTime = s.now();
        st.stageIndex = g.stages.size();
        st.stageBeginValue = g.stages.isEmpty() ? 0 : g.stages.get(g.stages.size() - 1).stageEndValue;
        st.stageEndValue = 100;
        st.color = StandInModel.COLORS[g.stages.size() % StandInModel.COLORS.length];
        fill(st, q.body());
        g.stages.add(st);
        s.refresh(u, g, "新增阶段「" + st.stageName + "」");
        return st.id;
    }

    private Object updateStage(Req q) {
        User u = q.me();
        Stage st = stage(u, q.need("id"));
        fill(st, q.body());
        s.refresh(u, s.goal(u, (int) st.userGoalId), "调整阶段「" + st.stageName + "」");
        return true;
    }

    private Object deleteStage(Req q) {
        User u = q.me();
        Stage st = stage(u, q.need("id"));
        Goal g = s.goal(u, (int) st.userGoalId);
        if (g.stages.size() <= 1) throw Http.bad("至少保留一个阶段");
        g.stages.remove(st);
        s.refresh(u, g, "删除阶段「" + st.stageName + "」");
        return true;
    }

    /** Replaces a goal's stage set with the list sent (the client has already re-spread the ranges). */
    private Object batchStages(Req q) {
        User u = q.me();
        if (q.arr(null).isEmpty()) throw Http.bad("阶段列表不能为空");
        Goal g = null;
        List<Stage> next = new ArrayList<>();
        for (JsonElement e : q.arr(null)) {
            JsonObject o = e.getAsJsonObject();
            Stage st = has(o, "id") ? stage(u, o.get("id").getAsLong()) : null;
            Goal owner = st != null ? s.goal(u, (int) st.userGoalId) : s.goal(u, has(o, "goalId") ? o.get("goalId").getAsInt() : null);
            if (g != null && owner != g) throw Http.bad("所有阶段必须属于同一个目标");
            g = owner;
            if (st == null) { st = new Stage(); st.id = s.nextId(); st.goalId = st.userGoalId = g.id; st.createTime = s.now(); st.stageEndValue = 100; }
            fill(st, o);
            next.add(st);
        }
        g.stages.clear();
        g.stages.addAll(next);
        s.refresh(u, g, "重新编排了阶段");
        return true;
    }

    // ---------------------------------------------------------------- tasks

    private Object addTask(Req q) {
        User u = q.me();
        Goal g = s.goal(u, q.need("userGoalId"));
        String name = q.needStr("taskName");
        int limit = s.taskLimit(u);
        if (g.tasks.size() >= limit)
            throw new ApiError(1009008001, (s.isVip(u) ? "会员" : "免费用户") + "每个目标最多 " + limit + " 个任务");
        Task t = new Task();
        t.id = s.nextId();
        t.userGoalId = g.id;
        t.userId = u.id;
        t.taskName = name;
        t.stageProgress = Math.max(0, Math.min(100, q.integer(0, "stageProgress")));
        Stage cur = s.currentStage(g);
        t.stageName = cur == null ? "" : cur.stageName;
        t.profferDegree = q.or(StandInModel.degree(name, g, cur), "profferDegree");
        t.expectCompleteDay = Math.max(1, StandInModel.horizonDays(g.goalName) / Math.max(1, g.stages.size()));
        t.createTime = s.now();
        g.tasks.add(t);
        s.refresh(u, g, "新增任务「" + name + "」");
        return t.id;
    }

    private Object updateTask(Req q) {
        User u = q.me();
        Task t = s.task(u, q.need("id"));
        Goal g = s.goal(u, t.userGoalId);
        int before = t.stageProgress;
        t.taskName = q.or(t.taskName, "taskName");
        t.profferDegree = q.or(t.profferDegree, "profferDegree");
        t.stageProgress = Math.max(0, Math.min(100, q.integer(t.stageProgress, "stageProgress")));
        s.refresh(u, g, "「" + t.taskName + "」进度 " + before + "% → " + t.stageProgress + "%");
        return true;
    }

    private Object deleteTask(Req q) {
        User u = q.me();
        Task t = s.task(u, q.need("id"));
        Goal g = s.goal(u, t.userGoalId);
        g.tasks.remove(t);
        s.refresh(u, g, "删除任务「" + t.taskName + "」");
        return true;
    }

    /** Called with the task agent's key (not a user token): the task's owner is found from the task id. */
    private Object taskSuggestions(Req q) {
        String key = q.token;
        int taskId = q.need("taskId");
        for (User u : s.users.values())
            for (Goal g : u.goals)
                for (Task t : g.tasks)
                    if (t.id == taskId) {
                        if (!(s.taskAgentKey.equals(key) || s.chatAgentKey.equals(key) || q.user == u)) throw new ApiError(401, "智能体密钥无效");
                        String last = s.conversations.values().stream().filter(c -> c.user.equals(u.id + "_" + taskId) && !c.messages.isEmpty())
                                .map(c -> (String) c.messages.get(c.messages.size() - 1).get("query")).reduce((a, b) -> b).orElse(t.taskName);
                        return StandInModel.suggestions(last, t.taskName);
                    }
        if (!(s.taskAgentKey.equals(key) || q.user != null)) throw new ApiError(401, "智能体密钥无效");
        throw new ApiError(1009008000, "任务不存在");
    }
}
