/*
 * Handles the submit button for a questionnaire text answer: it reads the text field, checks it
 * and passes the question code and answer to the dialog's submitAndNext. The constructor called
 * sets the mode. With arguments ordered (input, question, dialog) the mode is 1; with (input,
 * dialog, question) it is 0. The two modes check the text in different ways.
 */
package com.brarimex.lifescript.ui.dialog;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.brarimex.data.network.response.model.QuestionnaireQuestion;
import com.brarimex.lifescript.R;

import kotlin.text.StringsKt;

public final class AnswerSubmitClickListener implements View.OnClickListener {

    public final QuestionnaireQuestion question;
    public final AppCompatEditText input;
    public final QuestionnaireBottomDialog dialog;
    public final int mode;

    public AnswerSubmitClickListener(AppCompatEditText appCompatEditText, QuestionnaireQuestion questionnaireQuestion, QuestionnaireBottomDialog questionnaireBottomDialog) {
        this.mode = 1;
        this.input = appCompatEditText;
        this.question = questionnaireQuestion;
        this.dialog = questionnaireBottomDialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 trims the text and rejects it if nothing is left. Other modes keep the raw text
        // and reject it only when the question is required and the text has length zero. For input
        // "  ", mode 0 shows a toast and returns, while mode 1 submits "  " as it is.
        switch (this.mode) {
            case 0:
                Editable text = this.input.getText();
                // A null Editable counts as an empty answer, so it goes down the same toast path
                // as blank text.
                String trim = text != null ? StringsKt.trim(text.toString()).toString() : "";
                if (trim.isEmpty()) {
                    // The duration 0 is Toast.LENGTH_SHORT. Returning here keeps the dialog on the
                    // same question.
                    Toast.makeText(this.dialog.getContext(), "请输入你的想法", 0).show();
                    return;
                } else {
                    Log.d("QuestionnaireBottomDialog", "createSingleChoiceView(), question=" + this.question.getQuestionCode() + ", value=" + trim);
                    this.dialog.submitAndNext(this.question.getQuestionCode(), trim);
                    return;
                }
            default:
                AppCompatEditText appCompatEditText = this.input;
                Editable text2 = appCompatEditText.getText();
                // A null Editable becomes "" on the next lines, so the length check below never
                // sees null.
                String valueOf = text2 != null ? text2.toString() : null;
                if (valueOf == null) {
                    valueOf = "";
                }
                QuestionnaireQuestion questionnaireQuestion = this.question;
                if (questionnaireQuestion.isRequired() && valueOf.length() == 0) {
                    // The message is a formatted resource with the question's own text put into
                    // it.
                    Toast.makeText(this.dialog.getContext(), this.dialog.getContext().getString(R.string.please_answer_required_question, questionnaireQuestion.getQuestionText()), 0).show();
                    return;
                } else {
                    Log.d("QuestionnaireBottomDialog", "createTextInputView(), submit question=" + questionnaireQuestion.getQuestionCode() + ", answer=" + valueOf);
                    this.dialog.submitAndNext(questionnaireQuestion.getQuestionCode(), valueOf);
                    return;
                }
        }
    }

    public AnswerSubmitClickListener(AppCompatEditText input, QuestionnaireBottomDialog dialog, QuestionnaireQuestion question) {
        this.mode = 0;
        this.input = input;
        this.dialog = dialog;
        this.question = question;
    }
}
