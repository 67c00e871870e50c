/*
 * Builds a TokenReader for a storage key and container, with KeepDefault as the fallback. The
 * default token given at construction is shared by every reader this factory creates.
 */
package app.notification2;

import kotlin.jvm.functions.Function2;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TokenReaderFactory extends Lambda implements Function2 {
	/**
	 * Declared as Object, but the constructor accepts only a String.
	 */
	public final Object defaultToken;

	public TokenReaderFactory(String str) {
		super(2);
		defaultToken = str;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		LocalStorageKey localStorageKey = (LocalStorageKey) p1;
		LocalStorageContainer localStorageContainer = (LocalStorageContainer) p2;
		Intrinsics.checkNotNullParameter(localStorageKey, "key");
		Intrinsics.checkNotNullParameter(localStorageContainer, "container");
		// The key and container are passed in their incoming order, as TokenReader's constructor
		// expects.
		return new TokenReader(localStorageKey, localStorageContainer, KeepDefault.INSTANCE, defaultToken);
	}
}
