/*
 * Writes a registration, or null, under one key. It resolves the Json instance qualified
 * "localStorage" from the app's component resolver, encodes the value with the nullable
 * Registration serializer, and stores the resulting string in the container.
 */
package app.notification2;

import com.allevan.core.notification.repository.Registration;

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

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

public final class RegistrationWriter extends Lambda implements Function1 {
	public final LocalStorageContainer container;

	public final LocalStorageKey key;

	@Override
	public Object invoke(Object registration) {
		StringFormat format = (StringFormat) DiHelper.unwrap(((ComponentResolver) AppUtils2.getApp())
				.get(
						Reflection.getOrCreateKotlinClass(Json.class),
						"localStorage",
						new ParametersHolder(new Object[0])
				));
		format.getSerializersModule();
		// A null registration is encoded as the JSON literal null, which RegistrationReader turns
		// back into its default.
		String objectJson = format.encodeToString(BuiltinSerializersKt.getNullable(Registration.Companion.serializer()), (Registration) registration);
		// The write happens on every call, even when the stored value would not change.
		container.write(key, objectJson);
		return Unit.INSTANCE;
	}

	public RegistrationWriter(LocalStorageContainer container, LocalStorageKey key) {
		super(1);
		this.container = container;
		this.key = key;
	}
}
