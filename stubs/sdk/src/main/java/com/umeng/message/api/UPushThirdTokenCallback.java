// Stand-in for Umeng U-Push com.umeng.message.api.UPushThirdTokenCallback (token of a vendor channel).
package com.umeng.message.api;

public interface UPushThirdTokenCallback {
    void onTokenReceived(String type, String token);
}
