/*
 * Writes a push token, or null, under one key. It resolves the "localStorage" Json instance from
 * the app's component resolver, encodes the token as a nullable JSON string, and stores it in the
 * container.
 */
package app.notification2;

import app.support.AppUtils2;
import injection.DiHelper;

import resolution.ComponentResolver;

import kotlin.jvm.functions.Function1;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import kotlin.jvm.internal.Lambda;

import binding.ParametersHolder;

import kotlinx.serialization.StringFormat;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class TokenWriter extends Lambda implements Function1 {
	public final LocalStorageContainer container;

	public final LocalStorageKey key;

	@Override
	public Object invoke(Object token) {
		StringFormat format = (StringFormat) DiHelper.unwrap(((ComponentResolver) AppUtils2.getApp())
				.get(
						Reflection.getOrCreateKotlinClass(Json.class),
						"localStorage",
						new ParametersHolder(new Object[0])
				));
		format.getSerializersModule();
		// The cast requires a String or null; abc is stored as "abc" with quotes, and null as the
		// literal null.
		String objectJson = format.encodeToString(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), (String) token);
		// The container is written on every call, even if the token is unchanged.
		container.write(key, objectJson);
		return Unit.INSTANCE;
	}

	public TokenWriter(LocalStorageContainer container, LocalStorageKey key) {
		super(1);
		this.container = container;
		this.key = key;
	}
}
