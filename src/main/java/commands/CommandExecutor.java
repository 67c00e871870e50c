package commands;

import androidx.fragment.app.n_2;

import callbacks.CommandCallback;

import com.allevan.lorroren.commands.CommandInfo;

import flow.h_2;

/**
 * Runs or resolves a command. The CommandModule binding supplies ConcreteCommandExecutor.
 */
public interface CommandExecutor {
    void execute(CommandInfo command, n_2 fragmentManager);

    h_2 resolve(CommandInfo commandInfo, CommandCallback resolver);
}
