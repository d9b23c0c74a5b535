/*
 * Handles the questionnaire dialog's close and skip buttons, which differ in whether completion is
 * signalled.
 */
package com.brarimex.lifescript.ui.dialog;

import android.util.Log;
import android.view.View;

public final class QuestionnaireCloseClickListener implements View.OnClickListener {

    public final QuestionnaireBottomDialog dialog;
    public final int mode;

    public QuestionnaireCloseClickListener(QuestionnaireBottomDialog questionnaireBottomDialog, int i) {
        this.mode = i;
        this.dialog = questionnaireBottomDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 (close) only dismisses and never calls onComplete. Any other mode (skip)
        // dismisses and then calls onComplete.
        switch (this.mode) {
            case 0:
                Log.d("QuestionnaireBottomDialog", "ivClose clicked");
                this.dialog.dismiss();
                return;
            default:
                Log.d("QuestionnaireBottomDialog", "tvSkip clicked");
                QuestionnaireBottomDialog questionnaireBottomDialog = this.dialog;
                questionnaireBottomDialog.dismiss();
                questionnaireBottomDialog.onComplete.invoke();
                return;
        }
    }
}
