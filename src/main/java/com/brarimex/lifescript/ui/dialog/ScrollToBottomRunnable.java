/*
 * Scrolls the questionnaire's scroll view down to a given view's bottom edge. It is used as a
 * posted task, so the position is read when the task runs, not when it is queued.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

import com.brarimex.lifescript.databinding.DialogQuestionnaireBinding;

public final class ScrollToBottomRunnable implements Runnable {

    public final QuestionnaireBottomDialog dialog;
    public final View view;
    public final int mode;

    public ScrollToBottomRunnable(QuestionnaireBottomDialog questionnaireBottomDialog, View view, int i) {
        this.mode = i;
        this.dialog = questionnaireBottomDialog;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both modes call smoothScrollTo with x 0 and y equal to view.getBottom(). That value is
        // in the coordinates of the view's parent.
        switch (this.mode) {
            case 0:
                ((DialogQuestionnaireBinding) this.dialog.getBinding()).scrollView.smoothScrollTo(0, this.view.getBottom());
                return;
            default:
                ((DialogQuestionnaireBinding) this.dialog.getBinding()).scrollView.smoothScrollTo(0, this.view.getBottom());
                return;
        }
    }
}
