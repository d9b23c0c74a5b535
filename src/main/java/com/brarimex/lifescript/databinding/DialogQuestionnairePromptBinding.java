/*
 * Inflates the questionnaire prompt dialog layout and binds its tv_confirm text view. It throws a
 * NullPointerException naming that ID if the view is absent, and casts the root to
 * ConstraintLayout.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Prompt that leads to the goal questionnaire: the root and its confirm button.
 */
public final class DialogQuestionnairePromptBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView tvConfirm;

    public DialogQuestionnairePromptBinding(ConstraintLayout root, AppCompatTextView tvConfirm) {
        this.root = root;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * R.id.tv_confirm is the same ID DialogCommonConfirmBinding uses. The lookup is scoped to this
     * rootView, so the two layouts do not clash. The root returns detached, with a null parent,
     * for the caller to set as dialog content.
     */
    public static DialogQuestionnairePromptBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_questionnaire_prompt, null, false);
        AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        return new DialogQuestionnairePromptBinding((ConstraintLayout) rootView, tvConfirm);
    }
}
