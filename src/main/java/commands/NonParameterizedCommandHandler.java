package commands;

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
        return (Flow<Boolean>) (Flow) run(fragmentManager);
    }

    public abstract l_2 run(n_2 fragmentManager);
}
