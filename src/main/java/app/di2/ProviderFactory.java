/*
 * Binding factory for AnalyticsService. It uses neither the resolver nor the parameters and
 * returns a new instance on each call; ContentModule registers it as a singleton.
 */
package app.di2;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import metrics.AnalyticsService;

public final class ProviderFactory extends Lambda implements Function2 {
   public ProviderFactory() {
      super(2);
   }

   public final AnalyticsService invoke(ComponentResolver resolver, ParametersHolder parameters) {
      // Both arguments must still be non-null even though neither is used.
      Intrinsics.checkNotNullParameter(resolver, "$this$null");
      Intrinsics.checkNotNullParameter(parameters, "it");
      int referenceId = ContentModule.AnalyticsServiceRef.ID;
      return new AnalyticsService();
   }

   @Override
   public Object invoke(Object resolver, Object parameters) {
      return this.invoke((ComponentResolver) resolver, (ParametersHolder) parameters);
   }
}
