/*
 * Turns a JSON string into a MapsConfiguration. It acts as a one-argument function reference bound
 * to JsonEncodable.Companion. On every call it fetches the Json instance from the application's
 * component resolver and decodes with the MapsConfiguration serializer. A decoding failure is
 * logged with the class of the bound receiver and the exception message, and the exception is then
 * rethrown.
 */
package app.maps;

import app.assets.TextBuilder;

import injection.DiHelper;

import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.maps.recipe.MapsConfiguration;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import serialization.JsonEncodable;

public final class MapsConfigurationDecoder extends FunctionReferenceImpl implements Function1 {
    public MapsConfigurationDecoder(final JsonEncodable.Companion companion) {
        super(1, companion, JsonEncodable.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
    }

    @Override
    public final Object invoke(final Object o) {
        final String s = (String) o;
        Intrinsics.checkNotNullParameter(s, "p0");

        // The bound receiver is used only to name the failing decoder in the error log.
        final JsonEncodable.Companion companion = (JsonEncodable.Companion)this.receiver;

        final ComponentResolver resolver = AppUtils2.getApp();
        final KClass jsonType = Reflection.getOrCreateKotlinClass(Json.class);

        Object[] parameters = new Object[0];
        Unit unit = Unit.INSTANCE;
        // The resolver is queried on every call, with Unit as the qualifier and no parameters, so
        // nothing here caches a Json instance.
        Json json = (Json) DiHelper.unwrap(resolver.resolve(jsonType, unit, new ParametersHolder(Arrays.copyOf(parameters, 0))));
        Object result;
        try {
            result = json.decodeFromString(MapsConfiguration.Companion.serializer(), s);
        } catch (SerializationException exception) {
            Logger2.logError(AppUtils2.getApp().getLogger(), TextBuilder.concat("String decoding of ", companion.getClass(), " went wrong: ", exception.getMessage()), null,
                    new Object[0], 6);
            // Rethrowing means a malformed configuration stops the load instead of yielding null
            // or a default object.
            throw exception;
        }
        return (MapsConfiguration) result;
    }
}
