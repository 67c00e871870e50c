package app.conditions;

import condition.MissingMetadataException;
import condition.UnknownFieldException;

import kotlinx.coroutines.flow.Flow;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

/**
 * Kind 0 parses the projection and delegates; any other kind ignores the projection and returns
 * defaultValue() or getFallback().
 * <p>
 * T is the condition's decoded parameters. A condition overrides one decoding member (parse,
 * decodeParameters or deserialise), one check (matches or checkWith) and toFlow; each name's
 * default hands on to the next name, so overriding any one of them is enough.
 */
public abstract class JsonConditionResolver<T> implements ConditionResolver {
    public final int kind;

    public JsonConditionResolver() {
        this(0);
    }

    public JsonConditionResolver(int kind) {
        this.kind = kind;
    }

    // Only kinds other than 0 use these; every condition of the app is kind 0.
    public boolean defaultValue() {
        return false;
    }

    public Flow<Boolean> getFallback() {
        return kotlinx.coroutines.flow.FlowKt.flowOf(Boolean.FALSE);
    }

    public boolean matches(T state) {
        return checkWith(state);
    }

    public boolean checkWith(T state) {
        return matches(state);
    }

    public abstract kotlinx.coroutines.flow.Flow<Boolean> toFlow(T state);

    public T parse(JsonElement json) {
        return decodeParameters(json);
    }

    public T decodeParameters(JsonElement json) {
        return deserialise(json);
    }

    public T deserialise(JsonElement json) {
        return parse(json);
    }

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
