/*
 * A provider function for the container. Given the resolver, it looks up AnalyticsManager under
 * the Unit qualifier with empty parameters, unwraps the result and returns it as a MetricsLogger.
 */
package app.di2;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import metrics.AnalyticsManager;
import metrics.MetricsLogger;

/**
 * MetricsLogger is the AnalyticsManager singleton under the name event senders look it up by.
 */
public final class MetricsLoggerFactory extends Lambda<MetricsLogger> implements Function2<ComponentResolver, ParametersHolder, MetricsLogger> {
   public static final MetricsLoggerFactory instance = new MetricsLoggerFactory();

   public MetricsLoggerFactory() {
      // The arity of 2 passed to Lambda matches the two Function2 arguments.
      super(2);
   }

   @Override
   public final MetricsLogger invoke(ComponentResolver resolver, ParametersHolder parameters) {
      // A null resolver throws before any lookup; the parameters argument is never used.
      Intrinsics.checkNotNullParameter(resolver, "$this$null");
      return (MetricsLogger) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
   }
}
