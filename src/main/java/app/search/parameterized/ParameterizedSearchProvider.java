/*
 * Search providers that take their parameters as JSON: a provider decodes the element into its own
 * type and turns that value into search entries, and DefaultImpls.search joins the two steps.
 */
package app.search.parameterized;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

import serialization.JsonEncodable;

public interface ParameterizedSearchProvider<T extends JsonEncodable<T>> extends SearchProvider {
    T decode(JsonElement jsonElement);

    ArrayList<SearchEntry> toEntries(T t);

    final class DefaultImpls {
        /**
         * A null element throws MissingParametersException, and any Throwable from decode becomes
         * UndecodableParametersException carrying the element; failures in toEntries pass through
         * unwrapped.
         */
        public static <T extends JsonEncodable<T>> List<SearchEntry> search(ParameterizedSearchProvider<T> provider, JsonElement jsonElement) throws ParameterizedSearchProviderException.MissingParametersException, ParameterizedSearchProviderException.UndecodableParametersException {
            if (jsonElement != null) {
                T decoded;
                try {
                    decoded = provider.decode(jsonElement);
                } catch (Throwable unused) {
                    throw new ParameterizedSearchProviderException.UndecodableParametersException(jsonElement);
                }
                return provider.toEntries(decoded);
            }
            throw new ParameterizedSearchProviderException.MissingParametersException();
        }
    }
}
