// Stand-in for Umeng one-key sign-in com.umeng.umverify.listener.UMCustomInterface (tap on a view added to the auth page).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {
    void onClick(Context context);
}
