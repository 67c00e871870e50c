/*
 * Checked error for a FeatureKey that has no matching initializer. The constructor requires the
 * key to be non-null, and getMessage builds its text from the key on every call.
 */
package feature.layout;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;

import kotlin.jvm.internal.Intrinsics;

public final class FeatureResolverException extends Throwable {

	public final FeatureKey key;

	public FeatureResolverException(FeatureKey featureKey) {
		super();
		Intrinsics.checkNotNullParameter(featureKey, "key");
		this.key = featureKey;
	}

	public final String getMessage() {
		return "[FeatureResolverException] Couldn't find Initializer associated with key " + this.key + ".";
	}
}
