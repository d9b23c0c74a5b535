/*
 * Deletes one goal stage. If the stage has an id, it shows a loading dialog and starts a
 * main-thread coroutine that does the deletion. If the id is null, it logs an error and shows a
 * toast instead. The result is always Unit.
 */
package com.brarimex.lifescript.ui.dialog;

import android.util.Log;
import android.widget.Toast;

import com.brarimex.data.network.response.model.GoalStageResp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DeleteStageAction implements Function0<Unit> {

    public final GoalStageResp stage;
    public final ProgressDetailDialog dialog;
    /**
     * Used only in the log line. The deletion itself goes by stage id.
     */
    public final int position;

    public DeleteStageAction(GoalStageResp goalStageResp, ProgressDetailDialog progressDetailDialog, int i) {
        this.stage = goalStageResp;
        this.dialog = progressDetailDialog;
        this.position = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        GoalStageResp goalStageResp = this.stage;
        Number id = goalStageResp.getId();
        ProgressDetailDialog progressDetailDialog = this.dialog;
        // A null id never reaches the coroutine and never shows the loading dialog, so the failure
        // path has no loading state to clear.
        if (id != null) {
            // The id is read as a generic Number, so any numeric box type becomes a long here.
            long longValue = id.longValue();
            Log.d("ProgressDetailDialog", "deleteStageFromServer() 删除阶段ID: " + longValue + ", 位置: " + this.position);
            progressDetailDialog.getLoadingDialog().show();
            // The coroutine runs on Dispatchers.Main in a new CoroutineScope. It hands the dialog
            // and the id to deleteStageLambda, which does the server work.
            kotlinx.coroutines.BuildersKt.launch(
                    kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> DeleteStageLambdaKt.deleteStageLambda(progressDetailDialog, longValue, continuation));
        } else {
            Log.e("ProgressDetailDialog", "阶段ID为空，无法删除");
            Toast.makeText(progressDetailDialog.getContext(), "删除失败：阶段ID为空", Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
