/*
 * No-argument function that builds a ProviderName called "firebase". FirebaseProviders hands it to
 * a LazyValue to produce the name used by FirebaseAnalyticsTracker.
 */
package analytics.firebase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseProviderFactory extends Lambda implements Function0 {

	public static final FirebaseProviderFactory instance = new FirebaseProviderFactory();

	public FirebaseProviderFactory() {
		super(0);
	}

	@Override // functions.Function0
	public final Object invoke() {
		return new ProviderName("firebase");
	}
}
