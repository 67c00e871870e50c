/*
 * Registers the maps feature's dependency bindings. It first includes the geo map, location detail
 * and location list sub-modules, then binds factories keyed by a type plus a qualifier:
 * Unit.INSTANCE for the unqualified binding, or a string or KEY constant. Each factory builds its
 * object from other bindings it fetches through the component resolver, each fetched with an empty
 * ParametersHolder. This forms a chain: MapsRepository feeds the two recipes, the locations search
 * provider and the "myLocations" StoredListStore, and that store feeds the condition and the
 * counter. register only hands factories to the registrar and runs none of them itself.
 */
package app.maps.di;

import android.content.Context;

import app.conditions.ConditionResolver;
import app.di.DependencyAssembly;
import app.localization.StringResolver;
import app.localstorage.LocalStorageResolver;
import app.maps.ContextMapsRecipe;
import app.maps.MapsRecipe;
import app.maps.MapsRepository;
import app.maps.MapsRepositoryImpl;
import app.search.parameterized.SearchProvider;

import binding.BindingRegistrar;
import binding.ParametersHolder;

import locations.CounterImpl;
import locations.StoredListStoreImpl;

import definition.BindingKind;

import com.allevan.lorroren.counter.Counter;
import com.allevan.maps.common.IsInMyLocationsCondition;
import com.allevan.maps.geomap.GeoMapModule;
import com.allevan.maps.locationdetail.LocationDetailModule;
import com.allevan.maps.locationlist.LocationListModule;
import com.allevan.maps.searchProvider.LocationsSearchProvider;

import resolution.ComponentResolver;
import app.widgets2.LazyProvider;

import app.support.Logger2;

import kotlinx.serialization.json.JsonElement;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import store.StoredListStore;

import remotestate.RemoteStateSink;

import injection.DiHelper;

import kotlin.Unit;

/**
 * Implements DependencyAssembly through two hooks: register holds every binding of this module,
 * while resolve holds none.
 */
