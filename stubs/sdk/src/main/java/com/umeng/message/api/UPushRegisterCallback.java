// Stand-in for Umeng U-Push com.umeng.message.api.UPushRegisterCallback (result of PushAgent.register).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
