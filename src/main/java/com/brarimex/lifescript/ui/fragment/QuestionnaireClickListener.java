/*
 * Click listener for a ProfileQuestionnaireFragment with two modes. Mode 0 asks the host activity
 * to return its answers when that host is a ProfileQuestionnaireActivity, and does nothing
 * otherwise. Any other mode checks the current selection. When "OTHER" is chosen, the trimmed text
 * of the other input is stored on the fragment, and a blank entry ends the click. A non-empty
 * selection is then submitted.
 */
package com.brarimex.lifescript.ui.fragment;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;

import com.brarimex.lifescript.ui.activity.ProfileQuestionnaireActivity;

import java.util.Set;

import kotlin.text.StringsKt;

public final class QuestionnaireClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileQuestionnaireFragment fragment;

    public QuestionnaireClickListener(ProfileQuestionnaireFragment profileQuestionnaireFragment, int mode) {
        this.mode = mode;
        this.fragment = profileQuestionnaireFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Set set;
        switch (this.mode) {
            case 0:
                FragmentActivity fragmentActivityRequireActivity = this.fragment.requireActivity();
                // The instanceof check turns a different host activity into a silent no-op instead
                // of a ClassCastException.
                ProfileQuestionnaireActivity profileQuestionnaireActivity = fragmentActivityRequireActivity instanceof ProfileQuestionnaireActivity ? (ProfileQuestionnaireActivity) fragmentActivityRequireActivity : null;
                if (profileQuestionnaireActivity != null) {
                    profileQuestionnaireActivity.returnAnswers();
                    break;
                }
                break;
            default:
                ProfileQuestionnaireFragment profileQuestionnaireFragment = this.fragment;
                set = profileQuestionnaireFragment.getSelectedCodes();
                if (set.contains("OTHER")) {
                    AppCompatEditText appCompatEditText = profileQuestionnaireFragment.getOtherInput();
                    // Falls back to an empty string when the input view or its text is null, and
                    // an empty string then counts as blank.
                    String text = "";
                    if (appCompatEditText != null) {
                        Editable text2 = appCompatEditText.getText();
                        if (text2 != null) {
                            String string = text2.toString();
                            if (string != null) {
                                String string2 = StringsKt.trim(string).toString();
                                if (string2 != null) {
                                    text = string2;
                                }
                            }
                        }
                    }
                    // The text is stored even when it is blank, before the check that may end the
                    // click.
                    profileQuestionnaireFragment.setOtherText(text);
                    // Trimming already turns "   " into "", and isBlank rejects it, so the click
                    // returns without submitting.
                    if (StringsKt.isBlank(text)) {
                        return;
                    }
                }
                // An empty selection never submits; "OTHER" with "cycling" typed in passes both
                // checks and reaches submitAnswer.
                if (!set.isEmpty()) {
                    profileQuestionnaireFragment.submitAnswer();
                    break;
                }
                break;
        }
    }
}
