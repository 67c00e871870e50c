/*
 * Turns a back-key press into WebView history navigation. The event is consumed only when the
 * WebView actually goes back.
 */
package webview;

import android.view.KeyEvent;
import android.view.View;

import com.allevan.lorroren.webview.ui.SafeWebView;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewBackKeyListener implements View.OnKeyListener {

    public final SafeWebView webView;

    public WebViewBackKeyListener(SafeWebView webView) {
        this.webView = webView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        SafeWebView safeWebView = this.webView;
        // This checks that the captured SafeWebView is not null.
        Intrinsics.checkNotNullParameter(safeWebView, "$this_apply");

        // 4 is the back key, action 1 is key up
        if (keyCode != 4) {
            return false;
        }
        // A key-down returns false, so only the release navigates. With no history the result is
        // also false, which lets the back press reach other handlers.
        if (event.getAction() != 1 || !safeWebView.canGoBack()) {
            return false;
        }
        safeWebView.goBack();
        return true;
    }
}
