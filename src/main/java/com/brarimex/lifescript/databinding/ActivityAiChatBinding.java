/*
 * Inflates the AI chat activity layout and resolves its twelve required child views into public
 * final fields, with the inflated root kept as a LinearLayoutCompat. The static inflate method is
 * the only path here that guarantees every field is non-null. It looks the views up one by one,
 * stops at the first one absent, and reports that view's resource name in a NullPointerException.
 * The userMessageHeader view is not stored raw but wrapped in an
 * AdapterItemUserMessageOnlyBinding.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

public final class ActivityAiChatBinding implements ViewBinding {
    /**
     * Returned by getRoot; inflate casts the inflated layout root to this type, so a different
     * root class in the XML makes inflate throw ClassCastException.
     */
    public final LinearLayoutCompat root;

    public final LinearLayoutCompat inputBar;

    public final LinearLayoutCompat quotePreview;

    public final RecyclerView recyclerView;

    /**
     * Nested binding around the ConstraintLayout found under the userMessageHeader ID; its getRoot
     * reaches that view.
     */
    public final AdapterItemUserMessageOnlyBinding userMessageHeader;

    public final AppCompatEditText inputEdit;

    public final AppCompatImageView ivClose;

    public final AppCompatImageView ivRecording;

    public final AppCompatImageView btnInputMode;

    public final AppCompatTextView btnSend;

    public final AppCompatTextView btnVoice;

    public final AppCompatTextView tvQuoteText;

    public final FrameLayout ivQuoteClose;

    /**
     * Stores the views exactly as passed, with no checks; code that builds an instance directly
     * must supply non-null views itself.
     */
    public ActivityAiChatBinding(LinearLayoutCompat root, AppCompatImageView btnInputMode,
                                  AppCompatTextView btnSend, AppCompatTextView btnVoice,
                                  LinearLayoutCompat inputBar, AppCompatEditText inputEdit,
                                  AppCompatImageView ivClose, FrameLayout ivQuoteClose,
                                  AppCompatImageView ivRecording, LinearLayoutCompat quotePreview,
                                  RecyclerView recyclerView, AppCompatTextView tvQuoteText,
                                  AdapterItemUserMessageOnlyBinding userMessageHeader) {
        this.root = root;
        this.btnInputMode = btnInputMode;
        this.btnSend = btnSend;
        this.btnVoice = btnVoice;
        this.inputBar = inputBar;
        this.inputEdit = inputEdit;
        this.ivClose = ivClose;
        this.ivQuoteClose = ivQuoteClose;
        this.ivRecording = ivRecording;
        this.quotePreview = quotePreview;
        this.recyclerView = recyclerView;
        this.tvQuoteText = tvQuoteText;
        this.userMessageHeader = userMessageHeader;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Passes a null parent with attachToParent false, so the root comes back detached and without
     * parent layout params; the caller attaches it, for example through
     * setContentView(binding.getRoot()).
     */
    public static ActivityAiChatBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_ai_chat, null, false);
        // id is reassigned before every lookup, so when a lookup fails it still holds that view's
        // ID. Lookups run in a fixed order, so with btnSend and recyclerView both absent the error
        // names btnSend, the earlier one.
        int id = R.id.btnInputMode;
        AppCompatImageView btnInputMode = ViewBindings.findChildViewById(rootView, id);
        if (btnInputMode != null) {
            id = R.id.btnSend;
            AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend != null) {
                id = R.id.btnVoice;
                AppCompatTextView btnVoice = ViewBindings.findChildViewById(rootView, id);
                if (btnVoice != null) {
                    id = R.id.inputBar;
                    LinearLayoutCompat inputBar = ViewBindings.findChildViewById(rootView, id);
                    if (inputBar != null) {
                        id = R.id.inputEdit;
                        AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
                        if (inputEdit != null) {
                            id = R.id.iv_close;
                            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                            if (ivClose != null) {
                                id = R.id.ivQuoteClose;
                                FrameLayout ivQuoteClose = ViewBindings.findChildViewById(rootView, id);
                                if (ivQuoteClose != null) {
                                    id = R.id.iv_recording;
                                    AppCompatImageView ivRecording = ViewBindings.findChildViewById(rootView, id);
                                    if (ivRecording != null) {
                                        id = R.id.quotePreview;
                                        LinearLayoutCompat quotePreview = ViewBindings.findChildViewById(rootView, id);
                                        if (quotePreview != null) {
                                            id = R.id.recyclerView;
                                            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                                            if (recyclerView != null) {
                                                id = R.id.tvQuoteText;
                                                AppCompatTextView tvQuoteText = ViewBindings.findChildViewById(rootView, id);
                                                if (tvQuoteText != null) {
                                                    id = R.id.userMessageHeader;
                                                    // Fetched as a plain View, then cast to
                                                    // ConstraintLayout for the nested binding; a
                                                    // different view type under this ID throws
                                                    // ClassCastException instead of the missing-view
                                                    // error.
                                                    View userMessageHeader = ViewBindings.findChildViewById(rootView, id);
                                                    if (userMessageHeader != null) {
                                                        AdapterItemUserMessageOnlyBinding _userMessageHeader = new AdapterItemUserMessageOnlyBinding((ConstraintLayout) userMessageHeader);
                                                        return new ActivityAiChatBinding((LinearLayoutCompat) rootView, btnInputMode,
                                                                btnSend, btnVoice,
                                                                inputBar, inputEdit,
                                                                ivClose, ivQuoteClose,
                                                                ivRecording, quotePreview,
                                                                recyclerView, tvQuoteText,
                                                                _userMessageHeader);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName maps the numeric id to a
        // package:type/entry string, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
