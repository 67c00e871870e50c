package app.notification2;

import app.support.AppUtils2;
import app.util.DiHelper;

import app.widgets2.ComponentResolver;

import lm.Function1;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;

import mm.Lambda;
import mm.Reflection;

import parameters.ParametersHolder;

import qp.StringFormat;

import rp.BuiltinSerializersKt;

import up.StringSerializer;

import vp.Json;

import zl.Unit;

public final class TokenWriter extends Lambda implements Function1 {
	public final LocalStorageContainer container;

	public final LocalStorageKey key;

	@Override
	public Object invoke(Object token) {
		// The encoder is resolved with the "localStorage" qualifier each time a token is written.
		StringFormat format = (StringFormat) DiHelper.unwrap(((ComponentResolver) AppUtils2.getApp())
				.get(
						Reflection.getOrCreateKotlinClass(Json.class),
						"localStorage",
						new ParametersHolder(new Object[0])
				));
		format.getSerializersModule();
		// A null token is written as JSON null, and later reads turn it into the default token.
		String objectJson = format.encodeToString(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), token);
		// Overwrites the previous token under this key.
		container.write(key, objectJson);
		return Unit.INSTANCE;
	}

	public TokenWriter(LocalStorageContainer container, LocalStorageKey key) {
		super(1);
		this.container = container;
		this.key = key;
	}
}
