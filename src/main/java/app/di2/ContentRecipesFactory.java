/*
 * Builds an AnalyticsManagerImpl from all registered analytics trackers. It filters the resolver's
 * bindings with a TypeKeyMatcher for AnalyticsTracker and resolves each match by its own type and
 * tag with empty parameters. The resulting list goes to the manager together with a coroutine
 * scope on the Default dispatcher.
 */
package app.di2;

import di.binding.BindingEntry;
import binding.ParametersHolder;
import resolution.ComponentResolver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import metrics.AnalyticsManagerImpl;
import analytics.firebase.AnalyticsTracker;

import injection.DiHelper;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ContentRecipesFactory extends Lambda implements Function2 {
   public static final ContentRecipesFactory instance = new ContentRecipesFactory();

   public ContentRecipesFactory() {
      super(2);
   }

   public final AnalyticsManagerImpl invoke(ComponentResolver resolver, ParametersHolder parameters) {
      Intrinsics.checkNotNullParameter(resolver, "$this$bindSingleton");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // A binding is kept when the matcher accepts its type, so trackers registered under
      // different tags are all found.
      Iterable bindings = resolver.findBindings(new TypeKeyMatcher(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class)));
      Collection trackers = new ArrayList();
      Iterator iterator = bindings.iterator();

      while (iterator.hasNext()) {
         BindingEntry entry = (BindingEntry) iterator.next();
         // Resolving with entry.tag keeps tagged bindings apart, and each resolved value goes
         // through requireInstance before the cast.
         trackers.add((AnalyticsTracker) DiHelper.requireInstance(resolver.resolveInstance(entry.type, entry.tag, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))));
      }

      // With no tracker bindings the manager gets an empty list. Each call of this factory creates
      // a new scope.
      return new AnalyticsManagerImpl((List) trackers, CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
   }

   @Override
   public Object invoke(Object resolver, Object parameters) {
      return this.invoke((ComponentResolver) resolver, (ParametersHolder) parameters);
   }
}
