/*
 * Creates a DeviceLinkingCommand for the command handler entry registered under
 * DeviceLinkingCommand.COMMAND_KEY. The command gets the navigation router from the resolver and a
 * coroutine scope on the IO dispatcher.
 */
package com.allevan.pelvalia.registration;

import binding.ParametersHolder;

import com.allevan.lorroren.navigation.route.NavigationRouter;
import com.allevan.pelvalia.registration.commands.DeviceLinkingCommand;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class DeviceLinkingCommandFactory extends Lambda<DeviceLinkingCommand> implements Function2<ComponentResolver, ParametersHolder, DeviceLinkingCommand> {
    /**
     * The module registers this shared instance directly, with no provider wrapper around it.
     */
    public static final DeviceLinkingCommandFactory INSTANCE = new DeviceLinkingCommandFactory();

    public DeviceLinkingCommandFactory() {
        super(2);
    }

    @Override
    public final DeviceLinkingCommand invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindCommand");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        Object companion = DeviceLinkingCommand.Companion;
        // Each invoke creates a fresh CoroutineScope on Dispatchers.IO, so every command instance
        // gets its own scope rather than sharing one. Work launched in that scope runs on the IO
        // thread pool.
        return new DeviceLinkingCommand((NavigationRouter) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(NavigationRouter.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
