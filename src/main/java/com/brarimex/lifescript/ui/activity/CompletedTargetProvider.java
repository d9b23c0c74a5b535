/*
 * Zero-argument Kotlin callback for CompletedTargetActivity, chosen by classId. Id 1 builds an
 * adapter, and every other id shows the activity's loading dialog and returns Unit.
 */
package com.brarimex.lifescript.ui.activity;

import com.brarimex.lifescript.ui.adapter.CompletedTargetAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompletedTargetProvider implements Function0 {
    public final int classId;

    public final CompletedTargetActivity activity;

    public CompletedTargetProvider(CompletedTargetActivity completedTargetActivity, int i) {
        this.classId = i;
        this.activity = completedTargetActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CompletedTargetActivity completedTargetActivity = this.activity;
        switch (this.classId) {
            case 0:
                completedTargetActivity.getLoadingDialog().show();
                return Unit.INSTANCE;
            case 1:
                // Each call creates a new adapter, wired to two CompletedTargetCallback instances
                // with ids 1 and 2 on the same activity.
                return new CompletedTargetAdapter(new CompletedTargetCallback(completedTargetActivity, 1), new CompletedTargetCallback(completedTargetActivity, 2));
            default:
                completedTargetActivity.getLoadingDialog().show();
                return Unit.INSTANCE;
        }
    }
}
