// Stand-in for Umeng one-key sign-in com.umeng.umverify.listener.UMAuthUIControlClickListener (taps on the auth page).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
