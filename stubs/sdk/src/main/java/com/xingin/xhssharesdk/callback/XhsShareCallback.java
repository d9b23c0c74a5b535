// Stand-in for the Xiaohongshu share SDK com.xingin.xhssharesdk.callback.XhsShareCallback (result of XhsShareSdk.shareNote).
package com.xingin.xhssharesdk.callback;

public interface XhsShareCallback {
    void onSuccess(String sessionId);

    void onError(String sessionId, int errorCode, String errorMessage, Throwable throwable);
}
