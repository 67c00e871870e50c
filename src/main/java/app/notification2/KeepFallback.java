/*
 * A three-argument storage fallback that checks its first argument is non-null and returns the
 * third argument as is. The default passed as the second argument is ignored.
 */
package app.notification2;

import kotlin.jvm.functions.Function3;

import app.localstorage.LocalStorageResolver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class KeepFallback extends Lambda implements Function3 {
	public static final KeepFallback INSTANCE = new KeepFallback();

	public KeepFallback() {
		super(3);
	}

	@Override
	public final Object invoke(Object p1, Object p2, Object storedValue) {
		// The cast fails with ClassCastException when the first argument is not a
		// LocalStorageResolver.
		Intrinsics.checkNotNullParameter((LocalStorageResolver) p1, "<anonymous parameter 0>");
		return storedValue;
	}
}
