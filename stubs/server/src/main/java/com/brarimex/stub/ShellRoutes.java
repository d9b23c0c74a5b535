// Stands in for the app's backend: the user, archives, config and agents, area tree, protocols, version check, files, recordings.
package com.brarimex.stub;

import com.brarimex.stub.Http.ApiError;
import com.brarimex.stub.Http.Raw;
import com.brarimex.stub.Http.Req;
import com.brarimex.stub.Http.Router;
import com.brarimex.stub.Store.User;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static com.brarimex.stub.Http.Auth.PUBLIC;
import static com.brarimex.stub.Http.Auth.USER;
import static com.brarimex.stub.Http.map;

final class ShellRoutes {
    private final Store s;
    /** Province → city → district, the small area tree the place pickers need: {id, name, parent}. */
    private static final Object[][] AREAS = {
            {110000, "北京市", 0}, {110100, "北京市", 110000}, {110101, "东城区", 110100}, {110105, "朝阳区", 110100}, {110108, "海淀区", 110100},
            {310000, "上海市", 0}, {310100, "上海市", 310000}, {310101, "黄浦区", 310100}, {310104, "徐汇区", 310100}, {310115, "浦东新区", 310100},
            {440000, "广东省", 0}, {440100, "广州市", 440000}, {440104, "越秀区", 440100}, {440106, "天河区", 440100},
            {440300, "深圳市", 440000}, {440304, "福田区", 440300}, {440305, "南山区", 440300},
            {330000, "浙江省", 0}, {330100, "杭州市", 330000}, {330102, "上城区", 330100}, {330106, "西湖区", 330100},
            {510000, "四川省", 0}, {510100, "成都市", 510000}, {510104, "锦江区", 510100}, {510107, "武侯区", 510100}};

    ShellRoutes(Store s) { this.s = s; }

    void register(Router r) {
        r.post("/app-api/lifescript/user", USER, q -> coach(q, q.me()));
        r.get("/app-api/member/user/get", USER, q -> { Map<String, Object> m = coach(q, q.me()); m.put("sex", q.me().sex); return m; });
        r.put("/app-api/member/user/update", USER, this::updateUser);
        r.post("/app-api/xingsu/archives/self", USER, q -> archives(q, q.me()));
        r.get("/app-api/lifescript/config", PUBLIC, this::config);
        r.get("/app-api/agent/info", PUBLIC, this::agentInfo);
        r.get("/app-api/agent/user/config", USER, q -> map("avatar", q.me().agentAvatar, "chatBgImage", q.me().agentBg));
        r.post("/app-api/agent/user/setup", USER, q -> {
            User u = q.me();
            if (q.str("avatar") == null && q.str("chatBgImage") == null) throw Http.bad("avatar 与 chatBgImage 不能都为空");
            u.agentAvatar = q.or(u.agentAvatar, "avatar");
            u.agentBg = q.or(u.agentBg, "chatBgImage");
            return true;
        });
        r.get("/app-api/system/area/tree", PUBLIC, q -> areaTree(0));
        r.post("/app-api/app/protocol", PUBLIC, this::protocols);
        r.get("/h5/protocol/{id}", PUBLIC, this::protocolPage);
        r.get("/app-api/lifescript/app-version/check", PUBLIC, this::versionCheck);
        r.post("/app-api/infra/file/upload", USER, q -> upload(q, q.str("path")));
        r.get("/files/{dir}/{name}", PUBLIC, this::download);
        r.get("/static/{name}", PUBLIC, q -> image(q.vars.get("name")));
        r.post("/app-api/lifescript/daily-summary/mark-read", USER, q -> {
            User u = q.me();
            boolean unread = u.summaries.values().stream().anyMatch(t -> t > u.summaryReadAt);
            u.summaryReadAt = s.now();
            return unread;
        });
        r.get("/app-api/lifescript/daily-summary/unread-count", USER, q -> {
            User u = q.me();
            return (int) u.summaries.values().stream().filter(t -> t > u.summaryReadAt).count();
        });
        String rec = "/app-api/lifescript/user-recording/";
        r.post(rec + "upload", USER, this::uploadRecording);
        r.post(rec + "create", USER, this::createRecording);
        r.post(rec + "page", USER, q -> {
            String text = q.str("recognizedText");
            return Http.page(recordings(q.me()).stream().filter(x -> text == null || (x.recognizedText != null && x.recognizedText.contains(text))).toList(), q);
        });
        r.get(rec + "list", USER, q -> recordings(q.me()));
        r.post(rec + "report-device", USER, q -> {
            q.me().deviceId = q.needStr("deviceId");
            return "设备已登记：" + q.me().deviceId + "（类型 " + q.integer(0, "deviceType") + "）";
        });
    }

