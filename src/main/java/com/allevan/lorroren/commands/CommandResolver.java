/*
 * Contract for looking up the CommandHandler bound to a command key.
 */
package com.allevan.lorroren.commands;

import commands.CommandHandler;

public interface CommandResolver {
    CommandHandler resolve(CommandInfo.Key key);
}
