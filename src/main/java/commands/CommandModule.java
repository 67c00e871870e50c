/*
 * Registers the command types with the dependency registrar. CommandResolver is bound to a
 * provider that builds a DefaultCommandResolver, and CommandExecutor is bound to one that builds a
 * ConcreteCommandExecutor. The executor provider looks up a CommandResolver from the app-wide
 * resolver, so the executor depends on the resolver binding being available when it is built. Both
 * providers are stateless singletons, and resolve does nothing beyond its null check.
 */
package commands;

import app.support.AppUtils2;

import definition.BindingKind;

import binding.BindingRegistrar;
import bindings.Parameters;

import com.allevan.lorroren.commands.CommandResolver;
import com.allevan.lorroren.commands.ConcreteCommandExecutor;
import com.allevan.lorroren.commands.DefaultCommandResolver;

import app.di.DependencyAssembly;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import resolution.ComponentResolver;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CommandModule implements DependencyAssembly {
    @Override
    public final void register(BindingRegistrar registrar) {
        Intrinsics.checkNotNullParameter(registrar, "registrar");
        registrar.bind(Reflection.getOrCreateKotlinClass(CommandResolver.class), BindingKind.PROVIDER, Unit.INSTANCE, CommandProviderBinder.INSTANCE);
        registrar.bind(Reflection.getOrCreateKotlinClass(CommandExecutor.class), BindingKind.PROVIDER, Unit.INSTANCE, CommandRegistrationBinder.INSTANCE);
    }

    @Override
    public final void resolve(ComponentResolver resolver) {
        Intrinsics.checkNotNullParameter(resolver, "resolver");
    }

    /**
     * Builds a new DefaultCommandResolver on each invocation; the receiver and parameters are only
     * null-checked.
     */
    public static final class CommandProviderBinder extends Lambda implements Function2 {
        public static final CommandProviderBinder INSTANCE = new CommandProviderBinder();

        public CommandProviderBinder() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object receiver, Object argument) {
            ComponentResolver bindProvider = (ComponentResolver) receiver;
            Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter((Parameters) argument, "it");
            return new DefaultCommandResolver();
        }
    }

    /**
     * Builds a CommandExecutor by pairing a resolved CommandResolver with its own IO scope.
     */
    public static final class CommandRegistrationBinder extends Lambda implements Function2 {
        public static final CommandRegistrationBinder INSTANCE = new CommandRegistrationBinder();

        public CommandRegistrationBinder() {
            super(2);
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object receiver, Object argument) {
            ComponentResolver bindProvider = (ComponentResolver) receiver;
            Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
            Parameters key = (Parameters) argument;
            Intrinsics.checkNotNullParameter(key, "it");
            // The CommandResolver comes from the app-wide resolver returned by getApp, not from
            // the receiver, and is requested with an empty parameter list.
            ComponentResolver componentResolver = AppUtils2.getApp();
            Object[] args = new Object[0];
            Unit param = Unit.INSTANCE;
            KClass typeClass = Reflection.getOrCreateKotlinClass(CommandResolver.class);
            Parameters parameters = new Parameters(Arrays.copyOf(args, 0));
            CommandResolver commandResolver = (CommandResolver) DiHelper.get(componentResolver.resolve(typeClass, param, parameters));
            // Each call creates a fresh coroutine scope on the IO dispatcher, so every executor
            // built here gets its own scope.
            kotlinx.coroutines.CoroutineScope dispatcher = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
            return new ConcreteCommandExecutor(commandResolver, dispatcher);
        }
    }
}
