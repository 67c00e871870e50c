/*
 * Reads the stored push token for one storage key. It fetches the JSON string from the container
 * and decodes it as a nullable string with a Json instance resolved from the app's component
 * resolver. When nothing is stored or the JSON is null, it substitutes the default, then returns
 * whatever the fallback gives for the resolver, the default and that value.
 */
package app.notification2;

import app.assets.TextBuilder;
import app.support.AppUtils2;
import app.support.Logger2;
import injection.DiHelper;

import resolution.ComponentResolver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;

import kotlin.jvm.internal.Lambda;

import binding.ParametersHolder;

import kotlinx.serialization.SerializationException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import serialization.JsonEncodable;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TokenReader extends Lambda implements Function0 {
	public final LocalStorageContainer container;

	public final Object defaultValue;

	public final Function3 fallback;

	public final LocalStorageKey key;

	@Override
	public Object invoke() {
		LocalStorageKey key = this.key;
		LocalStorageContainer container = this.container;
		// The scope "@" is mapped to "project" for the resolver; any other scope is passed through
		// unchanged.
		LocalStorageResolver localStorageResolver = new LocalStorageResolver(Intrinsics.areEqual(key.getScope(), "@") ? "project" : key.getScope(), container);
		String storedJson = container.read(key);
		Object defaultValue = this.defaultValue;
		Object curValue;
		if (storedJson != null) {
			JsonEncodable.Companion companion = JsonEncodable.Companion;
			// Resolved with the Unit qualifier, which differs from the "localStorage" qualifier
			// that TokenWriter uses.
			Json decoder = (Json) DiHelper.unwrap(((ComponentResolver) AppUtils2.getApp())
					.get(
							Reflection.getOrCreateKotlinClass(Json.class),
							Unit.INSTANCE,
							new ParametersHolder(new Object[0])
					));
			try {
				// The stored text must be a JSON string or null, for example "\"abc\"" with the
				// quotes, not bare abc.
				curValue = decoder.decodeFromString(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), storedJson);
			} catch (SerializationException e) {
				Logger2.logError(AppUtils2.getApp().getLogger(),
						TextBuilder.build("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
						null, new Object[0], 6);
				// A decoding error is logged and rethrown, so the default does not cover a corrupt
				// entry.
				throw e;
			}
			if (curValue == null) {
				curValue = defaultValue;
			}
		} else {
			curValue = defaultValue;
		}
		// With KeepDefault and the empty default, nothing stored gives "", a stored null gives "",
		// and a stored "\"abc\"" gives abc.
		return fallback.invoke(localStorageResolver, defaultValue, curValue);
	}

	public TokenReader(LocalStorageKey key, LocalStorageContainer container, Function3 function3, Object obj) {
		super(0);
		this.key = key;
		this.container = container;
		this.fallback = function3;
		this.defaultValue = obj;
	}
}
