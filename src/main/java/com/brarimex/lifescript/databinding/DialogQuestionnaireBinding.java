/*
 * Inflates dialog_questionnaire and holds its root ConstraintLayout, a close image, skip and
 * submit text views, a NestedScrollView and the LinearLayout llQuestions. The static inflate
 * method builds the whole object in one pass. It inflates without a parent, resolves each child
 * under the root in field order, and throws NullPointerException naming the first id it cannot
 * find. getRoot exposes the root, typed as View, so a caller can hand it to a dialog.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of dialog_questionnaire.xml used by the code.
 */
public final class DialogQuestionnaireBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final AppCompatTextView tvSkip;

    public final NestedScrollView scrollView;

    public final LinearLayout llQuestions;

    public final AppCompatTextView tvSubmit;

    public DialogQuestionnaireBinding(ConstraintLayout root, AppCompatImageView ivClose, AppCompatTextView tvSkip, NestedScrollView scrollView, LinearLayout llQuestions, AppCompatTextView tvSubmit) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvSkip = tvSkip;
        this.scrollView = scrollView;
        this.llQuestions = llQuestions;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Each findChildViewById result is assigned to the field's declared type. If the XML puts
     * another widget class under that id, the assignment throws ClassCastException before the null
     * check is reached. A null result means the id is absent below the root. The message then
     * carries the full name from getResourceName, ending in id/iv_close for the first lookup, and
     * the ids after it are not checked.
     */
    public static DialogQuestionnaireBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the root's layout_ attributes have no parent to build
        // LayoutParams from and are dropped.
        View rootView = inflater.inflate(R.layout.dialog_questionnaire, null, false);
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        AppCompatTextView tvSkip = ViewBindings.findChildViewById(rootView, R.id.tv_skip);
        if (tvSkip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_skip));
        }
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scroll_view);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.scroll_view));
        }
        LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, R.id.ll_questions);
        if (llQuestions == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_questions));
        }
        AppCompatTextView tvSubmit = ViewBindings.findChildViewById(rootView, R.id.tv_submit);
        if (tvSubmit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_submit));
        }
        // The root is cast to ConstraintLayout, so the layout's top element must be one, otherwise
        // this throws ClassCastException.
        return new DialogQuestionnaireBinding((ConstraintLayout) rootView, ivClose, tvSkip, scrollView, llQuestions, tvSubmit);
    }
}
