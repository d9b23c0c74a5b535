// Stands in for the app's backend: plain rules in place of the AI model (assessment, stages, tasks, actions, replies).
package com.brarimex.stub;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StandInModel {
    private StandInModel() {}

    private static final Pattern SPLIT = Pattern.compile("[，,。.;；、!！?？\\s\\n]+");
    private static final Pattern NUMBER = Pattern.compile("(\\d+(?:\\.\\d+)?)");
    private static final Pattern SPAN = Pattern.compile("(\\d+|[一二两三四五六七八九十半]+)\\s*(天|日|周|星期|个月|月|年)");
    private static final String LEADING = "^(我想要|我想|我要|我希望|希望|想要|想|要|请问|请|能不能|怎么|如何|怎样|为什么|我|你|今天|最近)+";
    private static final Pattern NEGATIVE = Pattern.compile("累|疲|困|焦虑|难过|烦|沮丧|生气|压力|低落|紧张|伤心|失眠|不适|生病|疼|差|糟|崩|丧");
    static final String[] STAGE_NAMES = {"启动期", "积累期", "突破期", "稳定期", "精进期", "收获期"};
    static final String[] COLORS = {"#7ED6A5", "#5BC0EB", "#FDE74C", "#F25F5C", "#9B5DE5", "#00BBF9"};

    record Assess(List<Map<String, Object>> items, double healthDegree, String advise, String reason) {}

    static List<String> phrases(String text) {
        List<String> out = new ArrayList<>();
        if (text != null) for (String p : SPLIT.split(text)) if (!p.isBlank()) out.add(p.trim());
        return out;
    }

    /** Distinct key phrases: sentence pieces without filler words, at most 12 characters each. */
    static List<String> keywords(String text, int max) {
        Set<String> out = new LinkedHashSet<>();
        for (String p : phrases(text)) {
            String k = p.replaceAll(LEADING, "").replaceAll("(怎么办|怎么做|吗|呢|吧|啊|呀|了|的)+$", "");
            if (k.length() >= 2) out.add(k.length() > 12 ? k.substring(0, 12) : k);
            if (out.size() >= max) break;
        }
        if (out.isEmpty() && text != null && !text.isBlank()) out.add(text.strip().length() > 12 ? text.strip().substring(0, 12) : text.strip());
        return new ArrayList<>(out);
    }

    static String kw(String text) { List<String> k = keywords(text, 1); return k.isEmpty() ? "目标" : k.get(0); }

    /** Task weight in the goal's rate: 高 3, 中 2, 低 1 (a number is taken as is). */
    static double weight(String degree) {
        if (degree == null) return 2;
        return switch (degree) { case "高" -> 3; case "中" -> 2; case "低" -> 1; default -> Math.max(1, firstNumber(degree, 2)); };
    }

    /** Contribution of a task the user typed: 高 if it names the goal, 中 if it names the current stage, else 低. */
    static String degree(String taskName, Store.Goal g, Store.Stage cur) {
        for (String k : keywords(g.goalName, 3)) if (taskName.contains(k) || k.contains(taskName)) return "高";
        if (cur != null) for (String k : keywords(cur.stageGoal, 2)) if (taskName.contains(k)) return "中";
        return "低";
    }

    static double firstNumber(String s, double def) {
        if (s == null) return def;
        Matcher m = NUMBER.matcher(s);
        return m.find() ? Double.parseDouble(m.group(1)) : def;
    }

    /** "3", "两", "十二", "半" (0) as a number. */
    private static int cn(String n) {
        if (n.matches("\\d+")) return Integer.parseInt(n);
        int v = 0, d = 0;
        for (char c : n.toCharArray())
            if (c == '十') { v += Math.max(1, d) * 10; d = 0; } else d = Math.max(0, "零一二三四五六七八九".indexOf(c == '两' ? '二' : c));
        return v + d;
    }

    /** Time span named in the goal ("3个月", "两周", "一年"), in days; 90 when none is named. */
    static int horizonDays(String text) {
        if (text == null) return 90;
        Matcher m = SPAN.matcher(text);
        if (!m.find()) return 90;
        int n = cn(m.group(1));
        return switch (m.group(2)) {
            case "周", "星期" -> Math.max(7, n * 7);
            case "个月", "月" -> n == 0 ? 15 : n * 30;
            case "年" -> n == 0 ? 182 : n * 365;
            default -> Math.max(1, n);
        };
    }

    static boolean negative(String... texts) {
        for (String t : texts) if (t != null && NEGATIVE.matcher(t).find()) return true;
        return false;
    }

    /** Goal assessment: four scored items, a health degree, the weakest item as advice. */
    static Assess assess(String goal) {
        boolean number = NUMBER.matcher(goal).find() || goal.matches(".*[一二两三四五六七八九十百千万]+\\s*(次|本|斤|公斤|元|万|小时|分钟|个|篇|天|周|月|年).*");
        boolean span = SPAN.matcher(goal).find();
        int len = goal.replaceAll("\\s", "").length();
        double big = firstNumber(goal, 0);
        int days = horizonDays(goal);
        String k = kw(goal);
        double[] v = {
                Math.min(95, 40 + Math.min(len, 20) * 2.5 + phrases(goal).size() * 3),
                number ? 90 : 45,
                span ? 88 : 50,
                Math.max(30, 88 - (big > 100 && days < 60 ? 25 : 0) - (days < 14 ? 20 : 0) - (len > 60 ? 10 : 0))};
        String[] names = {"具体程度", "可衡量性", "时间约束", "可实现性"};
        String[] reasons = {
                len >= 8 ? "「" + k + "」描述清楚，行动方向明确" : "「" + k + "」还比较笼统，可以写得更具体",
                number ? "包含可量化的指标「" + firstNumberText(goal) + "」" : "缺少可以衡量进度的数字",
                span ? "设定了 " + days + " 天左右的期限" : "没有写明期限，默认按 90 天规划",
                v[3] >= 80 ? "节奏合理，坚持就能达成" : "目标偏紧，建议拉长周期或降低强度"};
        List<Map<String, Object>> items = new ArrayList<>();
        int weakest = 0;
        for (int i = 0; i < 4; i++) {
            items.add(Http.map("itemName", names[i], "assessValue", v[i], "assessReason", reasons[i], "assessProgress", 100.0, "assessStatus", 2));
            if (v[i] < v[weakest]) weakest = i;
        }
        double hd = Store.r1((v[0] + v[1] + v[2] + v[3]) / 4);
        String[] advice = {"把「" + k + "」拆成一句话能说清的具体结果", "给「" + k + "」加上一个数字，比如次数、时长或金额",
                "为「" + k + "」定一个截止日期，例如 3 个月内", "把「" + k + "」的强度降一档，先保证每周能完成"};
        String reason = "综合四项评估：" + names[0] + " " + v[0] + "、" + names[1] + " " + v[1] + "、" + names[2] + " " + v[2] + "、" + names[3] + " " + v[3] + "，健康度 " + hd;
        String advise = v[weakest] >= 85 ? "目标清晰可行，建议从「" + phrases(goal).get(0) + "」的第一步开始。" : "建议：" + advice[weakest] + "。";
        return new Assess(items, hd, advise, reason);
    }

    private static String firstNumberText(String goal) {
        Matcher m = Pattern.compile("\\d+(?:\\.\\d+)?\\s*[^\\d\\s，,。]{0,2}").matcher(goal);
        return m.find() ? m.group().trim() : goal;
    }

    /** Stages split from the goal text: one per phrase (4 to 6), with even ranges over 0..100. */
    static List<String[]> stagePlan(String goal) {
        List<String> ph = phrases(goal);
        String k = kw(goal);
        int n = Math.max(4, Math.min(6, ph.size()));
        String[] generic = {"明确「" + k + "」的起点，迈出第一步", "每周稳定推进「" + k + "」", "攻克「" + k + "」中最难的部分",
                "让「" + k + "」成为习惯并保持", "在「" + k + "」上追求更高标准", "巩固「" + k + "」的成果"};
        List<String[]> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            String stageGoal = ph.size() >= n ? ph.get(i) : generic[i];
            out.add(new String[]{STAGE_NAMES[i], STAGE_NAMES[i].replace("期", "") + "：" + stageGoal, stageGoal});
        }
        return out;
    }

    /** Suggested tasks for a goal: one per stage, contribution = the stage's width. */
    static List<String> candidateNames(Store.Goal g) {
        String k = kw(g.goalName);
        List<String> out = new ArrayList<>();
        String[] verbs = {"为「%s」制定第一周计划", "每天记录「%s」的进展", "完成一次「%s」的%s复盘", "把「%s」固定成每日习惯", "找一位伙伴一起推进「%s」", "总结「%s」的经验并分享"};
        for (int i = 0; i < g.stages.size(); i++) {
            Store.Stage s = g.stages.get(i);
            out.add(i < verbs.length ? String.format(verbs[i], k, s.stageName) : "推进：" + s.stageGoal);
        }
        return out;
    }

    static String nextStep(Store.Goal g) {
        Store.Task next = null;
        for (Store.Task t : g.tasks) if (t.stageProgress < 100 && (next == null || t.stageProgress < next.stageProgress)) next = t;
        if (next == null) return g.tasks.isEmpty() ? "先为「" + g.goalName + "」添加第一个任务" : "所有任务都已完成，可以为「" + g.goalName + "」设定新的挑战";
        return "下一步：推进「" + next.taskName + "」（当前 " + next.stageProgress + "%）";
    }

    static String goalTips(Store.Goal g, Store.Stage s) {
        if (s == null) return null;
        double left = Store.r1(s.stageEndValue - g.achieveRate);
        return left <= 0 ? "「" + s.stageName + "」已完成" : "距离完成「" + s.stageName + "」还差 " + left + "%";
    }

    static String cognition(Store.Goal g) {
        String k = kw(g.goalName);
        return g.achieveRate < 30 ? "「" + k + "」最难的是开始：先做到，再做好。"
                : g.achieveRate < 70 ? "「" + k + "」已过半程，稳定的节奏比一时的爆发更重要。"
                : "「" + k + "」接近完成，回顾一下走到这里靠的是什么。";
    }

    static String estimate(Store.Task t, Store.Goal g) {
        int days = Math.max(1, (int) Math.ceil(t.expectCompleteDay * (100 - Math.min(99, t.stageProgress)) / 100.0));
        return "预计还需约 " + days + " 天完成「" + t.taskName + "」（当前进度 " + t.stageProgress + "%，目标「" + g.goalName + "」）";
    }

    static String tips(Store.Task t, Store.Goal g) {
        String k = kw(t.taskName);
        return "推进「" + t.taskName + "」的建议：\n1. 把「" + k + "」拆成 15 分钟内能完成的小步骤；\n2. 每次完成后在这里记录进度，当前 " + t.stageProgress
                + "%；\n3. 遇到卡点时说说具体困难，我们一起调整（所属目标：「" + g.goalName + "」）。";
    }

    static List<String> suggestions(String text, String goalName) {
        String k = kw(text);
        List<String> out = new ArrayList<>();
        out.add("如何把「" + k + "」拆成更小的步骤？");
        out.add("「" + k + "」做不到的时候该怎么调整？");
        out.add(goalName == null ? "今天可以做的最小一步是什么？" : "今天能为「" + goalName + "」做的最小一步是什么？");
        return out;
    }

    /** Coach reply made from the message it answers and the user's goals. */
    static String coachReply(String query, Store.User u, Store.Goal focus) {
        String quoted = null, text = query == null ? "" : query;
        if (text.startsWith("「") && text.contains("」\n")) {
            quoted = text.substring(1, text.indexOf("」\n"));
            text = text.substring(text.indexOf("」\n") + 2);
        }
        List<String> ks = keywords(text, 3);
        StringBuilder sb = new StringBuilder();
        if (quoted != null) sb.append("关于你引用的「").append(quoted.length() > 20 ? quoted.substring(0, 20) + "…" : quoted).append("」：");
        if (text.matches("(?is).*(你好|您好|在吗|hi|hello|早上好|晚上好).*") && text.length() < 12) {
            sb.append("你好，").append(u.nickname).append("！我是你的 AI 教练。");
        } else if (negative(text)) {
            sb.append("听起来你现在有些").append(ks.isEmpty() ? "不容易" : "「" + ks.get(0) + "」的感受").append("。先照顾好自己：深呼吸，给今天降一档强度，只保留一件最重要的小事。");
        } else if (text.matches(".*(怎么|如何|怎样|方法|建议).*")) {
            String k = ks.isEmpty() ? "这件事" : ks.get(0);
            sb.append("关于「").append(k).append("」，可以这样试试：\n1. 写下「").append(k).append("」想要的具体结果；\n2. 找出今天就能做的第一步，控制在 15 分钟内；\n3. 做完后回来告诉我结果，我们再调整。");
        } else {
            sb.append("你提到了").append(ks.isEmpty() ? "这件事" : "「" + String.join("」「", ks) + "」").append("。能再多说一点它对你意味着什么吗？");
        }
        if (focus != null)
            sb.append("\n（你的目标「").append(focus.goalName).append("」目前达成率 ").append(focus.achieveRate).append("%，").append(nextStep(focus)).append("）");
        return sb.toString();
    }

    /** Task-coach reply made from the message and the task it is about. */
    static String taskReply(String query, Store.Task t, Store.Goal g) {
        if (t == null) return coachReply(query, dummy(), g);
        String k = kw(query);
        String head = negative(query) ? "卡在「" + k + "」很正常，先把难度降一半。" : "关于「" + k + "」：";
        return head + "对「" + t.taskName + "」来说，下一步可以先完成一个 15 分钟的小动作，然后把进度从 " + t.stageProgress + "% 往前推一点。"
                + "\n" + estimate(t, g);
    }

    private static Store.User dummy() {
        Store.User u = new Store.User(0, 0);
        u.nickname = "朋友";
        return u;
    }

    /** The morning note: yesterday's actions and the focus goal. */
    static String dailySummary(Store.User u, int done, int total, Store.Goal focus) {
        StringBuilder sb = new StringBuilder("早上好，").append(u.nickname).append("。");
        sb.append(total == 0 ? "昨天没有记录行动，今天从一件小事开始吧。" : "昨天完成了 " + done + "/" + total + " 个行动" + (done == total ? "，全部完成，很棒！" : "，剩下的可以挑一件今天补上。"));
        if (focus != null) sb.append("\n目标「").append(focus.goalName).append("」达成率 ").append(focus.achieveRate).append("%。").append(cognition(focus));
        return sb.toString();
    }
}
