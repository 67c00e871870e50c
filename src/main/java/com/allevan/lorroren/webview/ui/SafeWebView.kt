package com.allevan.lorroren.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

internal class SafeWebView : WebView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Upgrades plain HTTP URLs to HTTPS before loading.
    override fun loadUrl(url: String) {
        // Replaces every occurrence, case-sensitively, so an uppercase "HTTP:" scheme stays
        // unchanged.
        super.loadUrl(url.replace("http:", "https:"))
    }
}
