/*
 * Finds the handler registered for a command's key and runs its parse flow, either launched in the
 * given scope with failures logged, or handed back for the caller to collect.
 */
package com.allevan.lorroren.commands

import androidx.fragment.app.n_2
import app.support.AppUtils2
import app.support.Logger2
import commands.CommandExecutor
import commands.CommandHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ConcreteCommandExecutor(
    private val resolver: CommandResolver,
    private val scope: CoroutineScope
): CommandExecutor {

    override fun execute(commandInfo: CommandInfo, binding: n_2) {
        // Resolved before launching, so an unknown key throws to the caller rather than being
        // logged.
        val command = resolve(commandInfo)

        scope.launch {
            try {
                // Only the first emitted value is awaited; an empty flow throws here and is
                // logged.
                command.parse(commandInfo.params, binding).first()
            } catch (throwable: Throwable) {
                AppUtils2.getApp().logger.log("Command thrown exception", throwable)
            }
        }
    }

    override fun resolve(commandInfo: CommandInfo, binding: n_2): Flow<Boolean> {
        val handler = resolve(commandInfo)
        return handler.parse(commandInfo.params, binding)
    }

    private fun resolve(info: CommandInfo): CommandHandler {
        val key = info.key
        return resolver.resolve(key)
            ?: throw IllegalArgumentException("Unable to resolve command: ${info.key}")
    }
}
