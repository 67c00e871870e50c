/*
 * Registers the local-storage bindings: a condition provider under LocalStorageQueryCondition's
 * key, the encrypted container as a singleton, a LocalStorage provider and the lenient Json
 * singleton. They depend on each other through the resolver: the container resolves that Json, and
 * the provider resolves the container.
 */
package com.allevan.core.localstorage;

import kotlin.Unit;

import binding.BindingRegistrar;

import app.conditions.ConditionProviderBinding;
import app.conditions.ConditionResolver;

import kotlin.jvm.functions.Function2;

import app.di.DependencyAssembly;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import resolution.ComponentResolver;

import definition.BindingKind;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageResolver;

public final class LocalStorageModule implements DependencyAssembly {

  @Override
  public final void resolve(ComponentResolver resolver) {
    Intrinsics.checkNotNullParameter(resolver, "resolver");
  }

  @Override
  public final void register(BindingRegistrar registrar) {
    Intrinsics.checkNotNullParameter(registrar, "registrar");
    registrar.bind(Reflection.getOrCreateKotlinClass(ConditionResolver.class), BindingKind.PROVIDER, LocalStorageQueryCondition.conditionKey, new ConditionProviderBinding((Function2) QueryConditionBinder.INSTANCE));
    registrar.bind(Reflection.getOrCreateKotlinClass(LocalStorageContainer.class), BindingKind.SINGLETON, Unit.INSTANCE, EncryptedStorageFactory.INSTANCE);
    registrar.bind(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), BindingKind.PROVIDER, Unit.INSTANCE, StorageConfigFactory.INSTANCE);
    // This qualifier must stay equal to the one EncryptedStorageFactory passes when it resolves
    // Json, or that lookup targets a different binding.
    registrar.bind(Reflection.getOrCreateKotlinClass(Json.class), BindingKind.SINGLETON, "localStorage", JsonFactory.INSTANCE);
  }

  public static final Companion Companion = new Companion();

  public static final class Companion {}
}
