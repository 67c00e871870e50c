/*
 * Provides the NorriTia binding. Two lookups on the receiver, ContentCatalog and then
 * OtaRequestFactory, feed a ConcreteNorriTia. The second lookup runs OtaManagerFactory, so this
 * factory is subject to the same precondition on the core configuration.
 */
package app.content.di;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import app.content.coroutines.ContentCatalog;

import app.ota.OtaRequestFactory;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import norritia.ConcreteNorriTia;

/**
 * Builds the NorriTia from the shared ContentCatalog and an OtaRequestFactory.
 */
public final class ContentSourceFactory extends Lambda implements Function2 {
  public static final ContentSourceFactory INSTANCE = new ContentSourceFactory();

  public ContentSourceFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    final Object[] catalogParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // The catalog comes from the ContentCatalog singleton binding that ContentManagerFactory
    // serves, so this lookup can pull in that factory's whole dependency set.
    final ContentCatalog catalog = (ContentCatalog) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(ContentCatalog.class), qualifier, new ParametersHolder(Arrays.copyOf(catalogParams, catalogParams.length))));
    final Object[] otaParams = new Object[0];
    // This is resolved after the catalog, so an error from the OTA lookup surfaces only once the
    // catalog lookup has succeeded.
    final OtaRequestFactory otaRequestFactory = (OtaRequestFactory) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(OtaRequestFactory.class), qualifier, new ParametersHolder(Arrays.copyOf(otaParams, otaParams.length))));
    return new ConcreteNorriTia(catalog, otaRequestFactory);
  }
}
