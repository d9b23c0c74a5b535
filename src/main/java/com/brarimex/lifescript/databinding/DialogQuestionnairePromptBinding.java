package com.brarimex.lifescript.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and one text view. The caller passes both in.
 */
public final class DialogQuestionnairePromptBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView textView;

    public DialogQuestionnairePromptBinding(ConstraintLayout root,
                                             AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
