/*
 * Inflates the web view layout without a parent and binds the FrameLayout root, the dim view, the
 * swipe layout, the card container and the WebView, all of them required. It also binds a
 * ProgressBar that may be absent. The private required helper does the shared lookup-or-throw, so
 * inflate reads as a list of ids. The progress bar skips that helper and may end up null.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;
import com.brarimex.lifescript.ui.view.SwipeDismissLayout;

/**
 * Binding for R.layout.activity_webview: a dimmed backdrop and a swipe-to-close card holding the web
 * view.
 */
public final class ActivityWebviewBinding implements ViewBinding {
    public final FrameLayout root;

    public final View viewDim;

    public final SwipeDismissLayout swipe;

    public final FrameLayout cardRoot;

    public final WebView webView;

    /** Optional: null while activity_webview has no R.id.progressBar. */
    @Nullable
    public final ProgressBar progressBar;

    public ActivityWebviewBinding(FrameLayout root, View viewDim, SwipeDismissLayout swipe, FrameLayout cardRoot, WebView webView, @Nullable ProgressBar progressBar) {
        this.root = root;
        this.viewDim = viewDim;
        this.swipe = swipe;
        this.cardRoot = cardRoot;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityWebviewBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_webview, null, false);
        // Required lookups go through findChildViewById, which searches below the root only. The
        // first missing id throws, and the remaining ids are not checked.
        View viewDim = required(rootView, R.id.view_dim);
        SwipeDismissLayout swipe = required(rootView, R.id.swipe_layout);
        FrameLayout cardRoot = required(rootView, R.id.card_root);
        WebView webView = required(rootView, R.id.webView);
        // The progress bar uses plain findViewById, which returns null instead of throwing and
        // also checks the root view itself.
        return new ActivityWebviewBinding((FrameLayout) rootView, viewDim, swipe, cardRoot, webView,
                rootView.findViewById(R.id.progressBar));
    }

    /**
     * The generic result lets each caller assign it without a cast in source. Because of type
     * erasure, the type check happens at the caller's assignment, so a wrong view class throws
     * ClassCastException there.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
