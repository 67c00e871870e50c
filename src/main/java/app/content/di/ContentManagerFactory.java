/*
 * Builds the ContentCatalog singleton that several other factories in this package look up. It
 * resolves a ContentProcessor, a RecipeResolver, a ContentStore, a CoreConfigurationHolder and a
 * ProjectCleaner, then hands all five to ConcreteContentManager. In ContentModule these come from
 * ContentLoaderFactory, ContentVersionFactory, ContentHistoryFactory and ContentArchiveFactory.
 * The holder has no binding there.
 */
package app.content.di;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import app.content.coroutines.ContentProcessor;
import app.content.coroutines.ContentStore;
import app.content.coroutines.ProjectCleaner;
import app.content.coroutines.RecipeResolver;

import java.util.Arrays;

import com.allevan.core.content.manager.ConcreteContentManager;
import core.recipe.CoreConfigurationHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentManagerFactory extends Lambda implements Function2 {
  public static final ContentManagerFactory INSTANCE = new ContentManagerFactory();

  public ContentManagerFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    // ContentModule registers this factory with SINGLETON kind. InitialContentFactory,
    // OtaManagerFactory, ContentSourceFactory and SingletonContentFactory all reach it by
    // resolving ContentCatalog.
    final ComponentResolver $this$bindSingleton = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
    Intrinsics.checkNotNullParameter(it, "it");
    final Object[] processorParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // The processor is resolved first, so the archive-opener, Directories and run configuration
    // lookups inside ContentLoaderFactory happen before any other dependency here.
    final ContentProcessor processor = (ContentProcessor) DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(ContentProcessor.class), qualifier, new ParametersHolder(Arrays.copyOf(processorParams, processorParams.length))));
    final Object[] recipeParams = new Object[0];
    // Within ContentModule this resolves to a ContentVersion carrying the schema number read from
    // the run configuration.
    final RecipeResolver recipeResolver = (RecipeResolver) DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(RecipeResolver.class), qualifier, new ParametersHolder(Arrays.copyOf(recipeParams, recipeParams.length))));
    final Object[] storeParams = new Object[0];
    final ContentStore store = (ContentStore) DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(ContentStore.class), qualifier, new ParametersHolder(Arrays.copyOf(storeParams, storeParams.length))));
    final Object[] holderParams = new Object[0];
    final CoreConfigurationHolder holder = (CoreConfigurationHolder) DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(CoreConfigurationHolder.class), qualifier, new ParametersHolder(Arrays.copyOf(holderParams, holderParams.length))));
    final Object[] cleanerParams = new Object[0];
    final ProjectCleaner cleaner = (ProjectCleaner) DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(ProjectCleaner.class), qualifier, new ParametersHolder(Arrays.copyOf(cleanerParams, cleanerParams.length))));
    // The constructor arguments are positional: processor, recipe resolver, store, configuration
    // holder, then cleaner.
    return new ConcreteContentManager(processor, recipeResolver, store, holder, cleaner);
  }
}
