/*
 * Wires the Calrerel provider into the dependency graph. register binds seven factories, each with
 * BindingKind.PROVIDER, keyed by a target class plus a qualifier. The qualifiers are the
 * onboarding page key, the two condition keys, the CalrerelLoginViewModel class, Unit.INSTANCE for
 * the member repository, the provider key and the magic-link command key. CalrerelProviderFactory
 * and CalrerelMemberSessionBinder look the repository up again under Unit.INSTANCE, so that
 * binding and those lookups must keep the same qualifier.
 */
package com.allevan.ticketing.providers.calrerel;

import androidx.lifecycle.ViewModel;

import app.di.DependencyAssembly;
import definition.BindingKind;
import commands.CommandHandler;
import app.conditions.ConditionResolver;
import com.allevan.core.conditions.ConditionInfo;
import com.allevan.lorroren.commands.CommandInfo;
import com.allevan.lorroren.onboarding.pages.OnboardingPageKey;
import com.allevan.ticketing.providers.ProviderInfo;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelLoggedInCondition;
import com.allevan.ticketing.providers.calrerel.conditions.CalrerelTicketsCondition;
import com.allevan.ticketing.providers.calrerel.login.CalrerelLoginMagicLinkCommand;
import app.calrerel.login.CalrerelLoginViewModel;
import login.ShowclixOnboardingPage;
import onboarding3.LayoutResolver;
import binding.BindingRegistrar;
import app.calrerel.CalrerelMemberRepository;
import resolution.ComponentResolver;
import ticketing.provider.TicketProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Registers every Calrerel binding. resolve only null-checks its argument, so all wiring happens
 * in register.
 */
public final class CalrerelModule implements DependencyAssembly {
    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        // The onboarding page is bound as a LayoutResolver under its page key.
        // CalrerelOnboardingFactory throws if the calrerelApi secret is absent.
        OnboardingPageKey onboardingPageKey = ShowclixOnboardingPage.KEY;
        CalrerelOnboardingFactory onboardingFactory = CalrerelOnboardingFactory.INSTANCE;
        KClass<?> layoutResolverClass = Reflection.getOrCreateKotlinClass(LayoutResolver.class);
        // This PROVIDER value is reused for every later bind call. The logged-in binding spells
        // out the same constant directly.
        BindingKind bindingKind = BindingKind.PROVIDER;
        registrar.bind(layoutResolverClass, bindingKind, onboardingPageKey, onboardingFactory);
        ConditionInfo.Key calrerelLoggedInKey = CalrerelLoggedInCondition.Companion.getKey();
        CalrerelLoggedInConditionFactory loggedInFactory = new CalrerelLoggedInConditionFactory();
        // Both condition bindings target ConditionResolver with the same kind and differ only in
        // their key, which is what separates the two conditions.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(ConditionResolver.class),
            BindingKind.PROVIDER,
            calrerelLoggedInKey,
            loggedInFactory
        );
        ConditionInfo.Key calrerelTicketsKey = CalrerelTicketsCondition.Companion.getKEY();
        CalrerelTicketsConditionFactory ticketsFactory = new CalrerelTicketsConditionFactory();
        registrar.bind(
            Reflection.getOrCreateKotlinClass(ConditionResolver.class),
            bindingKind,
            calrerelTicketsKey,
            ticketsFactory
        );
        CalrerelMemberSessionFactory memberSessionFactory = CalrerelMemberSessionFactory.INSTANCE;
        // At request time the binder resolves the repository and LocalStorage, then delegates to
        // CalrerelMemberSessionFactory.INSTANCE.
        CalrerelMemberSessionBinder memberSessionBinder = new CalrerelMemberSessionBinder();
        // The view model is keyed by the CalrerelLoginViewModel class itself. The factory
        // delegates to the binder, which builds it from the repository and LocalStorage.
        CalrerelViewModelFactory viewModelFactory = new CalrerelViewModelFactory(memberSessionBinder);
        registrar.bind(
            Reflection.getOrCreateKotlinClass(ViewModel.class),
            bindingKind,
            CalrerelLoginViewModel.class,
            viewModelFactory
        );
        // The qualifier here is Unit.INSTANCE. CalrerelProviderFactory and
        // CalrerelMemberSessionBinder request the repository with that same value, so changing it
        // means changing those lookups too.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(CalrerelMemberRepository.class),
            bindingKind,
            Unit.INSTANCE,
            CalrerelDataSourceFactory.INSTANCE
        );
        ProviderInfo.Key calrerelProviderKey = CalrerelProvider.Companion.getProviderKey();
        CalrerelProviderFactory calrerelProviderFactory = CalrerelProviderFactory.INSTANCE;
        // The ticket provider is keyed by CalrerelProvider's provider key. Its factory builds the
        // provider from the repository bound above and from LocalStorage.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(TicketProvider.class),
            bindingKind,
            calrerelProviderKey,
            calrerelProviderFactory
        );
        // The shared factory INSTANCE is bound under the command key published by
        // CalrerelLoginMagicLinkCommand.
        registrar.bind(
            Reflection.getOrCreateKotlinClass(CommandHandler.class),
            bindingKind,
            CalrerelLoginMagicLinkCommand.Companion.getCommandKey(),
            CalrerelLoginMagicLinkCommandFactory.INSTANCE
        );
    }
}
