/*
 * Contract for running a command against the fragmentManager argument, either at once through
 * execute or as a Boolean flow through resolve.
 */
package commands;

import androidx.fragment.app.n_2;

import com.allevan.lorroren.commands.CommandInfo;

import kotlinx.coroutines.flow.Flow;

public interface CommandExecutor {
    void execute(CommandInfo command, n_2 fragmentManager);

    Flow<Boolean> resolve(CommandInfo commandInfo, n_2 fragmentManager);
}
