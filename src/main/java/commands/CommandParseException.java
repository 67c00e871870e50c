package commands;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

/**
 * An Exception representing when a JsonElement does not match the structure required to create a Params object
 */
public final class CommandParseException extends SerializationException {
    /**
     * The message must be non-null. The check runs after the superclass has already stored it.
     */
    public CommandParseException(String message) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
