/*
 * Decodes a JSON string into a CoreConfiguration for ConfigFileLoader, presented as a bound
 * reference to JsonEncodable.Companion.decodeFromString. Each call fetches Json from the
 * application resolver and decodes with the CoreConfiguration serializer.
 */
package core.recipe;

import app.assets.TextBuilder;

import kotlin.Unit;

import binding.ParametersHolder;

import com.allevan.core.recipe.CoreConfiguration;

import kotlinx.serialization.SerializationException;

import kotlin.jvm.functions.Function1;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import runtime.FunctionReference;

import resolution.ComponentResolver;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import app.support.Logger2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CoreConfigDecoder extends FunctionReference implements Function1 {

    public CoreConfigDecoder(JsonEncodable.Companion receiver) {
        // The Companion is stored as the bound receiver. It is read back only to name its class in
        // the error message.
        super(1, receiver, JsonEncodable.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;");
    }

    @Override
    public final Object invoke(Object p0) {
        // Generic entry point from Function1; a non-String argument fails with ClassCastException
        // here.
        return invoke((String) p0);
    }

    public final CoreConfiguration invoke(String p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        JsonEncodable.Companion companion = (JsonEncodable.Companion) this.receiver;
        ComponentResolver resolver = AppUtils2.getResolver();
        // Resolved on every call, with the Unit qualifier and no parameters.
        Json json = (Json) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Json.class),
            Unit.INSTANCE,
            new ParametersHolder(new Object[0])));
        Object decoded;
        try {
            decoded = json.decodeFromString(CoreConfiguration.Companion.serializer(), p0);
        } catch (SerializationException e) {
            // logs the failure, then rethrows it unchanged
            Logger2.logError(AppUtils2.getResolver().getLogger(),
                TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ", e.getMessage()), null,
                new Object[0], 6);
            // Only SerializationException is caught; other exceptions from decoding leave without
            // a log entry.
            throw e;
        }
        return (CoreConfiguration) decoded;
    }
}
