/*
 * Builds the LocalStorageQueryCondition registered by LocalStorageModule, giving it a LazyProvider
 * for LocalStorageResolver made from the calling resolver.
 */
package com.allevan.core.localstorage;

import kotlin.Unit;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import app.localstorage.LocalStorageResolver;

public final class QueryConditionBinder extends Lambda implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComponentResolver componentResolver = (ComponentResolver) obj;
    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindCondition");
    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
    return new LocalStorageQueryCondition(new LazyProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentResolver, Unit.INSTANCE));
  }

  public static final QueryConditionBinder INSTANCE = new QueryConditionBinder();

  public QueryConditionBinder() {
    // Arity 2: the resolver receiver and the ParametersHolder, which is null-checked but unused.
    super(2);
  }
}
