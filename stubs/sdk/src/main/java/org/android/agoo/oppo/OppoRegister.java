// Stand-in for Umeng's vendor push channel org.android.agoo.oppo.OppoRegister (no vendor service here: registers nothing).
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
