/*
 * Failures of parameterized search: MissingParametersException when no JSON element is given, and
 * UndecodableParametersException when it cannot be decoded, whose message appends the element's
 * string form. The base type extends Throwable directly, not Exception.
 */
package app.search.parameterized;

import kotlinx.serialization.json.JsonElement;

public abstract class ParameterizedSearchProviderException extends Throwable {

    public static final class MissingParametersException extends ParameterizedSearchProviderException {
    }

    public static final class UndecodableParametersException extends ParameterizedSearchProviderException {
        public final JsonElement element;

        public UndecodableParametersException(JsonElement jsonElement) {
            this.element = jsonElement;
        }

        @Override
        public final String getMessage() {
            return "[ParameterizedSearchProviderException] Couldn't decode parameters " + this.element;
        }
    }
}
