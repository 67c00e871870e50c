/*
 * Serves NamedValues by resolving ContentCatalog and returning it unchanged. NamedValues is
 * therefore an alias onto the catalog that ContentManagerFactory builds.
 */
package app.content.di;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import app.content.coroutines.ContentCatalog;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SingletonContentFactory extends Lambda implements Function2 {
  public static final SingletonContentFactory INSTANCE = new SingletonContentFactory();

  public SingletonContentFactory() {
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
    // No cast happens here: the result of DiHelper.resolveValue is returned as is. The object must
    // therefore also be a NamedValues for callers that cast it to that type.
    return DiHelper.resolveValue($this$bindSingleton.get(Reflection.getOrCreateKotlinClass(ContentCatalog.class), qualifier, new ParametersHolder(Arrays.copyOf(catalogParams, catalogParams.length))));
  }
}
