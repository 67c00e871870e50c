/*
 * Builds the badges API service when the container asks for it. It looks up a downloader, a Json
 * instance, a local storage resolver and the directory string bound under "badges", each with an
 * empty parameter set. It then passes them, together with the IO dispatcher, to a new
 * ConcreteBadgesApiService.
 */
package badges;

import java.util.Arrays;

import binding.ParametersHolder;

import com.allevan.pelvalia.badges.data.ConcreteBadgesApiService;

import app.httpclient.Downloader;

import injection.DiHelper;

import lm.p_2;

import app.localstorage.LocalStorageResolver;

import resolution.ComponentResolver;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class DataProvider extends Lambda implements p_2 {
    public static final DataProvider INSTANCE = new DataProvider();

    public DataProvider() {
        super(2);
    }

    @Override
    public final Object L(Object resolverArgument, Object parametersArgument) {
        ComponentResolver componentResolver = (ComponentResolver) resolverArgument;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArgument;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");

        Object[] downloaderArgs = new Object[0];
        kotlin.Unit unit = Unit.INSTANCE;
        // Each dependency is requested with Unit as qualifier and an empty parameter copy, then
        // cast, so a binding of another type fails here with ClassCastException.
        Downloader downloader = (Downloader) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Downloader.class), unit, new ParametersHolder(Arrays.copyOf(downloaderArgs, downloaderArgs.length))));

        Object[] jsonArgs = new Object[0];
        kotlinx.serialization.json.Json json = (kotlinx.serialization.json.Json) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), unit, new ParametersHolder(Arrays.copyOf(jsonArgs, jsonArgs.length))));

        KClass storageClass = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
        Object[] storageArgs = new Object[0];
        LocalStorageResolver localStorageResolver = (LocalStorageResolver) DiHelper.unwrap(componentResolver.get(storageClass, unit, new ParametersHolder(Arrays.copyOf(storageArgs, storageArgs.length))));

        KClass directoryClass = Reflection.getOrCreateKotlinClass(String.class);
        Object[] directoryArgs = new Object[0];

        // Only the directory lookup uses the "badges" qualifier, matching the String binding in
        // BadgesModule; with Unit it would target a different binding.
        String directory = (String) DiHelper.unwrap(componentResolver.get(directoryClass, "badges", new ParametersHolder(Arrays.copyOf(directoryArgs, directoryArgs.length))));

        // RepositoryProvider hands the same Dispatchers.IO instance to the image loader.
        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        return new ConcreteBadgesApiService(downloader, json, localStorageResolver, directory, dispatcher);
    }
}
