/*
 * Handles an error callback that receives an Integer code and a message string. It dismisses the
 * loading dialog when showLoading was set and hides the inline loading view if one exists. It then
 * shows the message as a toast and either redirects to login or closes the screen, depending on
 * the code and on whether a WealthDetail was held.
 */
package com.brarimex.lifescript.ui.activity;

import android.view.View;

import com.brarimex.data.network.response.model.WealthDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.media.LoginRedirector;
import app.media.MediaHelper;
import app.media.TextViewUtils;

public final class WealthDetailErrorHandler implements Function2 {
    public final boolean showLoading;
    public final WealthDetailActivity activity;
    public final WealthDetail wealthDetail;

    public WealthDetailErrorHandler(boolean showLoading, WealthDetailActivity wealthDetailActivity, WealthDetail wealthDetail) {
        this.showLoading = showLoading;
        this.activity = wealthDetailActivity;
        this.wealthDetail = wealthDetail;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a non-null Integer, since unboxing a null throws NullPointerException.
        int intValue = (Integer) obj;
        String str = (String) obj2;
        boolean showLoading = this.showLoading;
        final WealthDetailActivity wealthDetailActivity = this.activity;
        if (showLoading) {
            WealthDetailActivity.Companion companion = WealthDetailActivity.Companion;
            wealthDetailActivity.getLoadingDialog().dismiss();
        }
        View view = wealthDetailActivity.loadingView;
        if (view != null) {
            TextViewUtils.hideView(view);
        }
        // A null message becomes an empty string before it reaches the toast call.
        if (str == null) {
            str = "";
        }
        MediaHelper.showToast2(str, true);
        // Code 401 redirects to login and does not call finish here. For any other code, the
        // screen closes only when wealthDetail is null, so a 500 with data already shown only
        // shows the toast.
        if (intValue == 401) {
            LoginRedirector.redirectToLogin(wealthDetailActivity);
        } else if (this.wealthDetail == null) {
            wealthDetailActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
