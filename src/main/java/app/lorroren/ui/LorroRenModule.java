/*
 * A DependencyAssembly that registers the app's feature modules, plus one ViewModelFactory
 * provider binding, with a BindingRegistrar. Registration is a fixed sequence of add calls with
 * the ViewModelFactory binding placed among them. resolve performs no lookups. Code that asks a
 * container for ViewModelFactory, such as ListParamsViewModelFactory and ServiceViewModelFactory,
 * depends on this binding being registered with Unit as the qualifier.
 */
package app.lorroren.ui;

import app.di.DependencyAssembly;
import app.notification.CommandRegistrationModule;
import app.storage.datastore.LayoutDataModule;
import app.ui.ViewModelFactory;
import app.rootview.RootViewModule;
import app.sample.SampleFeatureModule;
import app.navigation.NavigationModule;
import app.appreview.AppReviewModule;
import accountprovider.AccountProviderModule;
import commands.CommandModule;
import feature.registration.CounterFeatureModule;
import lorroren.navigation.NavigationFeature;
import links.LinksModule;
import onboarding2.OnboardingModule;
import tabbar.TabBarModule;
import theme.ThemeModule;
import permissions2.PermissionsModule;
import nh.NhModule;
import wf.WfModule;

import binding.BindingRegistrar;
import definition.BindingKind;
import resolution.ComponentResolver;

import com.allevan.lorroren.editorial.EditorialModule;
import com.allevan.lorroren.filtering.FilteringModule;
import com.allevan.lorroren.fullscreenmedia.FullScreenMediaModule;
import com.allevan.lorroren.inbox.InboxModule;
import com.allevan.lorroren.search.SearchModule;
import com.allevan.lorroren.widgets.WidgetsModule;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class LorroRenModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver componentResolver) {
        // Only the null check runs, so this assembly needs nothing resolved after registration.
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        bindingRegistrar.add(new LayoutDataModule());
        bindingRegistrar.add(new OnboardingModule());
        bindingRegistrar.add(new RootViewModule());
        bindingRegistrar.add(new TabBarModule());
        bindingRegistrar.add(new NavigationFeature());
        bindingRegistrar.add(new SampleFeatureModule());
        bindingRegistrar.add(new ThemeModule());
        bindingRegistrar.add(new WidgetsModule());
        bindingRegistrar.add(new FullScreenMediaModule());
        bindingRegistrar.add(new PermissionsModule());
        bindingRegistrar.add(new LinksModule());
        bindingRegistrar.add(new EditorialModule());
        // ViewModelFactory is bound as BindingKind.PROVIDER under the Unit qualifier to the shared
        // ProviderFactory.instance. Each time that function is invoked, it builds a new
        // ViewModelFactory from the lookup's parameters. A lookup that uses a different qualifier
        // would not match this binding.
        bindingRegistrar.bindProvider(Reflection.getOrCreateKotlinClass(ViewModelFactory.class), BindingKind.PROVIDER, Unit.INSTANCE, ProviderFactory.instance);
        bindingRegistrar.add(new CommandModule());
        bindingRegistrar.add(new FilteringModule());
        bindingRegistrar.add(new WfModule());
        bindingRegistrar.add(new SearchModule());
        bindingRegistrar.add(new InboxModule());
        bindingRegistrar.add(new NavigationModule());
        bindingRegistrar.add(new NhModule());
        bindingRegistrar.add(new CounterFeatureModule());
        bindingRegistrar.add(new AppReviewModule());
        bindingRegistrar.add(new AccountProviderModule());
        bindingRegistrar.add(new CommandRegistrationModule());
        bindingRegistrar.add(new app.projects.ProjectsModule());
    }
}
