/*
 * Binding factory for FirebaseProvider. It resolves the untagged ContentCatalog with empty
 * parameters and passes it to ContentManagerAdapterCtor, which constructs the provider.
 */
package app.di2;

import app.content.coroutines.ContentCatalog;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import metrics.provider.FirebaseProvider;

import injection.DiHelper;

public final class ProviderFactoryWithContentManager extends Lambda implements Function2 {
   public ProviderFactoryWithContentManager() {
      super(2);
   }

   public final FirebaseProvider invoke(ComponentResolver resolver, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(resolver, "$this$null");
      Intrinsics.checkNotNullParameter(parameters, "it");
      ContentManagerAdapterCtor constructor = ContentManagerAdapterCtor.instance;
      // requireInstance is applied to the resolved catalog before the call, and the reference's
      // own null check stops a null argument. The cast holds because that reference returns a new
      // FirebaseProvider.
      return (FirebaseProvider) constructor.invoke(DiHelper.requireInstance(resolver.resolveInstance(Reflection.getOrCreateKotlinClass(ContentCatalog.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
   }

   @Override
   public Object invoke(Object resolver, Object parameters) {
      return this.invoke((ComponentResolver) resolver, (ParametersHolder) parameters);
   }
}
