/*
 * No-argument function that builds a ProviderName called "default". DefaultProviders hands it to a
 * LazyValue to produce the shared default provider name.
 */
package analytics.firebase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultProviderFactory extends Lambda implements Function0 {

	public static final DefaultProviderFactory instance = new DefaultProviderFactory();

	public DefaultProviderFactory() {
		super(0);
	}

	@Override // functions.Function0
	public final Object invoke() {
		return new ProviderName("default");
	}
}
