/*
 * Adapts a CommonWebViewActivity to Kotlin's no-argument function type. It holds the activity and
 * a kind fixed at construction, and invoke switches on that kind at every call.
 */
package com.brarimex.lifescript.ui.activity;

import com.brarimex.lifescript.databinding.ActivityWebviewBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 for CommonWebViewActivity; providerKind 0 returns binding field webView, and any other value
 * shows the loading dialog
 */
public final class CommonWebViewLambda implements Function0 {
    public final int providerKind;
    public final CommonWebViewActivity activity;

    public CommonWebViewLambda(CommonWebViewActivity commonWebViewActivity, int providerKind) {
        this.providerKind = providerKind;
        this.activity = commonWebViewActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommonWebViewActivity webViewActivity = this.activity;
        // Case 0 reads the binding again on each invoke instead of caching the view. The other
        // case returns Unit.INSTANCE, Kotlin's value for no result.
        switch (this.providerKind) {
            case 0:
                CommonWebViewActivity.Companion commonWebViewCompanion = CommonWebViewActivity.Companion;
                return ((ActivityWebviewBinding) webViewActivity.getBinding()).webView;
            default:
                CommonWebViewActivity.Companion commonWebViewCompanion2 = CommonWebViewActivity.Companion;
                webViewActivity.getLoadingDialog().show();
                return Unit.INSTANCE;
        }
    }
}
