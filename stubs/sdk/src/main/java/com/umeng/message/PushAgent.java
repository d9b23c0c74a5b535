// Stand-in for Umeng U-Push com.umeng.message.PushAgent (no push service: register() reports a device token derived from the context).
package com.umeng.message;

import android.content.Context;
import android.provider.Settings;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.api.UPushThirdTokenCallback;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;

    private final Context context;
    private boolean debugMode;
    private int notificationPlaySound;
    private int notificationPlayLights;
    private int notificationPlayVibrate;
    private int displayNotificationNumber = 1;
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();
    private UPushThirdTokenCallback thirdTokenCallback;
    private volatile String registrationId;
    /** alias type -> alias */
    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent(Context context) {
        this.context = context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context.getApplicationContext());
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setNotificationPlaySound(int mode) {
        notificationPlaySound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        notificationPlayLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        notificationPlayVibrate = mode;
    }

    public int getDisplayNotificationNumber() {
        return displayNotificationNumber;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setThirdTokenCallback(UPushThirdTokenCallback callback) {
        thirdTokenCallback = callback;
    }

    /** Registers this device: the token is a digest of the package name and ANDROID_ID. */
    public void register(UPushRegisterCallback callback) {
        // Unlike the Umeng SDK, which gets the device token from its servers and answers later,
        // this computes it on the calling thread and calls the callback before returning.
        try {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((context.getPackageName() + ":" + androidId).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            registrationId = sb.toString();
        } catch (Exception e) {
            if (callback != null) callback.onFailure("-1", String.valueOf(e.getMessage()));
            return;
        }
        if (callback != null) callback.onSuccess(registrationId);
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /** Binds alias to this device under type; fails while the device is not registered. */
    public void setAlias(String alias, String type, UPushAliasCallback callback) {
        boolean ok = registrationId != null && alias != null && !alias.isEmpty();
        if (ok) {
            synchronized (aliases) {
                aliases.put(type, alias);
            }
        }
        if (callback != null) callback.onMessage(ok, ok ? "" : "device token is null");
    }
}
