/*
 * Wraps an already inflated ConstraintLayout as a binding. ActivityAiChatBinding builds one around
 * its header view, and getRoot returns that layout.
 */
package com.brarimex.lifescript.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdapterItemUserMessageOnlyBinding implements ViewBinding {
    public final ConstraintLayout root;

    public AdapterItemUserMessageOnlyBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
