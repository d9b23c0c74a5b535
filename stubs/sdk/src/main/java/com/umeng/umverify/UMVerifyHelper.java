// Stand-in for Umeng one-key sign-in com.umeng.umverify.UMVerifyHelper (no carrier: the env check reads the SIM state, the auth page hands a token).
package com.umeng.umverify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.LinkedHashMap;
import java.util.Map;

public class UMVerifyHelper {
    private static UMVerifyHelper instance;

    final Context context;
    UMTokenResultListener authListener;
    UMAuthUIControlClickListener uiClickListener;
    UMPreLoginResultListener preLoginListener;
    UMAuthUIConfig uiConfig;
    final Map<String, UMAuthRegisterViewConfig> registerViews = new LinkedHashMap<>();
    boolean returnBackHidden;
    private boolean loggerEnable;
    private String authSdkInfo;
    /** the open auth page, if any */
    Activity authPage;

    private UMVerifyHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        if (instance == null) instance = new UMVerifyHelper(context);
        instance.authListener = listener;
        return instance;
    }

    static synchronized UMVerifyHelper current() {
        return instance;
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnable = enable;
    }

    public void setAuthSDKInfo(String info) {
        // The key is only stored and never checked, so a wrong key still passes checkEnvAvailable,
        // where the SDK reports a key error.
        authSdkInfo = info;
    }

    public void setAuthListener(UMTokenResultListener listener) {
        authListener = listener;
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void closeAuthPageReturnBack(boolean hidden) {
        returnBackHidden = hidden;
    }

    /** Supported (600024) when the SIM is ready, otherwise 600007. */
    public void checkEnvAvailable(int type) {
        UMTokenResultListener l = authListener;
        if (l == null) return;
        if (simReady()) {
            l.onTokenSuccess("{\"code\":\"600024\",\"msg\":\"终端支持认证\"}");
        } else {
            l.onTokenFailed("{\"code\":\"600007\",\"msg\":\"未检测到sim卡\"}");
        }
    }

    /** Pre-fetches the number: reports the SIM operator as vendor. */
    public void accelerateLoginPage(int timeout, UMPreLoginResultListener listener) {
        preLoginListener = listener;
        if (listener == null) return;
        if (simReady()) {
            // Passes the numeric MCC+MNC from getSimOperator, where the SDK gives the operator's
            // name.
            listener.onTokenSuccess(telephony().getSimOperator());
        } else {
            listener.onTokenFailed("", "{\"code\":\"600007\",\"msg\":\"未检测到sim卡\"}");
        }
    }

    public void releasePreLoginResultListener() {
        preLoginListener = null;
    }

    /** Opens the auth page; confirming it there hands the token (code 600000). */
    public void getLoginToken(Context from, int timeout) {
        if (!simReady()) {
            if (authListener != null) authListener.onTokenFailed("{\"code\":\"600007\",\"msg\":\"未检测到sim卡\"}");
            return;
        }
        Intent intent = new Intent(from, UMAuthPageActivity.class);
        if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        from.startActivity(intent);
    }

    public void quitLoginPage() {
        Activity page = authPage;
        authPage = null;
        if (page != null && !page.isFinishing()) page.finish();
    }

    /** The carrier token of this device: its line number when readable, else ANDROID_ID (else the package). */
    String token() {
        String id = null;
        try {
            id = telephony().getLine1Number();
        } catch (SecurityException ignored) {
        }
        if (id == null || id.isEmpty()) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (id == null || id.isEmpty()) id = Integer.toHexString(context.getPackageName().hashCode());
        return "umverify_" + id;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    private boolean simReady() {
        TelephonyManager tm = telephony();
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
