/*
 * Two-argument function reference that builds a RequestSigner from a LocalStorage and a
 * NamedValues value. ProviderFactory resolves those two dependencies and passes them here in that
 * order, so the first argument must be the storage and the second the named values.
 */
package app.core.modules;

import app.auth.RequestSigner;

import app.content.coroutines.NamedValues;

import app.localstorage.LocalStorage;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ContentTagProviderFactory extends FunctionReferenceImpl implements Function2 {
    public static final ContentTagProviderFactory INSTANCE = new ContentTagProviderFactory();

    public ContentTagProviderFactory() {
        // The arity of 2 and the constructor reference are metadata for Kotlin reflection; the
        // construction itself happens in invoke.
        super(2, RequestSigner.class, "<init>", "<init>(Lcom/allevan/core/localstorage/LocalStorage;Lcom/allevan/core/content/manager/CurrentProjectTagProvider;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        LocalStorage localStorage = (LocalStorage) obj;
        NamedValues currentProjectTagProvider = (NamedValues) obj2;
        Intrinsics.checkNotNullParameter(localStorage, "p0");
        Intrinsics.checkNotNullParameter(currentProjectTagProvider, "p1");
        return new RequestSigner(localStorage, currentProjectTagProvider);
    }
}
