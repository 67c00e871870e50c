/*
 * Loads the run configuration by reading content/runConfig.json from the application's Directories
 * and decoding it with the application's Json instance. Several factories in this package read it
 * through RunConfiguration or RunConfiguration.Content lookups, and each of those leads back here.
 */
package app.content.di;

import app.di.AppKt;
import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import com.allevan.core.content.initialcontent.RunConfiguration;

import java.io.File;
import java.util.Arrays;

import app.files.Directories;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

public final class RunConfigurationFactory extends Lambda implements Function2 {
  public static final RunConfigurationFactory INSTANCE = new RunConfigurationFactory();

  public RunConfigurationFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    final RunConfiguration.Companion companion = RunConfiguration.Companion;
    companion.getClass();
    // Both lookups go through the application-wide resolver, not the receiver
    final ComponentResolver directoriesResolver = AppKt.getApp();
    final Object[] directoriesParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // The path is resolved relative to the Directories binding. Nothing here catches what
    // DiHelper.asSource or decodeFromString throws on a missing or malformed file, so such an
    // error leaves invoke.
    final File file = ((Directories) DiHelper.resolveValue(directoriesResolver.get(Reflection.getOrCreateKotlinClass(Directories.class), qualifier, new ParametersHolder(Arrays.copyOf(directoriesParams, directoriesParams.length))))).resolve("content/runConfig.json");
    final ComponentResolver jsonResolver = AppKt.getApp();
    final Object[] jsonParams = new Object[0];
    final Json json = (Json) DiHelper.resolveValue(jsonResolver.get(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new ParametersHolder(Arrays.copyOf(jsonParams, jsonParams.length))));
    // Each invocation reads and decodes the file again; the factory keeps no copy.
    return (RunConfiguration) json.decodeFromString(companion.serializer(), DiHelper.asSource(file));
  }
}
