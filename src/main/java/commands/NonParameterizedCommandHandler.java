package commands;

import androidx.fragment.app.n_2;

import flow.h_2;
import flow.l_2;

import kotlinx.serialization.json.JsonElement;

/**
 * Base for commands that take no parameters.
 */
public abstract class NonParameterizedCommandHandler implements CommandHandler {
    @Override
    public final h_2<Boolean> parse(JsonElement params, n_2 fragmentManager) {
        return (h_2<Boolean>) (h_2) run(fragmentManager);
    }

    public abstract l_2 run(n_2 fragmentManager);
}
