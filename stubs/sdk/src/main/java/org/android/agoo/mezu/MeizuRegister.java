// Stand-in for Umeng's vendor push channel org.android.agoo.mezu.MeizuRegister (no vendor service here: registers nothing).
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
