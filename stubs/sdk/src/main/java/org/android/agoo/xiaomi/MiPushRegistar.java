// Stand-in for Umeng's vendor push channel org.android.agoo.xiaomi.MiPushRegistar (no vendor service here: registers nothing).
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean isOversea) {
    }
}
