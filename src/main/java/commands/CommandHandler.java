/*
 * Contract for turning a JSON element into a Boolean flow for the fragmentManager argument.
 */
package commands;

import androidx.fragment.app.n_2;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.JsonElement;

public interface CommandHandler {
    Flow<Boolean> parse(JsonElement jsonElement, n_2 fragmentManager);
}
