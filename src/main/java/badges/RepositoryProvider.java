/*
 * Builds the badge image loader from the container. It resolves the API service and the badge
 * store, takes the IO dispatcher, and resolves the "badges" directory string, then passes all four
 * to ConcreteBadgeImageLoader. BadgesModule binds the service to DataProvider and the store to
 * LocalProvider, and those in turn resolve the downloader, Json and storage resolver.
 */
package badges;

import java.util.Arrays;

import app.badges.BadgeStore;
import badgedata.BadgesApiService;
import app.badges.ConcreteBadgeImageLoader;

import binding.ParametersHolder;

import injection.DiHelper;

import lm.p_2;

import resolution.ComponentResolver;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;

public final class RepositoryProvider extends Lambda implements p_2 {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(2);
    }

    @Override
    public final Object L(Object resolverArgument, Object parametersArgument) {
        ComponentResolver componentResolver = (ComponentResolver) resolverArgument;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArgument;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");

        KClass apiServiceClass = Reflection.getOrCreateKotlinClass(BadgesApiService.class);
        Object[] apiServiceArgs = new Object[0];
        kotlin.Unit unit = Unit.INSTANCE;

        // Service and store are requested with the Unit qualifier and an empty parameter copy; the
        // incoming parameters are not forwarded.
        BadgesApiService apiService = (BadgesApiService) DiHelper.unwrap(componentResolver.get(apiServiceClass, unit, new ParametersHolder(Arrays.copyOf(apiServiceArgs, apiServiceArgs.length))));

        KClass storeClass = Reflection.getOrCreateKotlinClass(BadgeStore.class);
        Object[] storeArgs = new Object[0];

        BadgeStore badgeStore = (BadgeStore) DiHelper.unwrap(componentResolver.get(storeClass, unit, new ParametersHolder(Arrays.copyOf(storeArgs, storeArgs.length))));

        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO();
        KClass directoryClass = Reflection.getOrCreateKotlinClass(String.class);
        Object[] directoryArgs = new Object[0];

        // This uses the same "badges" qualifier as DataProvider and LocalProvider, so the loader,
        // the service and the store all get their path from the one String binding.
        String directory = (String) DiHelper.unwrap(componentResolver.get(directoryClass, "badges", new ParametersHolder(Arrays.copyOf(directoryArgs, directoryArgs.length))));

        // Argument order differs from the service constructor: here the dispatcher comes third and
        // the directory last.
        return new ConcreteBadgeImageLoader(apiService, badgeStore, dispatcher, directory);
    }
}
