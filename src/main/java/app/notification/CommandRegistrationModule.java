/*
 * Registers how the notification settings command is built in the dependency container. register
 * binds the CommandHandler type as a provider, under the key taken from
 * NotificationSettingsCommand.settingsCommand, with ServiceBinding as the factory. resolve only
 * checks its argument for null.
 */
package app.notification;

import binding.BindingRegistrar;

import com.allevan.lorroren.commands.CommandInfo;

import commands.CommandHandler;

import app.di.DependencyAssembly;

import definition.BindingKind;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.notifications.NotificationSettingsCommand;

import resolution.ComponentResolver;

public final class CommandRegistrationModule implements DependencyAssembly {
    @Override
    public final void register(BindingRegistrar bindingRegistrar) {
        Intrinsics.checkNotNullParameter(bindingRegistrar, "registrar");
        CommandInfo.Key key = NotificationSettingsCommand.settingsCommand.key;
        ServiceConstructor constructor = ServiceConstructor.INSTANCE;
        bindingRegistrar.bind(Reflection.getOrCreateKotlinClass(CommandHandler.class), BindingKind.PROVIDER, key, new ServiceBinding());
    }

    @Override
    public final void resolve(ComponentResolver componentResolver) {
        Intrinsics.checkNotNullParameter(componentResolver, "resolver");
    }
}
