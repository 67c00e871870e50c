/*
 * Dependency module for remote state. It registers CmsDispatcherFactory as the unqualified
 * singleton binding for RemoteStateSink, and its resolve step does nothing.
 */
package remotestate;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import definition.BindingKind;

import resolution.ComponentResolver;

public final class RemoteStateModule implements DependencyAssembly {
  @Override
  public final void resolve(ComponentResolver resolver) {
    // Nothing to resolve
  }

  @Override
  public final void register(BindingRegistrar registrar) {
    CmsDispatcherFactory factory = CmsDispatcherFactory.INSTANCE;
    Unit noQualifier = Unit.INSTANCE;
    // Unit as the qualifier makes this the default, unnamed RemoteStateSink binding.
    registrar.bind(Reflection.getOrCreateKotlinClass(RemoteStateSink.class), BindingKind.SINGLETON, noQualifier, factory);
  }
}
