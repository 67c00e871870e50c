/*
 * A three-argument storage fallback that checks its first argument is non-null and returns the
 * third, the value already read or defaulted, unchanged. The second argument, the default, is
 * ignored.
 */
package app.notification2;

import kotlin.jvm.functions.Function3;

import app.localstorage.LocalStorageResolver;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class KeepDefault extends Lambda implements Function3 {
	public static final KeepDefault INSTANCE = new KeepDefault();

	public KeepDefault() {
		super(3);
	}

	@Override
	public final Object invoke(Object p1 ,Object p2 , Object storedValue) {
		// The cast throws if the first argument is not a LocalStorageResolver, so callers must
		// pass one.
		Intrinsics.checkNotNullParameter((LocalStorageResolver) p1, "<anonymous parameter 0>");
		return storedValue;
	}
}
