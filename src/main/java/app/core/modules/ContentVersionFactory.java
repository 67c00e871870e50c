/*
 * Three-argument function reference that null-checks a Context, a ContentCatalog and an
 * AppReviewSettings and constructs a ContentSync from them. ContentVersionBinding is its caller
 * and supplies the arguments in exactly this order. The result is what the ContentVersion binding
 * returns.
 */
package app.core.modules;

import android.content.Context;

import app.content.coroutines.ContentCatalog;
import app.content3.ContentSync;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import nl.AppReviewSettings;

public final class ContentVersionFactory extends FunctionReferenceImpl implements Function3 {
    public static final ContentVersionFactory INSTANCE = new ContentVersionFactory();

    public ContentVersionFactory() {
        super(3, ContentSync.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/content/manager/ContentManager;Lcom/allevan/toolkit/versionprovider/BuildConfigProvider;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // These casts are unchecked, so an argument of the wrong type throws ClassCastException
        // here, before any null check runs.
        Context context = (Context) obj;
        ContentCatalog contentManager = (ContentCatalog) obj2;
        AppReviewSettings buildConfigProvider = (AppReviewSettings) obj3;
        Intrinsics.checkNotNullParameter(context, "p0");
        Intrinsics.checkNotNullParameter(contentManager, "p1");
        Intrinsics.checkNotNullParameter(buildConfigProvider, "p2");
        return new ContentSync(context, contentManager, buildConfigProvider);
    }
}
