/*
 * Starts downloads that a WebView in a BaseWebViewFragment asks for. A data: URL is rejected, and
 * any other URL is handed with its MIME type to DownloadFileLambda, which is launched as a
 * coroutine in the fragment's scope. Every exception thrown here, including a null URL or MIME
 * type, is logged instead of being passed on.
 */
package webview;

import android.webkit.DownloadListener;

import app.support.AppUtils2;
import app.support.Logger2;
import app.support.ViewBindingHelper;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import messages.MessageBuilder;

import injection.DiHelper;

public final class DownloadStarter implements DownloadListener {
    
    public final BaseWebViewFragment owner;
        
    public DownloadStarter(BaseWebViewFragment owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        BaseWebViewFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String str = url;
    
        try {
            Intrinsics.checkNotNull(str);
            // The match is case-sensitive because ignoreCase is false, so "data:x" is rejected
            // here, but "DATA:x" goes on to the download.
            if (StringsKt.startsWith(str, "data:", false)) {
                throw new IllegalArgumentException("\"data:\" URI are not supported for download".toString());
            }
            Intrinsics.checkNotNull(mimetype);
            // The download runs in the launched coroutine, so failures inside it are not caught by
            // this try block.
            DiHelper.launch(ViewBindingHelper.getScope(this$0), null, 0, new DownloadFileLambda(this$0, str, mimetype, null), 3);
        } catch (Throwable t) {
            // If the URL was null, the message carries that null.
            Logger2.log(AppUtils2.getApp().getLogger(), MessageBuilder.build("Couldn't download ", str), t, new Object[0], 2);
        }
    }
}
