package com.brarimex.lifescript.ui.dialog;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.brarimex.lifescript.databinding.DialogQuestionnaireBinding;

/**
 * Posted task whose four fields take their types from mode. Modes 0 and 1 expect two
 * LinearLayouts, a QuestionnaireBottomDialog and an AppCompatEditText. Any other mode does nothing
 * (the merged xiaomi push branch is cut). A field of the wrong type throws ClassCastException
 * when the task runs.
 */
public final class LayoutRefreshRunnable implements Runnable {

    public final Object firstView;
    public final Object secondView;
    public final Object dialog;
    public final Object editText;
    public final int mode;

    public LayoutRefreshRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.mode = i;
        this.firstView = obj;
        this.secondView = obj2;
        this.dialog = obj3;
        this.editText = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            // Modes 0 and 1 differ only in the log text: the single-choice view versus the
            // multiple-choice view.
            case 0:
                ((LinearLayout) this.firstView).requestLayout();
                ((LinearLayout) this.secondView).requestLayout();
                ((DialogQuestionnaireBinding) ((QuestionnaireBottomDialog) this.dialog).getBinding()).llQuestions.requestLayout();
                AppCompatEditText appCompatEditText = (AppCompatEditText) this.editText;
                Log.d("QuestionnaireBottomDialog", "createSingleChoiceView(), 布局已刷新, editText.visibility=" + appCompatEditText.getVisibility() + ", editText.height=" + appCompatEditText.getHeight());
                return;
            case 1:
                ((LinearLayout) this.firstView).requestLayout();
                ((LinearLayout) this.secondView).requestLayout();
                ((DialogQuestionnaireBinding) ((QuestionnaireBottomDialog) this.dialog).getBinding()).llQuestions.requestLayout();
                AppCompatEditText appCompatEditText2 = (AppCompatEditText) this.editText;
                Log.d("QuestionnaireBottomDialog", "createMultipleChoiceView(), 布局已刷新, editText.visibility=" + appCompatEditText2.getVisibility() + ", editText.height=" + appCompatEditText2.getHeight());
                return;
            default:
                // The xiaomi push SDK branch merged here is cut (no jar serves it).
                return;
        }
    }
}
