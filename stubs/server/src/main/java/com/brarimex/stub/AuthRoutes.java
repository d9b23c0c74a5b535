// Stands in for the app's backend: login (device, SMS, one-key, WeChat), token refresh, logout and account deletion.
package com.brarimex.stub;

import com.brarimex.stub.Http.ApiError;
import com.brarimex.stub.Http.Req;
import com.brarimex.stub.Http.Router;
import com.brarimex.stub.Store.User;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.brarimex.stub.Http.Auth.PUBLIC;
import static com.brarimex.stub.Http.Auth.USER;

final class AuthRoutes {
    private static final String P = "/app-api/member/auth/";
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private final Store s;

    AuthRoutes(Store s) { this.s = s; }

    void register(Router r) {
        r.post(P + "device-login", PUBLIC, this::deviceLogin);
        r.post(P + "send-sms-code", PUBLIC, this::sendSms);
        r.post(P + "sms-login", PUBLIC, q -> smsLogin(q, false));
        r.post(P + "sms-login-with-token", PUBLIC, q -> smsLogin(q, true));
        r.post(P + "one-login", PUBLIC, q -> oneLogin(q, false));
        r.post(P + "one-login-with-token", PUBLIC, q -> oneLogin(q, true));
        r.post(P + "wechat-app-login", PUBLIC, this::wechatLogin);
        r.post(P + "refresh-token", PUBLIC, this::refresh);
        r.post(P + "logout", USER, q -> { s.revoke(q.token); return true; });
        r.post(P + "logoff", USER, q -> { s.deleteUser(q.me()); return true; });
        r.put("/app-api/member/user/update-mobile", USER, this::updateMobile);
    }

    private Object deviceLogin(Req q) {
        String device = q.needStr("deviceCode");
        User u = s.users.get(s.byDevice.getOrDefault(device, -1));
        if (u == null) {
            u = s.newUser("访客" + (s.users.size() + 1));
            u.deviceCode = device;
            s.byDevice.put(device, u.id);
        }
        return s.login(u);
    }

    private Object sendSms(Req q) {
        String mobile = mobile(q.str("mobile"));
        Store.Sms old = s.smsCodes.get(mobile);
        long wait = old == null ? 0 : old.expires() - Store.SMS_TTL + Store.MINUTE - s.now();
        if (wait > 0) throw new ApiError(1002014005, "短信发送过于频繁，请 " + (wait / 1000 + 1) + " 秒后再试");
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        s.smsCodes.put(mobile, new Store.Sms(mobile, code, q.integer(1, "scene"), s.now() + Store.SMS_TTL));
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return true;
    }

    /** Accepts only the code last sent to this mobile, once, within five minutes. */
    private void checkSms(String mobile, String code) {
        Store.Sms sms = s.smsCodes.get(mobile);
        if (sms == null) throw new ApiError(1002014000, "验证码不存在，请先获取验证码");
        if (sms.expires() <= s.now()) throw new ApiError(1002014001, "验证码已过期");
        if (!sms.code().equals(code)) throw new ApiError(1002014003, "验证码不正确");
        s.smsCodes.remove(mobile);
    }

    private Object smsLogin(Req q, boolean bind) {
        String mobile = mobile(q.str("mobile"));
        checkSms(mobile, q.needStr("code"));
        return s.login(bind && q.user != null ? bindMobile(q.user, mobile) : byMobile(mobile));
    }

    /** The one-key stand-in: any non-empty carrier token yields a phone number derived from it. */
    private Object oneLogin(Req q, boolean bind) {
        String token = q.str("token");
        if (token == null) throw new ApiError(1002000007, "一键登录 token 不能为空");
        Matcher m = MOBILE.matcher(token);
        String mobile = m.find() ? m.group() : "13" + String.format("%09d", Math.floorMod(token.hashCode(), 1_000_000_000));
        return s.login(bind && q.user != null ? bindMobile(q.user, mobile) : byMobile(mobile));
    }

    private Object wechatLogin(Req q) {
        String code = q.str("code");
        if (code == null) throw new ApiError(1002000008, "微信授权 code 不能为空");
        String openid = "o" + hash(code).substring(0, 27);
        User u = q.user; // a logged-in (e.g. device) user gets WeChat bound; currentUserId is not trusted without its token
        if (u == null) u = s.users.get(s.byOpenid.getOrDefault(openid, -1));
        if (u == null) u = s.newUser("微信用户" + openid.substring(1, 5));
        if (u.openid != null) s.byOpenid.remove(u.openid);
        u.openid = openid;
        s.byOpenid.put(openid, u.id);
        return s.login(u);
    }

    private Object refresh(Req q) {
        String rt = q.str("refreshToken");
        if (rt == null) rt = q.header("refreshToken");
        Store.Token t = rt == null ? null : s.refreshTokens.get(rt);
        User u = t == null ? null : s.users.get(t.userId());
        if (u == null || t.expires() <= s.now()) throw new ApiError(401, "刷新令牌无效或已过期，请重新登录");
        s.refreshTokens.remove(rt);
        s.accessTokens.remove(t.pair());
        return s.login(u);
    }

    private Object updateMobile(Req q) {
        User u = q.me();
        String mobile = mobile(q.str("mobile"));
        checkSms(mobile, q.needStr("code"));
        Integer owner = s.byMobile.get(mobile);
        if (owner != null && owner != u.id) throw new ApiError(1004001001, "该手机号已被其他账号使用");
        if (u.mobile != null) s.byMobile.remove(u.mobile);
        u.mobile = mobile;
        s.byMobile.put(mobile, u.id);
        return true;
    }

    private String mobile(String m) {
        if (m == null || !MOBILE.matcher(m).matches()) throw Http.bad("手机号格式不正确");
        return m;
    }

    private User byMobile(String mobile) {
        User u = s.users.get(s.byMobile.getOrDefault(mobile, -1));
        if (u == null) {
            u = s.newUser("用户" + mobile.substring(7));
            u.mobile = mobile;
            s.byMobile.put(mobile, u.id);
        }
        return u;
    }

    /** Binds the mobile to the current user; a mobile that already has an account logs into that account. */
    private User bindMobile(User current, String mobile) {
        Integer owner = s.byMobile.get(mobile);
        if (owner != null && owner != current.id && s.users.containsKey(owner)) return s.users.get(owner);
        if (current.mobile != null) s.byMobile.remove(current.mobile);
        current.mobile = mobile;
        s.byMobile.put(mobile, current.id);
        return current;
    }

    static String hash(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
}
