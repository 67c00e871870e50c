/*
 * Builds a ConcreteContentInitializer from the content catalog, the Directories binding and the
 * run configuration's content section. ContentModule registers this one factory as the singleton
 * source for both ContentSource and ContentInitializer, so both types come through the same
 * construction path.
 */
package app.content.di;

import com.allevan.core.content.initialcontent.ConcreteContentInitializer;
import com.allevan.core.content.initialcontent.RunConfiguration;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import java.util.Arrays;

import app.content.coroutines.ContentCatalog;

import app.files.Directories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class InitialContentFactory extends Lambda implements Function2 {
  public static final InitialContentFactory INSTANCE = new InitialContentFactory();

  public InitialContentFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindSingleton = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindSingleton, "$this$bindSingleton");
    Intrinsics.checkNotNullParameter(it, "it");
    final Object[] catalogParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // The catalog lookup goes through ContentManagerFactory, whose processor and version
    // dependencies also read the run configuration.
    final ContentCatalog catalog = (ContentCatalog) DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(ContentCatalog.class), qualifier, new ParametersHolder(Arrays.copyOf(catalogParams, catalogParams.length))));
    final Object[] directoriesParams = new Object[0];
    final Directories directories = (Directories) DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(Directories.class), qualifier, new ParametersHolder(Arrays.copyOf(directoriesParams, directoriesParams.length))));
    final Object[] configurationParams = new Object[0];
    final RunConfiguration configuration = (RunConfiguration) DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), qualifier, new ParametersHolder(Arrays.copyOf(configurationParams, configurationParams.length))));
    // The lookups run catalog, Directories, configuration, but the constructor takes catalog,
    // content, directories. Keep that argument order when editing.
    return new ConcreteContentInitializer(catalog, configuration.content, directories);
  }
}
