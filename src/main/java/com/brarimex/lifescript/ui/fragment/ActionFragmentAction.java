/*
 * Function0 callback bound to an ActionFragment and a UserAction that starts one of two coroutine
 * jobs on the fragment's lifecycle scope, picked by mode. Mode 0 records in shared preferences
 * that the completion hint was shown, shows the loading dialog and runs updateActionCoroutine. Any
 * other mode shows the loading dialog and runs DeleteActionLambda with the action id as text.
 * invoke() returns Unit at once without waiting for the job.
 */
package com.brarimex.lifescript.ui.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brarimex.data.network.response.UserAction;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;

public final class ActionFragmentAction implements Function0 {
    /**
     * Picks the branch in invoke(): 0 updates the action, and every other value deletes it.
     */
    public final int mode;
    public final ActionFragment fragment;
    public final UserAction action;

    public ActionFragmentAction(ActionFragment actionFragment, UserAction userAction, int mode) {
        this.mode = mode;
        this.fragment = actionFragment;
        this.action = userAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ActionFragment actionFragment = this.fragment;
                UserAction userAction = this.action;
                // The flag goes into the private-mode (0) "action_prefs" file before the dialog
                // and the coroutine start.
                actionFragment.requireContext().getSharedPreferences("action_prefs", 0).edit().putBoolean("has_shown_complete_hint", true).apply();
                actionFragment.getLoadingDialog().show();
                // lifecycleScope ties the job to the fragment's lifecycle, so it is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actionFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> UpdateActionCoroutineKt.updateActionCoroutine(actionFragment, userAction, continuation));
                break;
            default:
                // The id is turned into a string before launching, so id 42 is passed as "42".
                String actionId = String.valueOf(this.action.getId());
                ActionFragment actionFragment2 = this.fragment;
                actionFragment2.getLoadingDialog().show();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(actionFragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> new DeleteActionLambda(actionFragment2, actionId).invoke(continuation));
                break;
        }
        return Unit.INSTANCE;
    }
}
