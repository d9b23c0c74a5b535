/*
 * Serves the goal tips dialog in two roles, chosen by mode. Mode 0 builds a stage event adapter,
 * and mode 1 opens the pay plan screen. The mode-0 adapter is given a mode-1 instance as its
 * callback.
 */
package com.brarimex.lifescript.ui.dialog;

import android.content.Context;

import com.brarimex.data.cache.UserCache;
import com.brarimex.data.network.response.model.Coach;
import com.brarimex.lifescript.ui.activity.AllPayPlanLauncher;
import com.brarimex.lifescript.ui.adapter.StageEventAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StageAdapterFactory implements Function0 {

    public final GoalTipsDialog dialog;
    public final Context context;
    public final int mode;

    public StageAdapterFactory(GoalTipsDialog goalTipsDialog, Context context, int i) {
        this.mode = i;
        this.dialog = goalTipsDialog;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Mode 0 passes the cached user's VIP flag, or false when no user is cached, to the
        // adapter.
        switch (this.mode) {
            case 0:
                Coach userInfo = UserCache.INSTANCE.getUserInfo();
                return new StageEventAdapter(userInfo != null ? userInfo.isVip() : false, new StageAdapterFactory(this.dialog, this.context, 1));
            default:
                GoalTipsDialog goalTipsDialog = this.dialog;
                goalTipsDialog.dismiss();
                Coach userInfo2 = UserCache.INSTANCE.getUserInfo();
                // Closes the tips dialog, then starts the pay plan screen with the cached user's
                // VIP info, or null when no user is cached.
                AllPayPlanLauncher.start(this.context, userInfo2 != null ? userInfo2.getVipInfo() : null);
                return Unit.INSTANCE;
        }
    }
}
