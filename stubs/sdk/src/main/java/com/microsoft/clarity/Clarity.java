// Stand-in for Microsoft Clarity com.microsoft.clarity.Clarity (no recording: initialize keeps the config and opens a session id).
package com.microsoft.clarity;

import android.content.Context;

import java.util.UUID;

public class Clarity {
    private static volatile ClarityConfig config;
    private static volatile String sessionId;
    private static volatile String customUserId;

    public static boolean initialize(Context context, ClarityConfig clarityConfig) {
        config = clarityConfig;
        sessionId = UUID.randomUUID().toString();
        return true;
    }

    /** False until initialize has run. */
    public static boolean setCustomUserId(String userId) {
        if (config == null || userId == null || userId.isEmpty()) return false;
        customUserId = userId;
        return true;
    }

    public static String getCurrentSessionId() {
        return sessionId;
    }

    public static String getCurrentSessionUrl() {
        return sessionId == null ? null : "https://clarity.microsoft.com/player/" + config.getProjectId() + "/" + sessionId;
    }
}
