/*
 * Zero-argument callback for TargetDetailMoreActivity. Id 0 shows the loading dialog and returns
 * Unit, while any other id returns a new TargetStageDataAdapter built on the activity.
 */
package com.brarimex.lifescript.ui.activity;

import com.brarimex.lifescript.ui.adapter.TargetStageDataAdapter;
import com.brarimex.uikit.base.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TargetDetailMoreProvider implements Function0 {
    public final int classId;

    public final TargetDetailMoreActivity activity;

    public TargetDetailMoreProvider(TargetDetailMoreActivity targetDetailMoreActivity, int i) {
        this.classId = i;
        this.activity = targetDetailMoreActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is held as BaseActivity, which supplies getLoadingDialog and is what the
        // adapter receives.
        BaseActivity baseActivity = this.activity;
        switch (this.classId) {
            case 0:
                baseActivity.getLoadingDialog().show();
                return Unit.INSTANCE;
            default:
                return new TargetStageDataAdapter(baseActivity);
        }
    }
}
