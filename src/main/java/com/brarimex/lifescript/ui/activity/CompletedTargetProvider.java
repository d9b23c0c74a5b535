package com.brarimex.lifescript.ui.activity;

import com.brarimex.lifescript.ui.adapter.CompletedTargetAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * invoke returns different types: Unit for classId 0 and others, an adapter for 1. Callers must
 * cast to match.
 */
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
                int i = CompletedTargetActivity.defaultValue;
                // Cases 0 and default behave the same: show the loading dialog.
                completedTargetActivity.getLoadingDialog().show();
                return Unit.INSTANCE;
            case 1:
                int i2 = CompletedTargetActivity.defaultValue;
                // Each call builds a fresh adapter wired to CompletedTargetAction 1 and 2.
                return new CompletedTargetAdapter(new CompletedTargetAction(completedTargetActivity, 1), new CompletedTargetAction(completedTargetActivity, 2));
            default:
                int i3 = CompletedTargetActivity.defaultValue;
                completedTargetActivity.getLoadingDialog().show();
                return Unit.INSTANCE;
        }
    }
}
