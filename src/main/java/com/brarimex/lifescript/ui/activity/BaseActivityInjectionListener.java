/*
 * Injects a logger into one of three BaseActivity subclasses once the activity's context is
 * available. injectTarget picks the class: 0 for UserInfoTargetActivity, 1 for
 * WealthCalibrateActivity, and any other value for WealthDetailActivity. Each case uses the same
 * once-only pattern: it sets the activity's injected flag, then reads the logger provider from the
 * AppComponent's dataComponent.
 */
package com.brarimex.lifescript.ui.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.brarimex.lifescript.app.AppComponent;
import com.brarimex.logger.interfaces.Logger;
import com.brarimex.uikit.base.BaseActivity;

public final class BaseActivityInjectionListener implements OnContextAvailableListener {
    public final int injectTarget;
    /**
     * Must be an instance of the class injectTarget selects; otherwise the unchecked casts throw
     * ClassCastException.
     */
    public final BaseActivity activity;

    public BaseActivityInjectionListener(BaseActivity activity, int injectTarget) {
        this.injectTarget = injectTarget;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.injectTarget) {
            case 0:
                Hilt_UserInfoTargetActivity hilt_UserInfoTargetActivity = (Hilt_UserInfoTargetActivity) this.activity;
                if (!hilt_UserInfoTargetActivity.injected) {
                    // The flag is set before the provider is read, so a repeat call returns
                    // without reinjecting.
                    hilt_UserInfoTargetActivity.injected = true;
                    ((UserInfoTargetActivity) hilt_UserInfoTargetActivity).logger = (Logger) ((AppComponent) ((ActivityMarkerLima) hilt_UserInfoTargetActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // The component for target 1 must implement NavigationCallback as well as
            // AppComponent.
            case 1:
                Hilt_WealthCalibrateActivity hilt_WealthCalibrateActivity = (Hilt_WealthCalibrateActivity) this.activity;
                if (!hilt_WealthCalibrateActivity.injected) {
                    hilt_WealthCalibrateActivity.injected = true;
                    ((WealthCalibrateActivity) hilt_WealthCalibrateActivity).logger = (Logger) ((AppComponent) ((NavigationCallback) hilt_WealthCalibrateActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
            // Any value other than 0 or 1, negatives included, lands here. The component must
            // implement ReservedMarkerInterfaceW9 and AppComponent.
            default:
                Hilt_WealthDetailActivity hilt_WealthDetailActivity = (Hilt_WealthDetailActivity) this.activity;
                if (!hilt_WealthDetailActivity.injected) {
                    hilt_WealthDetailActivity.injected = true;
                    ((WealthDetailActivity) hilt_WealthDetailActivity).logger = (Logger) ((AppComponent) ((ReservedMarkerInterfaceW9) hilt_WealthDetailActivity.generatedComponent())).dataComponent.logger.get();
                    return;
                }
                return;
        }
    }
}
