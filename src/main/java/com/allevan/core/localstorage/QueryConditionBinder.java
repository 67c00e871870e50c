package com.allevan.core.localstorage;

import base.Unit;

import binding.ParametersHolder;

import functions.Function2;

import internal.Intrinsics;
import internal.Lambda;
import internal.Reflection;

import resolver.ComponentResolver;
import resolver.LazyProvider;

import app.localstorage.LocalStorageResolver;

public final class QueryConditionBinder extends Lambda implements Function2 {
  @Override
  public final Object invoke(Object obj, Object obj2) {
    ComponentResolver componentResolver = (ComponentResolver) obj;
    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindCondition");
    Intrinsics.checkNotNullParameter((ParametersHolder) obj2, "it");
    // The condition gets a LazyProvider for LocalStorageResolver rather than an instance fetched
    // here.
    return new LocalStorageQueryCondition(new LazyProvider(Reflection.getOrCreateKotlinClass(LocalStorageResolver.class), componentResolver, Unit.INSTANCE));
  }

  public static final QueryConditionBinder INSTANCE = new QueryConditionBinder();

  public QueryConditionBinder() {
    super(2);
  }
}
