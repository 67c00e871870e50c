/*
 * Holds the "default" ProviderName in a LazyValue backed by DefaultProviderFactory.
 */
package analytics.firebase;

import stdlib.LazyValue;

public final class DefaultProviders {
	public static final LazyValue defaultProvider = new LazyValue<>(DefaultProviderFactory.instance);
}
