// Stand-in for the Xiaohongshu share SDK com.xingin.xhssharesdk.callback.XhsShareRegisterCallback (result of XhsShareSdk.registerApp).
package com.xingin.xhssharesdk.callback;

public interface XhsShareRegisterCallback {
    void onSuccess();

    void onError(int errorCode, String errorMessage, Exception exception);
}