    /** createTime is epoch ms in a string: the app counts its first 24 h from it. */
    Map<String, Object> coach(Req q, User u) {
        int completed = (int) u.goals.stream().filter(g -> g.status == 3).count();
        int doneTasks = (int) u.goals.stream().flatMap(g -> g.tasks.stream()).filter(t -> t.taskStatus == 1).count();
        return map("id", u.id, "nickname", u.nickname, "avatar", s.defaultAvatar(q.base(), u), "mobile", u.mobile == null ? "" : u.mobile,
                "isVip", s.isVip(u), "vipInfo", s.vipInfo(u), "levelId", 1 + completed, "point", doneTasks * 10 + u.statuses.size() * 5,
                "orderNum", (int) s.orders.values().stream().filter(o -> o.userId == u.id).count(), "completeGoalNum", completed,
                "status", 0, "createTime", String.valueOf(u.createTime));
    }

    private Object updateUser(Req q) {
        User u = q.me();
        String nick = q.str("nickname", "archivesName");
        if (nick != null && nick.length() > 20) throw Http.bad("昵称不能超过 20 个字");
        if (nick != null) u.nickname = nick;
        u.avatar = q.or(u.avatar, "avatar");
        profile(q, u);
        return true;
    }

    /** Applies the profile fields that are present (sex, birthday, places, coordinates). */
    void profile(Req q, User u) {
        if (q.integer("sex") != null) u.sex = q.integer("sex");
        if (q.integer("birthdayType") != null) u.birthdayType = q.integer("birthdayType");
        u.birthday = q.or(u.birthday, "birthday");
        u.latitude = q.or(u.latitude, "latitude");
        u.longitude = q.or(u.longitude, "longitude");
        String home = q.str("homeAreaId"), area = q.str("areaId");
        if (home != null) { u.homeAreaId = home; u.homeAreaName = areaName(home); }
        if (area != null) { u.areaId = area; u.areaName = areaName(area); }
    }

    /** "广东省 深圳市 南山区" for a district id (a municipality's name appears once). */
    private static String areaName(String id) {
        List<String> names = new ArrayList<>();
        Object[] a = area(parseInt(id));
        for (; a != null; a = area((int) a[2])) if (names.isEmpty() || !names.get(0).equals(a[1])) names.add(0, (String) a[1]);
        return names.isEmpty() ? null : String.join(" ", names);
    }

    private static Object[] area(int id) {
        for (Object[] a : AREAS) if ((int) a[0] == id) return a;
        return null;
    }

