// Stand-in for Umeng's vendor push channel org.android.agoo.vivo.VivoRegister (no vendor service here: registers nothing).
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
