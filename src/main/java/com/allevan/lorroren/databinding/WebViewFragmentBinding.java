/*
 * Binds the web view screen's layout. inflate creates it and hands the root to bind, which looks
 * up the web view and its progress bar by id and throws when either is missing. getRoot gives the
 * FrameLayout that holds both.
 */
package com.allevan.lorroren.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allevan.lorroren.webview.ui.SafeWebView;
import com.leap.punkrockbowling.R;

/**
 * View binding of layout/web_view_fragment (the web view screens).
 */
public final class WebViewFragmentBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final SafeWebView webView;
    public final ContentLoadingProgressBar progress;

    private WebViewFragmentBinding(FrameLayout rootView, SafeWebView webView, ContentLoadingProgressBar progress) {
        this.rootView = rootView;
        this.webView = webView;
        this.progress = progress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing parent while not attaching lets its layout parameters apply to the root; with
     * attachToParent true, parent must be non-null because addView is called on it.
     */
    public static WebViewFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web_view_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebViewFragmentBinding bind(View rootView) {
        SafeWebView webView = ViewBindings.findChildViewById(rootView, R.id.webView);
        ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, R.id.progress);
        if (webView == null || progress == null) {
            throw new NullPointerException("Missing required view in web_view_fragment");
        }
        // The root is cast to FrameLayout, so a layout whose root is another type fails here.
        return new WebViewFragmentBinding((FrameLayout) rootView, webView, progress);
    }
}
