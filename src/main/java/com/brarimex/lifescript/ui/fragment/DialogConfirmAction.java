/*
 * Confirm callback for an AddActionDialog that runs the given onConfirm function, dismisses the
 * dialog, then launches delayedAddAction on the fragment's lifecycle scope with the stored flag.
 * The steps run in that order within one invoke() call.
 */
package com.brarimex.lifescript.ui.fragment;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.brarimex.lifescript.ui.activity.AppLazyProvider;
import com.brarimex.lifescript.ui.dialog.AddActionDialog;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class DialogConfirmAction implements Function0<Unit> {
    public final Function0 onConfirm;
    public final AddActionDialog dialog;
    public final ActionFragment fragment;
    public final boolean actionFlag;

    public DialogConfirmAction(AppLazyProvider appLazyProvider, AddActionDialog addActionDialog, ActionFragment actionFragment, boolean actionFlag) {
        // The AppLazyProvider is kept only as a Function0, and only its invoke() is called.
        this.onConfirm = appLazyProvider;
        this.dialog = addActionDialog;
        this.fragment = actionFragment;
        this.actionFlag = actionFlag;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        this.onConfirm.invoke();
        this.dialog.dismiss();
        ActionFragment actionFragment = this.fragment;
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(actionFragment);
        boolean actionFlag = this.actionFlag;
        // The flag is read into a local first, so the lambda captures its value instead of reading
        // the field later.
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DelayedActionLambdaKt.delayedAddAction(actionFragment, actionFlag, continuation));
        return Unit.INSTANCE;
    }
}
