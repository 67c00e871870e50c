/*
 * Registers analytics bindings as untagged singletons: the analytics manager, metrics logger,
 * analytics service, FirebaseProvider and FirebaseServiceAdapter. Each binding pairs a Kotlin
 * class key with a factory that the resolver calls later. The provider and adapter factories
 * resolve their own dependencies when they run, so FirebaseServiceAdapter needs FirebaseProvider,
 * which in turn needs ContentCatalog to be resolvable.
 */
package app.di2;

import app.di.DependencyAssembly;
import definition.BindingKind;
import binding.BindingRegistrar;
import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import metrics.AnalyticsManager;
import metrics.AnalyticsService;
import metrics.provider.FirebaseProvider;
import analytics.firebase.FirebaseServiceAdapter;

public final class ContentModule implements DependencyAssembly {
   @Override
   public final void register(BindingRegistrar registrar) {
      Intrinsics.checkNotNullParameter(registrar, "registrar");
      // When this factory runs, it collects every AnalyticsTracker binding and builds the manager
      // from them.
      registrar.bind(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), BindingKind.SINGLETON, Unit.INSTANCE, ContentRecipesFactory.instance);
      registrar.bind(Reflection.getOrCreateKotlinClass(metrics.MetricsLogger.class), BindingKind.SINGLETON, Unit.INSTANCE, MetricsLoggerFactory.instance);
      int referenceId = AnalyticsServiceRef.ID;
      registrar.bind(Reflection.getOrCreateKotlinClass(AnalyticsService.class), BindingKind.SINGLETON, Unit.INSTANCE, new ProviderFactory());
      ContentManagerAdapterCtor contentManagerCtor = ContentManagerAdapterCtor.instance;
      // The factory resolves ContentCatalog and hands it to the ContentManagerAdapterCtor
      // reference.
      registrar.bind(Reflection.getOrCreateKotlinClass(FirebaseProvider.class), BindingKind.SINGLETON, Unit.INSTANCE, new ProviderFactoryWithContentManager());
      FirebaseProviderCtor firebaseProviderCtor = FirebaseProviderCtor.instance;
      // The factory resolves the FirebaseProvider bound just above, so the adapter wraps that
      // provider.
      registrar.bind(Reflection.getOrCreateKotlinClass(FirebaseServiceAdapter.class), BindingKind.SINGLETON, Unit.INSTANCE, new ProviderFactoryWithFirebase());
   }

   @Override
   public final void resolve(ComponentResolver resolver) {
      // Resolution needs no step here beyond the argument check.
      Intrinsics.checkNotNullParameter(resolver, "resolver");
   }

   /**
    * Function reference that constructs a new AnalyticsService with no arguments. ID is the
    * constant 0.
    */
   public static final class AnalyticsServiceRef extends FunctionReferenceImpl implements Function0 {
      public static final int ID = 0;

      public AnalyticsServiceRef() {
         super(0, AnalyticsService.class, "<init>", "<init>()V", 0);
      }

      @Override
      public final AnalyticsService invoke() {
         return new AnalyticsService();
      }
   }
}
