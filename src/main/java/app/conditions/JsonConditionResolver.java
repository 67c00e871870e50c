package app.conditions;

import condition.MissingMetadataException;
import condition.UnknownFieldException;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.JsonElement;

import parsing.ParsedCondition;

import kotlinx.serialization.SerializationException;

/**
 * Kind 0 parses the projection and delegates; any other kind ignores the projection and returns
 * defaultValue() or getFallback().
 */
public abstract class JsonConditionResolver implements ConditionResolver {
    public final int kind;

    public JsonConditionResolver(int kind) {
        this.kind = kind;
    }

    public abstract boolean defaultValue();

    public abstract Flow getFallback();

    public abstract boolean matches(ParsedCondition state);

    public abstract kotlinx.coroutines.flow.Flow toFlow(ParsedCondition state);

    public abstract ParsedCondition parse(JsonElement json);

    @Override // app.conditions.ConditionResolver
    public final boolean evaluate(JsonElement projection) {
        switch (kind) {
            case 0:
                // In kind 0 a null projection always throws MissingMetadataException, even before
                // parsing.
                if (projection == null) {
                    throw MissingMetadataException.INSTANCE;
                }
                // The try also covers matches, so a ClassCastException thrown there is likewise
                // rethrown as UnknownFieldException.
                try {
                    return matches(parse(projection));
                } catch (SerializationException e) {
                    String message = e.getMessage();
                    // A generic message containing the projection is used when the exception has
                    // none.
                    if (message == null) {
                        message = "While parsing " + projection + " something went wrong";
                    }
                    throw new UnknownFieldException(message, 0);
                } catch (ClassCastException e) {
                    String message2 = e.getMessage();
                    if (message2 == null) {
                        message2 = "While parsing " + projection + " and then casting it, something went wrong";
                    }
                    throw new UnknownFieldException(message2, 0);
                }
            default:
                return defaultValue();
        }
    }

    @Override // app.conditions.ConditionResolver
    public final kotlinx.coroutines.flow.Flow observe(JsonElement projection) {
        switch (kind) {
            case 0:
                if (projection == null) {
                    throw MissingMetadataException.INSTANCE;
                }
                try {
                    return toFlow(parse(projection));
                } catch (SerializationException e) {
                    String message = e.getMessage();
                    if (message == null) {
                        message = "While parsing " + projection + " something went wrong";
                    }
                    throw new UnknownFieldException(message, 0);
                } catch (ClassCastException e) {
                    String message2 = e.getMessage();
                    if (message2 == null) {
                        message2 = "While parsing " + projection + " and then casting it, something went wrong";
                    }
                    throw new UnknownFieldException(message2, 0);
                }
            default:
                return getFallback();
        }
    }
}
