/*
 * Looks up a command's handler in the app-wide dependency resolver, qualified by the command key
 * and given no parameters. Any failure becomes a logged warning and a null result.
 */
package com.allevan.lorroren.commands;

import binding.ParametersHolder;

import commands.CommandHandler;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.jvm.internal.Reflection;

import logging.Logger;

import resolution.ComponentResolver;

import app.support.AppUtils2;
import support.LogUtils;

public final class DefaultCommandResolver implements CommandResolver {
    @Override
    public final CommandHandler resolve(CommandInfo.Key key) {
        CommandHandler handler;
        // Catching Throwable covers every exception or error from the lookup or the cast, so
        // callers must expect null.
        try {
            ComponentResolver resolver = AppUtils2.getResolver();
            Object[] params = new Object[0];
            handler = (CommandHandler) DiHelper.requireValue(resolver.resolve(
                    Reflection.getOrCreateKotlinClass(CommandHandler.class), key,
                    new ParametersHolder(Arrays.copyOf(params, 0))));
        } catch (Throwable e) {
            Logger logger = AppUtils2.getResolver().getLogger();
            String message = e.getMessage();
            // The trailing mask tells the logger which optional arguments keep their defaults.
            LogUtils.warning(logger, "Command was not resolved for " + key + ": " + message, null, new Object[0], 6);
            handler = null;
        }
        return handler;
    }
}
