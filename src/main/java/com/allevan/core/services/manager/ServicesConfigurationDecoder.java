/*
 * Decoder handed to ServicesConfigurationRecipe that parses configuration text into a
 * ServicesConfiguration. It is a function reference bound to JsonEncodable.Companion, but invoke
 * decodes with the Json instance resolved from the app-wide resolver and the ServicesConfiguration
 * serializer. The companion is used only to name the source in the error log. On a
 * SerializationException it logs a message and rethrows, so the caller still sees the failure.
 */
package com.allevan.core.services.manager;

import app.assets.TextBuilder;
import app.support.AppUtils2;
import app.support.Logger2;
import injection.DiHelper;
import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import mm.FunctionReferenceImpl;
import kotlinx.serialization.SerializationException;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import serialization.JsonEncodable;
import kotlinx.serialization.json.Json;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ServicesConfigurationDecoder extends FunctionReferenceImpl implements Function1 {
    public ServicesConfigurationDecoder(JsonEncodable.Companion companion) {
        super(1, companion, JsonEncodable.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;");
    }

    @Override
    public final Object invoke(Object o) {
        String str = (String) o;
        Intrinsics.checkNotNullParameter(str, "p0");
        JsonEncodable.Companion companion = (JsonEncodable.Companion) this.receiver;
        ComponentResolver componentResolver = AppUtils2.resolver();
        // Json is looked up on every call, so decoding uses whatever Json binding the resolver
        // holds at that moment.
        Json json = (Json) DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        Object decoded;
        try {
            decoded = json.decodeFromString(ServicesConfiguration.Companion.serializer(), str);
        } catch (SerializationException e) {
            // The log line names the companion's class and the exception message; other exception
            // types pass through without being logged.
            Logger2.log(AppUtils2.resolver().logger(), TextBuilder.build("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
            throw e;
        }
        return (ServicesConfiguration) decoded;
    }
}