    private static int parseInt(String s) { try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; } }

    Map<String, Object> archives(Req q, User u) {
        String[] sign = constellation(u.birthday);
        return map("archivesName", u.archivesName != null ? u.archivesName : u.nickname, "archivesNo", "A" + u.id, "areaId", u.areaId,
                "areaName", u.areaName, "homeAreaId", u.homeAreaId, "homeAreaName", u.homeAreaName, "birthday", u.birthday,
                "birthdayType", u.birthdayType, "sex", u.sex, "bigFiveInfo", null,
                "constellationVo", sign == null ? null : map("name", sign[0], "english", sign[1], "icon", q.base() + "/static/sign-" + sign[1] + ".png"),
                "createTime", s.ts(u.createTime), "id", u.id, "latitude", u.latitude, "longitude", u.longitude, "relation", "本人", "userId", u.id);
    }

    /** Western zodiac sign from a "yyyy-MM-dd" birthday. */
    static String[] constellation(String birthday) {
        if (birthday == null) return null;
        LocalDate d;
        try { d = LocalDate.parse(birthday.length() >= 10 ? birthday.substring(0, 10) : birthday); } catch (DateTimeParseException e) { return null; }
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        String[][] signs = {{"摩羯座", "capricorn"}, {"水瓶座", "aquarius"}, {"双鱼座", "pisces"}, {"白羊座", "aries"}, {"金牛座", "taurus"}, {"双子座", "gemini"},
                {"巨蟹座", "cancer"}, {"狮子座", "leo"}, {"处女座", "virgo"}, {"天秤座", "libra"}, {"天蝎座", "scorpio"}, {"射手座", "sagittarius"}, {"摩羯座", "capricorn"}};
        int m = d.getMonthValue();
        return d.getDayOfMonth() >= starts[m - 1] ? signs[m] : signs[m - 1];
    }

    private Object config(Req q) {
        Store.Limits l = s.limits;
        return map("aiChatNum", l.aiChatNum, "appleReceiptUrl", "", "chatAgentId", s.chatAgentId, "taskAgentId", s.taskAgentId,
                "coreGoalNum", l.coreGoalNum, "createTime", s.ts(s.now()), "editGoalNum", l.editGoalNum, "goalNum", l.goalNum, "id", 1,
                "lifescriptImg", q.base() + "/static/lifescript.png", "queryResultInterval", l.queryResultInterval,
                "slogan", "写下目标，一步一步走到那里", "taskNum", l.taskNum, "vipEditGoalNum", l.vipEditGoalNum, "vipGoalNum", l.vipGoalNum,
                "vipRights", "同时进行 " + l.vipGoalNum + " 个目标；每个目标 " + l.vipTaskNum + " 个任务；AI 教练不限次数", "vipTaskNum", l.vipTaskNum);
    }

    private Object agentInfo(Req q) {
        String id = q.needStr("agentId");
        boolean chat = id.equals(s.chatAgentId);
        if (!chat && !id.equals(s.taskAgentId)) throw new ApiError(1009010000, "智能体不存在: " + id);
        User u = q.user;
        String avatar = u != null && u.agentAvatar != null ? u.agentAvatar : q.base() + "/static/" + id + ".png";
        return map("agentAppKey", chat ? s.chatAgentKey : s.taskAgentKey, "agentId", id, "agentNo", chat ? "A001" : "A002",
                "agentSetup", chat ? "人生教练：陪伴用户设定目标、推进任务" : "任务教练：围绕单个任务给出下一步", "agentType", chat ? 1 : 2,
                "appName", chat ? "AI 教练" : "任务教练", "avatar", avatar,
                "chatBgImage", u != null && u.agentBg != null ? u.agentBg : q.base() + "/static/chat-bg.png", "chatPrice", 0,
                "comment", "", "createTime", s.now(), "id", chat ? 1 : 2, "sex", 2, "userId", 0);
    }

    private List<Map<String, Object>> areaTree(int parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object[] a : AREAS) if ((int) a[2] == parent) out.add(map("id", a[0], "name", a[1], "children", areaTree((int) a[0])));
        return out;
    }

    private List<String[]> protocolSeed() {
        Store.Limits l = s.limits;
        return List.of(
                new String[]{"1", "2", "1", "用户协议", "欢迎使用人生剧本。注册即表示你同意按本协议使用目标、任务、行动与 AI 教练等服务。"},
                new String[]{"2", "2", "2", "隐私政策", "我们只收集提供服务所需的信息：设备标识、手机号、你写下的目标与记录。你可以在「我的」中注销账号并删除全部数据。"},
                new String[]{"3", "2", "3", "会员服务协议", "会员在有效期内享有更多目标、任务与 AI 教练次数。未支付的订单不会开通会员。"},
                new String[]{"11", "1", "1", "如何写出一个好目标？", "写清楚结果、加上数字、定一个期限，例如「3个月跑完一次10公里」。"},
                new String[]{"12", "1", "1", "目标进度是怎么计算的？", "每个任务按贡献度加权，任务进度之和决定目标达成率，达成率落在哪个阶段区间就是当前阶段。"},
                new String[]{"13", "1", "1", "免费用户有哪些限制？", "免费用户最多同时进行 " + l.goalNum + " 个目标、每个目标 " + l.taskNum + " 个任务、每天 " + l.aiChatNum
                        + " 次 AI 教练对话；会员分别为 " + l.vipGoalNum + " 个、" + l.vipTaskNum + " 个和不限次数。"});
    }

    private Object protocols(Req q) {
        String group = q.str("agreementGroup", "type"), type = q.str("agreementType");
        Integer id = q.integer("id");
        List<Object> list = new ArrayList<>();
        for (String[] p : protocolSeed()) {
            if ((group != null && !group.equals(p[1])) || (type != null && !type.equals(p[2])) || (id != null && !id.toString().equals(p[0]))) continue;
            String url = q.base() + "/h5/protocol/" + p[0];
            list.add(map("agreementContent", p[4], "agreementGroup", p[1], "agreementTitle", p[3], "agreementType", p[2], "agreementUrl", url,
                    "coverImg", q.base() + "/static/protocol-" + p[0] + ".png", "createTime", s.ts(s.now()), "h5Link", url, "id", Integer.parseInt(p[0])));
        }
        return list; // AppProtocol is a plain list
    }

    private Object protocolPage(Req q) {
        for (String[] p : protocolSeed())
            if (p[0].equals(q.vars.get("id")))
                return Raw.html("<!doctype html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + p[3]
                        + "</title></head><body><h2>" + p[3] + "</h2><p>" + p[4] + "</p></body></html>");
        return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes());
    }

    private Object versionCheck(Req q) {
        long current = q.integer(0, "versionCode");
        Store.Apk apk = s.apk;
        if (apk == null || apk.versionCode() <= current)
            return map("hasUpdate", false, "versionName", null, "versionCode", current, "downloadUrl", null, "fileSize", 0, "md5", null, "forceUpdate", 0, "updateLog", null);
        return map("hasUpdate", true, "versionName", apk.versionName(), "versionCode", apk.versionCode(),
                "downloadUrl", q.base() + "/files/apk/lifescript-" + apk.versionCode() + ".apk", "fileSize", apk.bytes().length, "md5", apk.md5(),
                "forceUpdate", 0, "updateLog", apk.updateLog());
    }

    /** Stores the multipart part "file" and answers its absolute URL on this server. */
    private String upload(Req q, String name) {
        Http.Part part = q.files.containsKey("file") ? q.files.get("file") : q.files.values().stream().findFirst().orElse(null);
        if (part == null || part.bytes().length == 0) throw Http.bad("缺少文件 file");
        String file = (name != null ? name : part.filename()).replaceAll(".*[/\\\\]", "").replaceAll("[^\\w.\\-]", "_");
        String key = s.nextId() + "/" + (file.isEmpty() ? "file" : file);
        s.files.put(key, new Store.StoredFile(part.type(), part.bytes()));
        return q.base() + "/files/" + key;
    }

    private Object download(Req q) {
        Store.StoredFile f = s.files.get(q.vars.get("dir") + "/" + q.vars.get("name"));
        if (f == null) return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes());
        return new Raw(200, f.type(), f.bytes());
    }

    /** A small generated picture, so that every image URL the server hands out can be loaded. */
    private static Raw image(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int h = name.hashCode();
        g.setColor(new Color(120 + (h & 0x7f), 120 + ((h >> 8) & 0x7f), 120 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 96, 96);
        g.setColor(Color.WHITE);
        g.fillOval(28, 20, 40, 40);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return new Raw(200, "image/png", out.toByteArray());
    }

    private Object uploadRecording(Req q) {
        User u = q.me();
        Http.Part part = q.files.get("file");
        String ext = part == null ? "" : part.filename().replaceAll("^[^.]*", "");
        String url = upload(q, "recording-" + u.id + (ext.isEmpty() ? ".m4a" : ext));
        String key = url.substring(url.indexOf("/files/") + 7);
        long expires = s.now() + Store.HOUR;
        return map("signedUrl", url + "?expires=" + expires + "&signature=" + AuthRoutes.hash(key + expires).substring(0, 16),
                "originalUrl", url, "objectKey", "recording/" + u.id + "/" + key);
    }

    private Object createRecording(Req q) {
        User u = q.me();
        Store.Recording r = new Store.Recording();
        r.audioUrl = q.str("audioUrl", "recording", "fileUrl");
        if (r.audioUrl == null) throw Http.bad("audioUrl 不能为空");
        r.id = s.nextId();
        r.userId = u.id;
        r.recognizedText = q.str("recognizedText", "text", "converted");
        r.duration = q.integer("duration", "durationSeconds");
        r.type = q.integer(1, "type");
        r.createTime = s.now();
        r.creator = u.nickname;
        u.recordings.add(r);
        return r.id;
    }

    private List<Store.Recording> recordings(User u) {
        return u.recordings.stream().sorted(Comparator.comparingLong((Store.Recording x) -> x.createTime).reversed()).toList();
    }
}
