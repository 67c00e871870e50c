/*
 * Builds the badge store for the container. It resolves the local storage resolver with the Unit
 * qualifier and the directory string with the "badges" qualifier, then wraps both in a
 * ConcreteBadgeStore. RepositoryProvider resolves this store when it builds the image loader.
 */
package badges;

import java.util.Arrays;

import app.badges.ConcreteBadgeStore;

import binding.ParametersHolder;

import injection.DiHelper;

import lm.p_2;

import app.localstorage.LocalStorageResolver;

import resolution.ComponentResolver;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LocalProvider extends Lambda implements p_2 {
    public static final LocalProvider INSTANCE = new LocalProvider();

    public LocalProvider() {
        super(2);
    }

    @Override
    public final Object L(Object resolverArgument, Object parametersArgument) {
        ComponentResolver componentResolver = (ComponentResolver) resolverArgument;
        ParametersHolder parametersHolder = (ParametersHolder) parametersArgument;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");

        KClass storageClass = Reflection.getOrCreateKotlinClass(LocalStorageResolver.class);
        kotlin.Unit unit = Unit.INSTANCE;
        Object[] storageArgs = new Object[0];
        LocalStorageResolver localStorageResolver = (LocalStorageResolver) DiHelper.unwrap(componentResolver.get(storageClass, unit, new ParametersHolder(Arrays.copyOf(storageArgs, storageArgs.length))));

        KClass directoryClass = Reflection.getOrCreateKotlinClass(String.class);
        Object[] directoryArgs = new Object[0];

        // The qualifier must stay "badges" to match the String binding in BadgesModule; any other
        // value looks up a different String binding.
        String directory = (String) DiHelper.unwrap(componentResolver.get(directoryClass, "badges", new ParametersHolder(Arrays.copyOf(directoryArgs, directoryArgs.length))));

        return new ConcreteBadgeStore(localStorageResolver, directory);
    }
}
