/*
 * Supplies the ProjectCleaner binding that ContentModule registers. When invoked with a resolver
 * and a parameter holder, it resolves Directories from that resolver and wraps it in a new
 * StaleProjectCleaner. The parameter holder is null-checked but not otherwise used.
 */
package app.content.di;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import java.util.Arrays;

import app.content.coroutines.StaleProjectCleaner;

import app.files.Directories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContentArchiveFactory extends Lambda implements Function2 {
  /**
   * Shared instance passed to registrar.bind for ProjectCleaner. The class holds no state, so this
   * one instance serves every call.
   */
  public static final ContentArchiveFactory INSTANCE = new ContentArchiveFactory();

  public ContentArchiveFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    // The lookup passes an empty parameter list and the Unit qualifier, the same qualifier
    // ContentModule uses in each of its bindings.
    final Object[] directoriesParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    final Directories directories = (Directories) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(Directories.class), qualifier, new ParametersHolder(Arrays.copyOf(directoriesParams, directoriesParams.length))));
    return new StaleProjectCleaner(directories);
  }
}
