/*
 * Supplies the ArchiveFlowFactory provider in ContentModule. It resolves a ZipExtractor and then a
 * Json instance from the receiver and passes them, in that order, to ZipArchiveFactory, which
 * constructs a ZipArchiveOpener.
 */
package app.content.di;

import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import zip.ZipExtractor;

public final class ZipArchiveBinding extends Lambda implements Function2 {
  /**
   * Unlike the other factories in this package it has no shared INSTANCE; ContentModule creates
   * one when registering.
   */
  public ZipArchiveBinding() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$null = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$null, "$this$null");
    Intrinsics.checkNotNullParameter(it, "it");
    final ZipArchiveFactory zipArchiveFactory = ZipArchiveFactory.INSTANCE;
    final Object[] zipParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // The extractor is held as a plain Object here. ZipArchiveFactory casts it to ZipExtractor and
    // rejects null, as it does the Json argument.
    final Object zipExtractor = DiHelper.resolveValue($this$null.get(Reflection.getOrCreateKotlinClass(ZipExtractor.class), qualifier, new ParametersHolder(Arrays.copyOf(zipParams, zipParams.length))));
    final Object[] jsonParams = new Object[0];
    return zipArchiveFactory.invoke(zipExtractor, DiHelper.resolveValue($this$null.get(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new ParametersHolder(Arrays.copyOf(jsonParams, jsonParams.length)))));
  }
}
