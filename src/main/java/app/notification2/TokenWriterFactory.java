/*
 * A single shared factory that builds a TokenWriter for a storage key and container, after
 * checking that both are non-null.
 */
package app.notification2;

import kotlin.jvm.functions.Function2;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TokenWriterFactory extends Lambda implements Function2 {
	public static final TokenWriterFactory INSTANCE = new TokenWriterFactory();

	public TokenWriterFactory() {
		super(2);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		LocalStorageKey localStorageKey = (LocalStorageKey) p1;
		LocalStorageContainer localStorageContainer = (LocalStorageContainer) p2;
		Intrinsics.checkNotNullParameter(localStorageKey, "key");
		Intrinsics.checkNotNullParameter(localStorageContainer, "container");
		// The arguments are swapped here because TokenWriter's constructor takes the container
		// before the key.
		return new TokenWriter(localStorageContainer, localStorageKey);
	}
}
