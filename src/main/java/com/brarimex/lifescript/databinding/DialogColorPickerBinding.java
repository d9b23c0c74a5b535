/*
 * Binds dialog_color_picker: a ConstraintLayout root with a confirm button, a close icon and a
 * RecyclerView. The inflate overloads create the layout and hand it to bind. bind resolves the
 * three children in order and either returns an immutable holder or throws naming the first id
 * that could not be found.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.brarimex.lifescript.R;

/**
 * View binding for dialog_color_picker.xml; holds the views the code uses.
 */
public final class DialogColorPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnConfirm;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RecyclerView rvColorPicker;

    public DialogColorPickerBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnConfirm, @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvColorPicker) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.rvColorPicker = rvColorPicker;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when a parent is given, so the parent only shapes the layout
        // params; attaching is a separate step.
        View root = inflater.inflate(R.layout.dialog_color_picker, parent, false);
        if (attachToParent) {
            // parent must be non-null here, as addView is called on it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorPickerBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id set to the view that failed. With rv_color_picker missing, the message
        // names rv_color_picker, since btn_confirm and iv_close were already found.
        missingId: {
            id = R.id.btn_confirm;
            AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_color_picker;
            RecyclerView rvColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (rvColorPicker == null) {
                break missingId;
            }

            // Only reached when all three lookups succeed; the root must be a ConstraintLayout for
            // the cast.
            return new DialogColorPickerBinding((ConstraintLayout) rootView, btnConfirm, ivClose, rvColorPicker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
