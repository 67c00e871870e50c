/*
 * Contract for anything that exposes an outcome as a Kotlin Flow through getOutcome.
 */
package app.provider;

import kotlinx.coroutines.flow.Flow;

public interface ResultProvider
{
	Flow getOutcome();
}
