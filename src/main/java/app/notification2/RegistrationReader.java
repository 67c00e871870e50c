/*
 * Reads the stored last registration for one storage key. It fetches the JSON string from the
 * container and decodes it as a nullable Registration, using a Json instance resolved from the
 * app's component resolver. When nothing is stored or the JSON is null, it substitutes the
 * default. The result then passes through the fallback function and is computed afresh on each
 * invoke.
 */
package app.notification2;

import com.allevan.core.notification.repository.Registration;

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

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RegistrationReader extends Lambda implements Function0 {
	public final LocalStorageContainer container;

	public final Object defaultValue;

	public final Function3 fallback;

	public final LocalStorageKey key;

	@Override
	public Object invoke() {
		LocalStorageKey key = this.key;
		LocalStorageContainer container = this.container;
		// The resolver gets the key's scope, except that the scope "@" becomes "project"; it is
		// only handed to the fallback.
		LocalStorageResolver localStorageResolver = new LocalStorageResolver(Intrinsics.areEqual(key.getScope(), "@") ? "project" : key.getScope(), container);
		String storedJson = container.read(key);
		Object defaultValue = this.defaultValue;
		Object curValue;
		if (storedJson != null) {
			JsonEncodable.Companion companion = JsonEncodable.Companion;
			// This Json is resolved with Unit as its qualifier, while RegistrationWriter asks for
			// the one qualified "localStorage".
			Json decoder = (Json) DiHelper.unwrap(((ComponentResolver) AppUtils2.getApp())
					.get(
							Reflection.getOrCreateKotlinClass(Json.class),
							Unit.INSTANCE,
							new ParametersHolder(new Object[0])
					));
			try {
				// A stored JSON null decodes to null and then takes the default, just like a
				// missing entry.
				curValue = decoder.decodeFromString(BuiltinSerializersKt.getNullable(Registration.Companion.serializer()), storedJson);
			} catch (SerializationException e) {
				Logger2.logError(AppUtils2.getApp().getLogger(),
						TextBuilder.build("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()),
						null, new Object[0], 6);
				// Malformed JSON is logged and rethrown, so a corrupt entry makes the read fail
				// instead of falling back to the default.
				throw e;
			}
			if (curValue == null) {
				curValue = defaultValue;
			}
		} else {
			curValue = defaultValue;
		}
		// With KeepFallback and a null default, nothing stored gives null, and a stored
		// registration JSON gives the decoded Registration.
		return fallback.invoke(localStorageResolver, defaultValue, curValue);
	}

	public RegistrationReader(LocalStorageKey key, LocalStorageContainer container, Function3 fallback, Object defaultValue) {
		super(0);
		this.key = key;
		this.container = container;
		this.fallback = fallback;
		this.defaultValue = defaultValue;
	}
}
