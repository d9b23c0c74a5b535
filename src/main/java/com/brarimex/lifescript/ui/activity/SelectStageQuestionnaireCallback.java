/*
 * Callbacks for the stage-selection questionnaire: mode 0 opens the questionnaire dialog, mode 1
 * shows the loading dialog, and other modes only log completion.
 */
package com.brarimex.lifescript.ui.activity;

import java.util.List;

import com.brarimex.lifescript.ui.dialog.QuestionnaireBottomDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectStageQuestionnaireCallback implements Function0 {
    public final int mode;
    public final SelectStageActivity activity;

    public SelectStageQuestionnaireCallback(SelectStageActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                SelectStageActivity activity = this.activity;
                
                activity.getLogger().d("showQuestionnairePrompt(), user confirmed");
                List stageTitles = activity.stageTitles;
                // With no stage titles loaded, nothing is shown and no error is reported; the call
                // still returns Unit.
                if (stageTitles != null) {
                    StringBuilder sb = new StringBuilder("showQuestionnaireDialog(), questions size=");
                    sb.append(stageTitles.size());
                    activity.getLogger().d(sb.toString());
                    // The dialog gets a SelectStageCallback in mode 1 and a new instance of this
                    // class in mode 2, whose invoke only logs onComplete.
                    QuestionnaireBottomDialog dialog = new QuestionnaireBottomDialog(activity, stageTitles, new SelectStageCallback(activity, 1), new SelectStageQuestionnaireCallback(activity, 2));
                    dialog.show();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                SelectStageActivity activity = this.activity;
                
                // Shows the dialog only; closing it is left to the code that handles the request
                // result.
                activity.getLoadingDialog().show();
                return Unit.INSTANCE;
            }
            default: {
                SelectStageActivity activity = this.activity;
                
                activity.getLogger().d("showQuestionnaireDialog(), onComplete");
                return Unit.INSTANCE;
            }
        }
    }
}
