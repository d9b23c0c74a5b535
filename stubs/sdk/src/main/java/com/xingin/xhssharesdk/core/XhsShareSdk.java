// Stand-in for the Xiaohongshu share SDK com.xingin.xhssharesdk.core.XhsShareSdk (registration and note share; there is no
// Xiaohongshu app here, so a share is only checked and reported to the share callback).
package com.xingin.xhssharesdk.core;

import android.content.Context;

import com.xingin.xhssharesdk.callback.XhsShareCallback;
import com.xingin.xhssharesdk.callback.XhsShareRegisterCallback;
import com.xingin.xhssharesdk.model.config.XhsShareGlobalConfig;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.util.UUID;

public class XhsShareSdk {
    private static volatile String appKey;
    private static volatile XhsShareCallback shareCallback;

    /** Keeps the app key and reports success; an empty key is an error, as in the SDK. */
    public static void registerApp(Context context, String key, XhsShareGlobalConfig config, XhsShareRegisterCallback callback) {
        if (key == null || key.isEmpty()) {
            if (callback != null) callback.onError(-1, "appKey is empty", null);
            return;
        }
        appKey = key;
        if (callback != null) callback.onSuccess();
    }

    public static void setShareCallback(XhsShareCallback callback) {
        shareCallback = callback;
    }

    /**
     * Returns the share's session id. The result goes to the share callback: an error when the app
     * is not registered or the note has no image, otherwise success.
     */
    public static String shareNote(Context context, XhsNote note) {
        String sessionId = UUID.randomUUID().toString();
        XhsShareCallback callback = shareCallback;
        if (callback == null) {
            return sessionId;
        }
        if (appKey == null) {
            callback.onError(sessionId, -1, "XhsShareSdk is not registered", null);
        } else if (note == null || note.getImageInfo() == null || note.getImageInfo().getImageDataList() == null
                || note.getImageInfo().getImageDataList().isEmpty()) {
            callback.onError(sessionId, -2, "note has no image", null);
        } else {
            callback.onSuccess(sessionId);
        }
        return sessionId;
    }
}
