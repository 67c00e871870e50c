/*
 * Function reference object that builds a FirebaseProvider from a ContentCatalog.
 * ProviderFactoryWithContentManager calls its shared instance with the catalog it resolves.
 */
package app.di2;

import app.content.coroutines.ContentCatalog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import metrics.provider.FirebaseProvider;

public final class ContentManagerAdapterCtor extends FunctionReferenceImpl implements Function1 {
   public static final ContentManagerAdapterCtor instance = new ContentManagerAdapterCtor();

   public ContentManagerAdapterCtor() {
      super(1, FirebaseProvider.class, "<init>", "<init>(Lcom/allevan/core/content/manager/ContentManager;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      // An argument that is not a ContentCatalog fails the cast, and a null one fails the null
      // check before construction.
      ContentCatalog contentManager = (ContentCatalog) o;
      Intrinsics.checkNotNullParameter(contentManager, "p0");
      return new FirebaseProvider(contentManager);
   }
}
