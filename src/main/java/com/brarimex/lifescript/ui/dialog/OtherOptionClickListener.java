/*
 * Toggles the "other" choice of a multiple-choice question. It adds or removes the marker
 * "OTHER_INPUT" in the shared selection set, marks the row and icon selected or not, and shows or
 * hides the free-text field. When the choice is selected, it queues a layout refresh and, after
 * 200 ms, a focus task on the field.
 */
package com.brarimex.lifescript.ui.dialog;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import com.brarimex.data.network.response.model.QuestionnaireQuestion;

import java.util.LinkedHashSet;
import java.util.Set;

public final class OtherOptionClickListener implements View.OnClickListener {

    /**
     * This is the caller's own set, changed in place. Its LinkedHashSet type keeps the values in
     * insertion order for the final log.
     */
    public final Set selectedOptions;
    public final LinearLayout optionRow;
    public final AppCompatImageView optionIcon;
    public final AppCompatEditText otherInput;
    public final QuestionnaireQuestion question;
    public final LinearLayout inputContainer;
    public final QuestionnaireBottomDialog dialog;

    public OtherOptionClickListener(LinkedHashSet linkedHashSet, LinearLayout linearLayout, AppCompatImageView appCompatImageView, AppCompatEditText appCompatEditText, QuestionnaireQuestion questionnaireQuestion, LinearLayout linearLayout2, QuestionnaireBottomDialog questionnaireBottomDialog) {
        this.selectedOptions = linkedHashSet;
        this.optionRow = linearLayout;
        this.optionIcon = appCompatImageView;
        this.otherInput = appCompatEditText;
        this.question = questionnaireQuestion;
        this.inputContainer = linearLayout2;
        this.dialog = questionnaireBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        Log.d("QuestionnaireBottomDialog", "createMultipleChoiceView(), 其它选项被点击");
        Set set = this.selectedOptions;
        // Whether the marker is already in the set decides the direction: present means deselect,
        // absent means select.
        boolean contains = set.contains("OTHER_INPUT");
        AppCompatEditText appCompatEditText = this.otherInput;
        View view2 = this.optionIcon;
        View view3 = this.optionRow;
        if (contains) {
            set.remove("OTHER_INPUT");
            view3.setSelected(false);
            view2.setSelected(false);
            // 8 is View.GONE, so the hidden field takes no space.
            appCompatEditText.setVisibility(8);
            Log.d("QuestionnaireBottomDialog", "createMultipleChoiceView(), 取消选中，隐藏输入框");
        } else {
            set.add("OTHER_INPUT");
            view3.setSelected(true);
            view2.setSelected(true);
            // 0 is View.VISIBLE.
            appCompatEditText.setVisibility(0);
            Log.d("QuestionnaireBottomDialog", "createMultipleChoiceView(), 选中，显示输入框, editText=" + appCompatEditText);
            LinearLayout linearLayout = this.inputContainer;
            QuestionnaireBottomDialog questionnaireBottomDialog = this.dialog;
            // LayoutRefreshRunnable casts its fields by position in mode 1: row and container as
            // LinearLayout, dialog as QuestionnaireBottomDialog, field as AppCompatEditText.
            // Changing this argument order would throw ClassCastException when the task runs.
            appCompatEditText.post(new LayoutRefreshRunnable(1, view3, linearLayout, questionnaireBottomDialog, appCompatEditText));
            // This runs 200 ms after the layout refresh was posted, so the field has been laid out
            // by the time it gets focus.
            appCompatEditText.postDelayed(new InputFocusTask(appCompatEditText, questionnaireBottomDialog, 1), 200L);
        }
        Log.d("QuestionnaireBottomDialog", "createMultipleChoiceView(), question=" + this.question.getQuestionCode() + ", values=" + set);
    }
}
