// Stand-in for Umeng's vendor push channel org.android.agoo.honor.HonorRegister (no vendor service here: registers nothing).
package org.android.agoo.honor;

import android.content.Context;

public class HonorRegister {
    public static void register(Context context) {
    }
}
