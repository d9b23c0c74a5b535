/*
 * Inflates dialog_share_picker and holds its root ConstraintLayout, a close image and three
 * LinearLayout rows: llRedBook, llAlbum and llMore. The static inflate method inflates without a
 * parent, finds each child under that root, throws on the first missing id, and builds the object.
 * The rows are typed LinearLayout, so the XML must use that class or a subclass for each of them.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of dialog_share_picker.xml used by the code.
 */
public final class DialogSharePickerBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final AppCompatImageView ivClose;

    public final LinearLayout llRedBook;

    public final LinearLayout llAlbum;

    public final LinearLayout llMore;

    public DialogSharePickerBinding(ConstraintLayout root, AppCompatImageView ivClose, LinearLayout llRedBook, LinearLayout llAlbum, LinearLayout llMore) {
        this.root = root;
        this.ivClose = ivClose;
        this.llRedBook = llRedBook;
        this.llAlbum = llAlbum;
        this.llMore = llMore;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The lookups run iv_close, ll_red_book, ll_album, then ll_more. If ll_album and ll_more are
     * both absent, only ll_album is reported. iv_close is also used in other dialogs, but each
     * search runs only under this inflated root, so those ids do not clash.
     */
    public static DialogSharePickerBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_share_picker, null, false);
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_close));
        }
        LinearLayout llRedBook = ViewBindings.findChildViewById(rootView, R.id.ll_red_book);
        if (llRedBook == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_red_book));
        }
        LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, R.id.ll_album);
        if (llAlbum == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_album));
        }
        LinearLayout llMore = ViewBindings.findChildViewById(rootView, R.id.ll_more);
        if (llMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ll_more));
        }
        // The root must be a ConstraintLayout, or the cast throws ClassCastException after every
        // child has already been found.
        return new DialogSharePickerBinding((ConstraintLayout) rootView, ivClose, llRedBook, llAlbum, llMore);
    }
}
