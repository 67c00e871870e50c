/*
 * Builds a LocalStorage on each provider request by pairing a storage identifier with the
 * LocalStorageContainer that LocalStorageModule binds as a singleton. The identifier comes from
 * NamedValues when it has one and otherwise from the project of the run configuration content.
 */
package com.allevan.core.localstorage;

import app.content.coroutines.NamedValues;

import kotlin.Unit;

import binding.ParametersHolder;

import com.allevan.core.content.initialcontent.RunConfiguration;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorage;

import injection.DiHelper;

public final class StorageConfigFactory extends Lambda implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComponentResolver componentResolver = (ComponentResolver) obj;
    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
    String identifier = ((NamedValues) DiHelper.require(componentResolver.get(Reflection.getOrCreateKotlinClass(NamedValues.class), Unit.INSTANCE, new ParametersHolder()))).getIdentifier();
    // With no identifier from NamedValues, for example when getIdentifier() returns null, the run
    // configuration's content.project is used instead.
    if (identifier == null) {
      identifier = ((RunConfiguration) DiHelper.require(componentResolver.get(Reflection.getOrCreateKotlinClass(RunConfiguration.class), Unit.INSTANCE, new ParametersHolder()))).content.project;
    }
    // Every LocalStorage built here receives the same singleton container; only the identifier
    // differs between them.
    return new LocalStorage(identifier, (LocalStorageContainer) DiHelper.require(componentResolver.get(Reflection.getOrCreateKotlinClass(LocalStorageContainer.class), Unit.INSTANCE, new ParametersHolder())));
  }

  public static final StorageConfigFactory INSTANCE = new StorageConfigFactory();

  public StorageConfigFactory() {
    super(2);
  }
}