public final class MapsModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        // A null resolver throws NullPointerException; apart from this check nothing is done with
        // the resolver here.
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        // Fails on a null registrar before any include or bind call, so a null argument cannot
        // leave the module partly registered.
        Intrinsics.checkNotNullParameter(registrar, "registrar");

        /*
          Modules.

         */

        /*
          Geo Map.

         */

        registrar.include(new GeoMapModule());

        /*
          Location detail.

         */

        registrar.include(new LocationDetailModule());

        /*
          Location list.

         */

        registrar.include(new LocationListModule());

        /*
          Repository.

         */

        registrar.bind(
                Reflection.getOrCreateKotlinClass(MapsRepository.class),
                BindingKind.SINGLETON,
                Unit.INSTANCE,
                (componentResolver, parametersHolder) -> {
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
                    // Only the resolver is used to build the repository; the parameter holder is
                    // checked but not read.
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");

                    // Bound with the SINGLETON kind under the unqualified Unit.INSTANCE key, so
                    // the later lookups of MapsRepository by type with Unit.INSTANCE address this
                    // binding. Its one argument, the StringResolver, is itself looked up by type
                    // with the unqualified key and no parameters.
                    return new MapsRepositoryImpl(
                            (StringResolver) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(StringResolver.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            )
                    );
                }
        );

        /*
          Maps recipe.

         */

        registrar.bind(
                Reflection.getOrCreateKotlinClass(MapsRecipe.class),
                BindingKind.PROVIDER,
                "recipe",
                (componentResolver, parametersHolder) -> {
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");

                    // Bound with the PROVIDER kind, unlike the repository's SINGLETON, and under
                    // the "recipe" qualifier. Its repository lookup uses Unit.INSTANCE, matching
                    // the key the repository binding above was registered with.
                    return new MapsRecipe(
                            (MapsRepository) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(MapsRepository.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            )
                    );
                }
        );

        /*
          Maps recipe with context.

         */

        registrar.bind(
                Reflection.getOrCreateKotlinClass(ContextMapsRecipe.class),
                BindingKind.PROVIDER,
                "recipeOverride",
                (componentResolver, parametersHolder) -> {
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");

                    // Uses the same repository lookup as the "recipe" binding, plus an Android
                    // Context resolved by type. The two recipe bindings differ in both class and
                    // qualifier ("recipeOverride" here), so a caller selects one by that pair.
                    return new ContextMapsRecipe(
                            (Context) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(Context.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            ),
                            (MapsRepository) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(MapsRepository.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            )
                    );
                }
        );

        /*
          Search provider.

         */

        registrar.bind(
                Reflection.getOrCreateKotlinClass(SearchProvider.class),
                BindingKind.PROVIDER,
                LocationsSearchProvider.KEY,
                (componentResolver, parametersHolder) -> {
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");

                    // Registered as the general SearchProvider type under
                    // LocationsSearchProvider.KEY, so callers reach it through that type and key
                    // rather than through the concrete class. Argument order is the repository
                    // first, then the StringResolver.
                    return new LocationsSearchProvider(
                            (MapsRepository) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(MapsRepository.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            ),
                            (StringResolver) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(StringResolver.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            )
                    );
                }
        );

        /*
          Store.

         */

        registrar.bind(
                Reflection.getOrCreateKotlinClass(StoredListStore.class),
                BindingKind.PROVIDER,
                "myLocations",
                (componentResolver, parametersHolder) -> {
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(parametersHolder, "it");

                    // The condition and counter factories below repeat the "myLocations" qualifier
                    // as a literal when they look this store up. Changing one of these strings
                    // without the others makes those lookups target a different key.
                    // RemoteStateSink and MapsRepository are resolved inside this factory.
                    // LocalStorageResolver is not resolved here; instead a LazyProvider is handed
                    // its class, this same resolver and the Unit.INSTANCE key.
                    return new StoredListStoreImpl(
                            (RemoteStateSink) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(RemoteStateSink.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            ),
                            new LazyProvider<LocalStorageResolver>(
                                    Reflection.getOrCreateKotlinClass(LocalStorageResolver.class),
                                    componentResolver,
                                    Unit.INSTANCE
                            ),
                            (MapsRepository) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(MapsRepository.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            )
                    );
                }
        );

        /*
          Condition.

         */

        registrar.bind(
                Reflection.getOrCreateKotlinClass(ConditionResolver.class),
                BindingKind.PROVIDER,
                IsInMyLocationsCondition.KEY,
                (componentResolver, parametersHolder) -> {
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(parametersHolder, "params");

                    // Fetches the store by StoredListStore plus "myLocations", the same type and
                    // qualifier pair the store binding above was registered with, and passes no
                    // parameters to it.
                    return new IsInMyLocationsCondition(
                            (StoredListStore) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(StoredListStore.class),
                                            "myLocations",
                                            new ParametersHolder(new Object[0])
                                    )
                            )
                    );
                }
        );

        /*
          Counter.

         */

        registrar.bind(
                Reflection.getOrCreateKotlinClass(Counter.class),
                BindingKind.PROVIDER,
                CounterImpl.KEY,
                (componentResolver, parametersHolder) -> {
                    Intrinsics.checkNotNullParameter(componentResolver, "$this$bindProvider");
                    Intrinsics.checkNotNullParameter(parametersHolder, "params");

                    // This is the only factory here that reads caller parameters. values[0] must
                    // exist and be a JsonElement or null; otherwise the array access throws
                    // ArrayIndexOutOfBoundsException or the cast throws ClassCastException.
                    // Arguments are evaluated left to right, so an empty holder fails before any
                    // store or logger lookup. For example, resolving Counter under CounterImpl.KEY
                    // with one JsonElement yields a CounterImpl over that element, the
                    // "myLocations" store and the Logger2.
                    return new CounterImpl(
                            (JsonElement) parametersHolder.values[0],
                            (StoredListStore) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(StoredListStore.class),
                                            "myLocations",
                                            new ParametersHolder(new Object[0])
                                    )
                            ),
                            (Logger2) DiHelper.requireInstance(
                                    componentResolver.resolveComponent(
                                            Reflection.getOrCreateKotlinClass(Logger2.class),
                                            Unit.INSTANCE,
                                            new ParametersHolder(new Object[0])
                                    )
                            )
                    );
                }
        );
    }
}
