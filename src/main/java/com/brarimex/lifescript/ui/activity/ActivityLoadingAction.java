/*
 * Wraps a show-loading-dialog step as a Kotlin no-argument function, so one class serves several
 * screens: mode decides which host type target is cast to, and flag decides whether the dialog
 * appears. Modes 0 to 3 show the dialog only when flag is true. Every other mode shows a
 * HomeFragment's dialog only when flag is false.
 */
package com.brarimex.lifescript.ui.activity;

import android.view.View;

import com.brarimex.lifescript.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityLoadingAction implements Function0 {
    public final boolean flag;
    public final Object target;
    public final int mode;

    public ActivityLoadingAction(boolean flag, Object target, int mode) {
        this.flag = flag;
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                if (flag) ((AIChatActivity) target).getLoadingDialog().show();
                break;
            }
            case 1: {
                if (flag) ((EditUserInfoActivity) target).getLoadingDialog().show();
                break;
            }
            case 2: {
                if (flag) ((TargetDetailActivity) target).getLoadingDialog().show();
                break;
            }
            case 3: {
                if (flag) ((WealthDetailActivity) target).getLoadingDialog().show();
                break;
            }
            default: {
                if (!flag) {
                    HomeFragment fragment = (HomeFragment) target;
                    View recommendView = fragment.getRecommendView();
                    // 0 is View.VISIBLE, so the dialog is skipped only while the recommend view
                    // exists and is visible.
                    if (recommendView == null || recommendView.getVisibility() != 0) {
                        fragment.getLoadingDialog().show();
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
