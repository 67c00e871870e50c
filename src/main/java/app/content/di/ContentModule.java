/*
 * Registers the content feature's bindings with the registrar. Each bind call maps a Kotlin class
 * to a binding kind, the shared Unit qualifier and the factory that builds the instance.
 * ContentCatalog, NamedValues, ContentSource and ContentInitializer are the only singletons; every
 * other binding is a provider. The factories look each other up by these same classes, so the
 * registrations form a graph running from ZipArchiveBinding through ContentManagerFactory up to
 * the OTA and NorriTia bindings.
 */
package app.content.di;

import resolution.ComponentResolver;
import app.di.DependencyAssembly;
import definition.BindingKind;
import binding.BindingRegistrar;

import app.content.coroutines.ContentCatalog;
import app.content.coroutines.ContentProcessor;
import app.content.coroutines.ContentStore;
import app.content.coroutines.NamedValues;
import app.content.coroutines.ProjectCleaner;
import app.content.coroutines.RecipeResolver;

import app.ota.OtaRequestFactory;

import archive.opener.ArchiveFlowFactory;

import com.allevan.core.content.initialcontent.RunConfiguration;

import content.source.ContentSource;
import app.content3.ContentInitializer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ota.OTARepository;

import norritia.NorriTia;

public final class ContentModule implements DependencyAssembly {
  @Override
  public final void resolve(ComponentResolver resolver) {
    // resolve does nothing beyond the null check; all wiring happens in register.
    Intrinsics.checkNotNullParameter(resolver, "resolver");
  }

  @Override
  public final void register(BindingRegistrar registrar) {
    Intrinsics.checkNotNullParameter(registrar, "registrar");
    final ZipArchiveFactory zipArchiveFactory = ZipArchiveFactory.INSTANCE;
    // ArchiveFlowFactory is bound to a freshly created ZipArchiveBinding, not a shared INSTANCE.
    // That binding forwards to ZipArchiveFactory, which constructs a ZipArchiveOpener.
    final ZipArchiveBinding zipArchiveBinding = new ZipArchiveBinding();
    final Unit qualifier = Unit.INSTANCE;
    final BindingKind provider = BindingKind.PROVIDER;
    registrar.bind(Reflection.getOrCreateKotlinClass(ArchiveFlowFactory.class), provider, qualifier, zipArchiveBinding);
    final BindingKind singleton = BindingKind.SINGLETON;
    registrar.bind(Reflection.getOrCreateKotlinClass(ContentCatalog.class), singleton, qualifier, ContentManagerFactory.INSTANCE);
    // NamedValues is served by SingletonContentFactory, which only resolves ContentCatalog. It
    // therefore yields whatever object the ContentCatalog binding supplies.
    registrar.bind(Reflection.getOrCreateKotlinClass(NamedValues.class), singleton, qualifier, SingletonContentFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(ContentSource.class), singleton, qualifier, InitialContentFactory.INSTANCE);
    // ContentSource and ContentInitializer share one factory, InitialContentFactory, each under
    // its own singleton registration.
    registrar.bind(Reflection.getOrCreateKotlinClass(ContentInitializer.class), singleton, qualifier, InitialContentFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(ContentProcessor.class), provider, qualifier, ContentLoaderFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(RunConfiguration.class), provider, qualifier, RunConfigurationFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(RunConfiguration.Content.class), provider, qualifier, ContentFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(OTARepository.class), provider, qualifier, ContentStoreFactory.INSTANCE);
    // This provider throws an IllegalStateException unless the core configuration already holds an
    // OTA endpoint.
    registrar.bind(Reflection.getOrCreateKotlinClass(OtaRequestFactory.class), provider, qualifier, OtaManagerFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(RecipeResolver.class), provider, qualifier, ContentVersionFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(NorriTia.class), provider, qualifier, ContentSourceFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(ContentStore.class), provider, qualifier, ContentHistoryFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(ProjectCleaner.class), provider, qualifier, ContentArchiveFactory.INSTANCE);
  }
}
