/*
 * Inflates dialog_prompt and keeps its root ConstraintLayout and three text views as public final
 * fields. The static inflate method is the way in: it inflates the layout with no parent, looks up
 * each child by id, throws on the first one that is missing, and passes all four views to the
 * constructor. getRoot then returns that same root.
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
 * Views of dialog_prompt.xml used by the code.
 */
public final class DialogPromptBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvContent;

    public final AppCompatTextView tvConfirm;

    public DialogPromptBinding(ConstraintLayout root, AppCompatTextView tvTitle, AppCompatTextView tvContent, AppCompatTextView tvConfirm) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * A null parent means the root's layout_ attributes are not turned into LayoutParams, so
     * whatever hosts the dialog sets its size. The lookups run tv_title, tv_content, then
     * tv_confirm, and only the first missing id is named in the exception.
     */
    public static DialogPromptBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_prompt, null, false);
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
        if (tvContent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_content));
        }
        AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
        if (tvConfirm == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_confirm));
        }
        return new DialogPromptBinding((ConstraintLayout) rootView, tvTitle, tvContent, tvConfirm);
    }
}
