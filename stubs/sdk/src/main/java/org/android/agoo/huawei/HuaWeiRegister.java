// Stand-in for Umeng's vendor push channel org.android.agoo.huawei.HuaWeiRegister (no vendor service here: registers nothing).
package org.android.agoo.huawei;

import android.content.Context;

public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
