/*
 * Base class for command handlers that need typed params: parse decodes the JSON through
 * decodeParams, passes the result to run and returns run's flow. A null element fails with the
 * shared MissingParamsException, and decoding or casting failures become CommandParseException.
 */
package commands;

import androidx.fragment.app.n_2;

import serialization.JsonEncodable;

import kotlinx.coroutines.flow.Flow;
import flow.l_2;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

public abstract class ParameterizedCommandHandler<T extends JsonEncodable<T>> implements CommandHandler {
    @Override
    public final Flow<Boolean> parse(JsonElement params, n_2 fragmentManager) {
        if (params != null) {
            // Only errors thrown while decodeParams or run is being called are converted here;
            // errors raised later, when the returned flow is collected, pass through unchanged.
            try {
                return (Flow<Boolean>) (Flow) run(decodeParams(params), fragmentManager);
            } catch (SerializationException e) {
                String message = e.getMessage();
                if (message == null) {
                    message = "While parsing " + params + " something went wrong";
                }
                throw new CommandParseException(message);
            } catch (ClassCastException castException) {
                String message = castException.getMessage();
                if (message == null) {
                    message = "While parsing " + params + " and then casting it, something went wrong";
                }
                throw new CommandParseException(message);
            }
        }
        throw MissingParamsException.INSTANCE;
    }

    public abstract T decodeParams(JsonElement params);

    public abstract Flow run(T params, n_2 fragmentManager);
}
