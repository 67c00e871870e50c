/*
 * Wires the widget feature into the dependency container. register first binds the shared
 * collection services: the WidgetCollectionDefaults singleton, the two recipe variants,
 * WidgetFactory, WidgetCollectionLookup and the view model. It then attaches the collection
 * resolver to its feature key and pairs each widget key with a creator. The creators built from
 * resolved dependencies reach those dependencies through the resolver when they run, as traced in
 * their provider classes.
 */
package com.allevan.lorroren.widgets;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;

import binding.BindingRegistrar;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import com.allevan.lorroren.widgets.initializer.CardAdWidgetInitializer;
import com.allevan.lorroren.widgets.initializer.CounterWidgetInitializer;
import com.allevan.lorroren.widgets.initializer.ImageCollectionWidgetInitializer;
import com.allevan.lorroren.widgets.initializer.LinkResolverWidgetInitializer;

import app.widgets.WidgetCollectionDefaults;

import app.lorroren.ui.ViewModelInstanceFactory;

import recipe.Recipe;
import recipe.RecipeOverride;

import resolution.ComponentResolver;

import app.widgets2.WidgetCollectionLookup;
import app.widgets2.WidgetFactory;

import definition.BindingKind;

import injection.DiHelper;

import viewmodel.WidgetResolverAdapter;

import app.widget.AccountProfileWidgetFactory;
import app.widget.AccountSummaryWidgetFactory;
import app.widget.ButtonWidgetFactory;
import app.widget.DebugInfoWidgetFactory;
import app.widget.FullWidthImageWidgetFactory;
import app.widget.ImageWidgetFactory;
import app.widget.ImageWithLabelWidgetFactory;
import app.widget.LinksCollectionWidgetFactory;
import app.widget.BrateDorFactory;
import app.widget.TextOnImageWidgetProvider;
import app.widget.TextWidgetProvider;
import app.widget.TitleSubtitleWidgetProvider;
import app.widget.UnregisteredAccountWidgetProvider;
import app.widget.WidgetRegistrationKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class WidgetsModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        // resolve only rejects a null resolver and does nothing else.
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    // Binds the widget collection services, then registers a creator for each widget key.
    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        // This binding and the ImageService binding further down use the SINGLETON kind; every
        // other binding here is a PROVIDER. The Recipe, RecipeOverride and WidgetCollectionLookup
        // providers each resolve this type under the Unit qualifier.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionDefaults.class), BindingKind.SINGLETON, Unit.INSTANCE, RecipeServiceFactory.INSTANCE);
        // The string qualifiers "recipe" and "recipeOverride" keep these two bindings apart. For
        // example, looking up Recipe with "recipe" runs RecipeProvider, which resolves
        // WidgetCollectionDefaults and passes it through RecipeFactory to the Recipe constructor.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(Recipe.class), BindingKind.PROVIDER, "recipe", new RecipeProvider());
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(RecipeOverride.class), BindingKind.PROVIDER, "recipeOverride", new RecipeOverrideProvider());
        // Requests for WidgetFactory receive a new WidgetResolver from WidgetProviderBinding; the
        // ViewModel binding below depends on this.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(WidgetFactory.class), BindingKind.PROVIDER, Unit.INSTANCE, WidgetProviderBinding.INSTANCE);
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(WidgetCollectionLookup.class), BindingKind.PROVIDER, Unit.INSTANCE, CollectionResolverBinding.INSTANCE);
        // The ViewModel binding is qualified by the WidgetResolverAdapter class.
        // ViewModelInstanceFactory wraps WidgetResolverProvider, which builds the adapter around
        // the WidgetFactory bound above.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(ViewModel.class), BindingKind.PROVIDER, WidgetResolverAdapter.class, new ViewModelInstanceFactory(new WidgetResolverProvider()));
        FeatureKey featureKey = WidgetCollectionResolver.featureKey;
        // The feature provider resolves the WidgetCollectionLookup bound above and wraps it in a
        // WidgetCollectionResolver.
        DiHelper.bindFeature(bindingRegistrar, featureKey, new WidgetCollectionResolverProvider());
        // Each register call pairs a widget key with a creator. Most creators construct their
        // factory with no dependencies, while the link, card ad and counter creators first resolve
        // a RouteResolver, an ImageService or a CounterResolver.
        WidgetRegistrationKt.register(bindingRegistrar, ButtonWidgetFactory.KEY, new ButtonWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, LinkResolverWidgetInitializer.linkKey, new LinkResolverProvider());
        WidgetRegistrationKt.register(bindingRegistrar, FullWidthImageWidgetFactory.KEY, new FullWidthImageWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, ImageWidgetFactory.KEY, new ImageWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, TitleSubtitleWidgetProvider.KEY, new TitleSubtitleWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, LinksCollectionWidgetFactory.KEY, new LinksCollectionWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, TextWidgetProvider.KEY, new TextWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, CardAdWidgetInitializer.cardAdKey, new ImageInitializerProvider());
        // The ImageService that the card ad creator resolves is bound here as a singleton
        // AssetsImageService, built from the AssetsManager resolved under the Unit qualifier with
        // an empty parameter holder.
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(imageservice.ImageService.class), BindingKind.SINGLETON, Unit.INSTANCE, (kotlin.jvm.functions.Function2<resolution.ComponentResolver, binding.ParametersHolder, imageservice.ImageService>) (resolver, parameters) -> new imageservice.AssetsImageService((app.assets.download.AssetsManager) injection.DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(app.assets.download.AssetsManager.class), Unit.INSTANCE, new binding.ParametersHolder()))));
        WidgetRegistrationKt.register(bindingRegistrar, ImageCollectionWidgetInitializer.imageCollectionKey, new ImageCollectionWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, ImageWithLabelWidgetFactory.KEY, new ImageWithLabelWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, TextOnImageWidgetProvider.KEY, new TextOnImageWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, CounterWidgetInitializer.counterKey, new CounterDependencyProvider());
        WidgetRegistrationKt.register(bindingRegistrar, BrateDorFactory.KEY, new BrateDorCreator());
        WidgetRegistrationKt.register(bindingRegistrar, DebugInfoWidgetFactory.KEY, new DebugInfoWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, AccountSummaryWidgetFactory.KEY, new AccountSummaryWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, UnregisteredAccountWidgetProvider.KEY, new UnregisteredAccountWidgetCreator());
        WidgetRegistrationKt.register(bindingRegistrar, AccountProfileWidgetFactory.KEY, new AccountProfileWidgetCreator());
    }
}
