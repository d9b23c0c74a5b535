/*
 * When a field gains focus, posts a task that scrolls the questionnaire so the field's bottom edge
 * is in view.
 */
package com.brarimex.lifescript.ui.dialog;

import android.view.View;

public final class QuestionnaireFocusListener implements View.OnFocusChangeListener {

    public final QuestionnaireBottomDialog dialog;
    public final int mode;

    public QuestionnaireFocusListener(QuestionnaireBottomDialog questionnaireBottomDialog, int i) {
        this.mode = i;
        this.dialog = questionnaireBottomDialog;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        // Losing focus does nothing. Mode 0 posts runnable mode 1 and other modes post mode 0, but
        // the two runnable modes do the same scroll. Posting runs the scroll later on the UI
        // thread, not inside the focus callback.
        switch (this.mode) {
            case 0:
                if (z) {
                    view.post(new ScrollToBottomRunnable(this.dialog, view, 1));
                    return;
                }
                return;
            default:
                if (z) {
                    view.post(new ScrollToBottomRunnable(this.dialog, view, 0));
                    return;
                }
                return;
        }
    }
}
