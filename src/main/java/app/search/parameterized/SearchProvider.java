/*
 * Single search entry point: it takes a possibly null JSON element of parameters and returns
 * entries, or throws when they are missing or undecodable.
 */
package app.search.parameterized;

import com.allevan.lorroren.search.logic.SearchEntry;

import java.util.List;

import kotlinx.serialization.json.JsonElement;

public interface SearchProvider {
    List<SearchEntry> search(JsonElement jsonElement) throws ParameterizedSearchProviderException.MissingParametersException, ParameterizedSearchProviderException.UndecodableParametersException;
}
