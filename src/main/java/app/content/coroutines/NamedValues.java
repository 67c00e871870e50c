/*
 * Pairs an identifier string with a mutable shared flow of strings.
 */
package app.content.coroutines;

import kotlinx.coroutines.flow.MutableSharedFlow;

public interface NamedValues {

    String getIdentifier();

    MutableSharedFlow<String> getValues();
}
