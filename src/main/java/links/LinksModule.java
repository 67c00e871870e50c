/*
 * Registers the links components with the dependency container. register binds four keys.
 * RecipeLinksSource is bound under the name "recipe" and RecipeOverrideLinksSource under
 * "recipeOverride", both as PROVIDER. LinksConfigurationHolder is bound as SINGLETON.
 * RouteResolver is bound as PROVIDER and built as a LinksService. Each provider factory resolves
 * the configuration holder from the container, so they all read the holder bound as a singleton.
 * resolve does nothing.
 */
package links;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import definition.BindingKind;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import linksources.RecipeLinksSource;
import linksources.RecipeOverrideLinksSource;

import navigation.routing.RouteResolver;

import resolution.ComponentResolver;

public final class LinksModule implements DependencyAssembly {

    @Override
    public void resolve(ComponentResolver resolver) {
    }

    @Override
    public void register(BindingRegistrar registrar) {
        LinksFactory linksFactory;
        LinksRecipeFactory linksRecipeFactory;
        LinksWithContextFactory linksWithContextFactory;
        LinksConfigurationSingletonFactory linksConfigurationFactory;
        LinksServiceFactory linksServiceFactory;
        LinksRecipeOverrideFactory linksRecipeOverrideFactory;
        LinksServiceProviderFactory linksServiceProviderFactory;
        Class<LinksConfigurationHolder> linksConfigurationHolderClass;
        BindingKind bindingKind;
        KClass proxyContextClass;
        Class<RouteResolver> routeResolverClass;
        Unit unit;

        unit = Unit.INSTANCE;
        bindingKind = BindingKind.PROVIDER;
        linksConfigurationFactory = LinksConfigurationSingletonFactory.INSTANCE;
        linksServiceFactory = LinksServiceFactory.INSTANCE;
        linksServiceProviderFactory = new LinksServiceProviderFactory();
        linksRecipeOverrideFactory = new LinksRecipeOverrideFactory();
        linksWithContextFactory = LinksWithContextFactory.INSTANCE;
        linksFactory = LinksFactory.INSTANCE;
        linksRecipeFactory = new LinksRecipeFactory();
        proxyContextClass = Reflection.getOrCreateKotlinClass(RecipeLinksSource.class);
        // The string names "recipe" and "recipeOverride" take the place that the other bindings
        // fill with Unit, so a lookup for either source must pass the matching name.
        registrar.bind(proxyContextClass, bindingKind, "recipe", linksRecipeFactory);

        proxyContextClass = Reflection.getOrCreateKotlinClass(RecipeOverrideLinksSource.class);
        registrar.bind(proxyContextClass, bindingKind, "recipeOverride", linksRecipeOverrideFactory);

        linksConfigurationHolderClass = LinksConfigurationHolder.class;
        proxyContextClass = Reflection.getOrCreateKotlinClass(linksConfigurationHolderClass);
        // The holder is the one SINGLETON binding; the other three use PROVIDER.
        registrar.bind(proxyContextClass, BindingKind.SINGLETON, unit, linksConfigurationFactory);

        routeResolverClass = RouteResolver.class;
        proxyContextClass = Reflection.getOrCreateKotlinClass(routeResolverClass);
        // RouteResolver is the key, but LinksServiceProviderFactory returns a LinksService, so
        // code asking for RouteResolver gets that service.
        registrar.bind(proxyContextClass, bindingKind, unit, linksServiceProviderFactory);

    }
}
