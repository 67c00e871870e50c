/*
 * Binding factory for FirebaseServiceAdapter. It resolves the untagged FirebaseProvider with empty
 * parameters and passes it to FirebaseProviderCtor, which wraps it in a new adapter.
 */
package app.di2;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import metrics.provider.FirebaseProvider;
import analytics.firebase.FirebaseServiceAdapter;

import injection.DiHelper;

public final class ProviderFactoryWithFirebase extends Lambda implements Function2 {
   public ProviderFactoryWithFirebase() {
      super(2);
   }

   public final FirebaseServiceAdapter invoke(ComponentResolver resolver, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(resolver, "$this$null");
      Intrinsics.checkNotNullParameter(parameters, "it");
      FirebaseProviderCtor constructor = FirebaseProviderCtor.instance;
      // Resolving FirebaseProvider here runs its own factory, so ContentCatalog must also be
      // resolvable. The cast holds because FirebaseProviderCtor returns a new
      // FirebaseServiceAdapter.
      return (FirebaseServiceAdapter) constructor.invoke(DiHelper.requireInstance(resolver.resolveInstance(Reflection.getOrCreateKotlinClass(FirebaseProvider.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
   }

   @Override
   public Object invoke(Object resolver, Object parameters) {
      return this.invoke((ComponentResolver) resolver, (ParametersHolder) parameters);
   }
}
