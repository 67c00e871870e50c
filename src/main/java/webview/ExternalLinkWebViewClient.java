/*
 * Sends every page load with a non-null URL out of the WebView. When a page starts, an ACTION_VIEW
 * intent for the URL is started from the stored WebView's context, and any failure is logged. The
 * superclass callback then still runs.
 */
package webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.support.AppUtils2;
import app.support.Logger2;

public final class ExternalLinkWebViewClient extends WebViewClient {
    
    public final WebView webView;
        
    public ExternalLinkWebViewClient(WebView webView) {
        super();
        this.webView = webView;
    }
    
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The stored WebView is used here, not the view argument, both for the context and for the
        // super call.
        WebView webView = this.webView;
    
        if (url != null) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // Exceptions from parsing or from starting the activity are caught and logged, so
                // the callback always goes on to the super call.
                webView.getContext().startActivity(intent);
            } catch (Throwable t) {
                Logger2.log(AppUtils2.getApp().getLogger(), "Failed to parse external url", t, new Object[0], 2);
            }
        }
        super.onPageStarted(webView, url, favicon);
    }
}
