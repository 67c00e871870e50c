/*
 * Base for page resolvers that turn optional JSON parameters into a typed value and then a
 * Fragment. resolveLayout requires parameters, decodes them with the subclass's decodeParams, and
 * passes the result together with the page id to createLayout; failures surface as nested
 * LayoutException types. Those types extend Throwable directly, so handlers that catch Exception
 * will not catch them.
 */
package onboarding3;

import kotlinx.serialization.json.JsonElement;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractLayoutResolver<T extends JsonEncodable<T>> implements LayoutResolver {
    public abstract Fragment createLayout(T obj, String str) throws NoSuchMethodException, LayoutException.RequirementsException;
    public abstract T decodeParams(JsonElement jsonElement);

    /** A page is offered unless its resolver says otherwise. */
    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public final Fragment resolveLayout(String str, JsonElement jsonElement) throws NoSuchMethodException, LayoutException.DecodingException, LayoutException.MissingParametersException, LayoutException.RequirementsException {
        Intrinsics.checkNotNullParameter(str, "pageId");
        // Null parameters are rejected before any decoding, so a page cannot resolve through this
        // path without parameters.
        if (jsonElement != null) {
            try {
                // The try also covers createLayout, so a SerializationException raised there is
                // likewise reported as a DecodingException carrying the original JSON.
                return createLayout(decodeParams(jsonElement), str);
            } catch (SerializationException unused) {
                throw new LayoutException.DecodingException(jsonElement);
            }
        } else {
            throw new LayoutException.MissingParametersException();
        }
    }

    public static abstract class LayoutException extends Throwable {

        public static final class DecodingException extends LayoutException {
            public final JsonElement element;

            @Override
            public final String getMessage() {
                // Reports the superclass name, so every nested subclass prints "[LayoutException]"
                // rather than its own name.
                Class cls = getClass().getSuperclass();
                return "[" + (cls != null ? cls.getSimpleName() : null) + "] Decoding parameters failed : " + this.element + ".";
            }

            public DecodingException(JsonElement jsonElement) {
                this.element = jsonElement;
            }
        }

        public static final class MissingParametersException extends LayoutException {
            public MissingParametersException() {
            }

            @Override
            public final String getMessage() {
                Class cls = getClass().getSuperclass();
                return "[" + (cls != null ? cls.getSimpleName() : null) + "] Couldn't retrieve Layout, parameters were required but not provided.";
            }
        }

        public static final class RequirementsException extends LayoutException {
            /**
             * The element is always null here, so this message ends with "null.".
             */
            public final JsonElement element = null;

            @Override
            public final String getMessage() {
                Class cls = getClass().getSuperclass();
                return "[" + (cls != null ? cls.getSimpleName() : null) + "] Provided parameters doesn't meet the requirements to show this layout : " + this.element + ".";
            }
        }
    }
}
