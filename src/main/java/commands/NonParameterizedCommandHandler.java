package commands;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.n_2;

import kotlinx.coroutines.flow.Flow;
import flow.l_2;

import kotlinx.serialization.json.JsonElement;

/**
 * Base for commands that take no parameters.
 */
public abstract class NonParameterizedCommandHandler implements CommandHandler {
    @Override
    public final Flow<Boolean> parse(JsonElement params, n_2 fragmentManager) {
        return execute(fragmentManager);
    }

    /**
     * Runs the command for the fragment. Handlers override either this or run; by default it hands
     * on to run.
     */
    public Flow<Boolean> execute(Fragment fragment) {
        return (Flow<Boolean>) (Flow) run((n_2) fragment);
    }

    public l_2 run(n_2 fragmentManager) {
        throw new UnsupportedOperationException(getClass().getName() + " overrides neither run nor execute");
    }
}
