/*
 * Exposes four actions on a TaskChatActivity behind Kotlin's no-argument function type, with
 * factoryKind fixed at construction choosing one. The actions are showing or dismissing the
 * loading dialog, creating a LoadingDialog, and building the chat message adapter.
 */
package com.brarimex.lifescript.ui.activity;

import com.brarimex.lifescript.ui.adapter.AIChatMessageAdapter;
import com.brarimex.uikit.dialog.LoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import common.ActionDialogStyle;

public final class TaskChatLambda implements Function0 {
    public final int factoryKind;
    public final TaskChatActivity activity;

    public TaskChatLambda(TaskChatActivity taskChatActivity, int factoryKind) {
        this.factoryKind = factoryKind;
        this.activity = taskChatActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TaskChatActivity chatActivity = this.activity;
        switch (this.factoryKind) {
            // Cases 0 and 1 show and dismiss the screen's loading dialog.
            case 0:
                chatActivity.getLoadingDialog().show();
                return Unit.INSTANCE;
            case 1:
                chatActivity.getLoadingDialog().dismiss();
                return Unit.INSTANCE;
            case 2:
                // Creates a new LoadingDialog for this activity on every invoke.
                return new LoadingDialog(chatActivity);
            // Any factoryKind above 2 or below 0 builds a new AIChatMessageAdapter on each call.
            // It is wired to TaskChatCallback kinds 3, 4 and 5 on this activity, ActionDialogStyle
            // kind 4 and AppLazyProvider kind 0.
            default:
                TaskChatActivity taskChatActivity = this.activity;
                TaskChatCallback taskChatCallback = new TaskChatCallback(taskChatActivity, 3);
                ActionDialogStyle actionDialogStyle = new ActionDialogStyle(4);
                AppLazyProvider appLazyProvider = new AppLazyProvider(0);
                TaskChatCallback taskChatCallback2 = new TaskChatCallback(taskChatActivity, 4);
                TaskChatCallback taskChatCallback3 = new TaskChatCallback(taskChatActivity, 5);
                // The adapter's onAllPlay returns Unit, so the provider is called through a lambda.
                return new AIChatMessageAdapter(this.activity, taskChatCallback, actionDialogStyle, () -> {
                    appLazyProvider.invoke();
                    return Unit.INSTANCE;
                }, taskChatCallback2, taskChatCallback3);
        }
    }
}
