/*
 * Holds the "firebase" ProviderName in a LazyValue backed by FirebaseProviderFactory.
 */
package analytics.firebase;

import stdlib.LazyValue;

public final class FirebaseProviders {
	public static final LazyValue firebaseProvider = new LazyValue<>(FirebaseProviderFactory.instance);
}
