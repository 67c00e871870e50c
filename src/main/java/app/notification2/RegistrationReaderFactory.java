/*
 * Builds a RegistrationReader for a storage key and container, with KeepFallback as the fallback
 * and null as the default, so absent or null data reads as null.
 */
package app.notification2;

import kotlin.jvm.functions.Function2;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationReaderFactory extends Lambda implements Function2 {
	public RegistrationReaderFactory() {
		super(2);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		// The casts run before the null checks, so an argument of the wrong type fails with
		// ClassCastException.
		LocalStorageKey key = (LocalStorageKey) p1;
		LocalStorageContainer container = (LocalStorageContainer) p2;
		Intrinsics.checkNotNullParameter(key, "key");
		Intrinsics.checkNotNullParameter(container, "container");
		return new RegistrationReader(key, container, KeepFallback.INSTANCE, null);
	}
}
