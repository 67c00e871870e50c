/*
 * Opens an onboarding screen for a route, either every time or only once per stored settings
 * scope. showOnce reads a persisted Boolean flag through the settings' delegated property and
 * returns early if it is set. Otherwise it calls show when an activity is given, then stores true.
 * show maps the route to feature info through the resolver and asks the router to navigate,
 * passing the next value from the registry's request source. The flag is written even when origin
 * is null, so a later call with an activity will not show the screen.
 */
package onboarding;

import androidx.fragment.app.FragmentActivity;

import com.allevan.lorroren.navigation.feature.info.FeatureInfo;
import com.allevan.lorroren.navigation.route.NavigationRouter;

import app.widgets2.LazyProvider;

import injection.DiHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageResolver;

import registry.Registry;

import navigation.routing.RouteResolver;

import storage.Settings;

public final class FeatureNavigator implements Navigator {

    public final NavigationRouter router;

    public final RouteResolver featureInfos;

    public final LazyProvider<LocalStorageResolver> settings;

    public FeatureNavigator(NavigationRouter router, RouteResolver featureInfos, LazyProvider<LocalStorageResolver> settings) {
        this.router = router;
        this.featureInfos = featureInfos;
        this.settings = settings;
    }

    @Override
    public void showOnce(final FragmentActivity origin, final String route) {
        // A fresh Settings wrapper is built on each call, over the scope of the lazily resolved
        // storage resolver.
        Settings settings = new Settings(((LocalStorageResolver) LazyProvider.resolve(this.settings, new Object[0])).scope);
        // The "already shown" flag is the settings' delegated property at index 1
        KProperty<Object>[] properties = Settings.delegatedProperties;
        LocalStorageDelegate onboardingShown = settings.onboardingShown;
        if ((Boolean) onboardingShown.provideDelegate(settings, properties[1]).get()) { return; }

        if (origin != null) {
            show(origin, route);
        }

        // This is reached only after show returns; if navigation throws, the flag is not set and
        // the screen can be shown again.
        onboardingShown.provideDelegate(settings, properties[1]).set(Boolean.TRUE);
    }

    @Override
    public void show(final FragmentActivity origin, final String route) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        // A null route, or a route the resolver maps to no feature info, silently does nothing; a
        // null origin throws before this point.
        if (route != null) {
            FeatureInfo info = featureInfos.resolveFeatureInfo(route, null);
            if (info != null) {
                router.navigate(origin, info, Registry.instance.requests.next());
            }
        }
    }
}
