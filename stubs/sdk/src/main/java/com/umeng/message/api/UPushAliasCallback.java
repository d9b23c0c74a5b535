// Stand-in for Umeng U-Push com.umeng.message.api.UPushAliasCallback (result of PushAgent.setAlias).
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
