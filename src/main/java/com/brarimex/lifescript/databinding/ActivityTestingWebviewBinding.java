/*
 * Inflates activity_testing_webview into a ConstraintLayout root and finds a back image, a title
 * text view and a WebView. If any of them is missing, it throws NullPointerException with the
 * resource name of the first absent one.
 */
package com.brarimex.lifescript.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarimex.lifescript.R;

/**
 * Views of activity_testing_webview.xml used by the code.
 */
public final class ActivityTestingWebviewBinding implements ViewBinding {
    /**
     * Public alongside getRoot, which returns the same object typed only as View.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView ivBack;

    public final AppCompatTextView tvTitle;

    public final WebView webView;

    public ActivityTestingWebviewBinding(ConstraintLayout root, AppCompatImageView ivBack, AppCompatTextView tvTitle, WebView webView) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityTestingWebviewBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root is unattached and its layout_ attributes give no
        // layout params.
        View rootView = inflater.inflate(R.layout.activity_testing_webview, null, false);
        AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, R.id.iv_back);
        if (ivBack == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_back));
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        // This ID is camel case, unlike the snake_case IDs above, so it must match the layout's
        // android:id exactly as written.
        WebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.webView));
        }
        // Fails with ClassCastException if the layout root is not a ConstraintLayout.
        return new ActivityTestingWebviewBinding((ConstraintLayout) rootView, ivBack, tvTitle, webView);
    }
}
