// Stand-in for Umeng one-key sign-in com.umeng.umverify.listener.UMPreLoginResultListener (result of accelerateLoginPage).
package com.umeng.umverify.listener;

public interface UMPreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String ret);
}
