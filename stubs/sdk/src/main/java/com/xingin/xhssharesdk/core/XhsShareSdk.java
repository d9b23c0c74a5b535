// Stand-in for the Xiaohongshu share SDK com.xingin.xhssharesdk.core.XhsShareSdk (registration only; no share service here).
package com.xingin.xhssharesdk.core;

import android.content.Context;

import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;

public class XhsShareSdk {
    private static volatile String appKey;

    /** Keeps the app key and reports success; an empty key is an error, as in the SDK. */
    public static void registerApp(Context context, String key, XhsShareGlobalConfig config, XhsShareRegisterCallback callback) {
        if (key == null || key.isEmpty()) {
            if (callback != null) callback.onError(-1, "appKey is empty", null);
            return;
        }
        appKey = key;
        if (callback != null) callback.onSuccess();
    }
}
