// Stand-in for Umeng one-key sign-in com.umeng.umverify.listener.UMTokenResultListener (env check and token results, as JSON).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
