/*
 * Builds the OTARepository binding as a RemoteOTARepository. Its inputs are a Downloader,
 * Directories and a Json instance resolved through the receiver, plus the application logger.
 * OtaManagerFactory resolves this repository as the first input of the OTA manager.
 */
package app.content.di;

import app.di.AppKt;
import resolution.ComponentResolver;
import injection.DiHelper;
import binding.ParametersHolder;

import app.files.Directories;

import app.httpclient.Downloader;

import app.logging.Logger;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import ota.RemoteOTARepository;

public final class ContentStoreFactory extends Lambda implements Function2 {
  public static final ContentStoreFactory INSTANCE = new ContentStoreFactory();

  public ContentStoreFactory() {
    super(2);
  }

  @Override
  public final Object invoke(Object receiver, Object parameters) {
    final ComponentResolver $this$bindProvider = (ComponentResolver) receiver;
    final ParametersHolder it = (ParametersHolder) parameters;
    Intrinsics.checkNotNullParameter($this$bindProvider, "$this$bindProvider");
    Intrinsics.checkNotNullParameter(it, "it");
    final Object[] downloaderParams = new Object[0];
    final Unit qualifier = Unit.INSTANCE;
    // Downloader, Directories and Json are looked up in that order, each with an empty parameter
    // list and the shared Unit qualifier. ContentModule binds none of the three, so they come from
    // other registrations.
    final Downloader downloader = (Downloader) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(Downloader.class), qualifier, new ParametersHolder(Arrays.copyOf(downloaderParams, downloaderParams.length))));
    final Object[] directoriesParams = new Object[0];
    final Directories directories = (Directories) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(Directories.class), qualifier, new ParametersHolder(Arrays.copyOf(directoriesParams, directoriesParams.length))));
    final Object[] jsonParams = new Object[0];
    final Json json = (Json) DiHelper.resolveValue($this$bindProvider.get(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new ParametersHolder(Arrays.copyOf(jsonParams, jsonParams.length))));
    // The logger is not resolved through the receiver. It is read from the application object
    // returned by AppKt.getApp(), so it is the application's logger whichever resolver invoked
    // this factory.
    final Logger logger = AppKt.getApp().getLogger();
    return new RemoteOTARepository(downloader, directories, json, logger);
  }
}
