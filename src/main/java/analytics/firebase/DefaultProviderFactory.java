package analytics.firebase;

import functions.Function0;
import jvm.Lambda;

/**
 * Each invoke builds a fresh ProviderName named "default". Instances are equal by name.
 */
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
