/*
 * Inflates dialog_share without a parent and pairs its root LinearLayout with the ll_share_items
 * child, so callers reach both through fields. inflate throws a NullPointerException naming that
 * id when the child is absent.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of dialog_share.xml used by the code.
 */
public final class DialogShareBinding implements ViewBinding {
    public final LinearLayout root;

    public final LinearLayout llShareItems;

    public DialogShareBinding(LinearLayout root, LinearLayout llShareItems) {
        this.root = root;
        this.llShareItems = llShareItems;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_share, null, false);
        LinearLayout llShareItems = ViewBindings.findChildViewById(rootView, R.id.ll_share_items);
        if (llShareItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_share_items));
        }
        // The root is cast to LinearLayout, so the layout's top element must be one or a
        // ClassCastException follows.
        return new DialogShareBinding((LinearLayout) rootView, llShareItems);
    }
}
