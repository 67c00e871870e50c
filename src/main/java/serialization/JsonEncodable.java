package serialization;

import app.support.AppUtils2;
import app.support.Logger2;

import app.assets.StringHelper;

import injection.DiHelper;

import java.util.Arrays;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonElement;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import kotlinx.serialization.SerializationException;

/**
 * Types that carry their own serializer and JSON format, so they can be encoded without outside
 * configuration.
 */
public interface JsonEncodable<T extends JsonEncodable<T>> {
    public static final Companion COMPANION = Companion.INSTANCE;

    public KSerializer<T> serializer2();

    public Json getFormat();

    public String serializeToString();

    public static final class JsonCodecs {
        /**
         * Encodes with the instance's own format and serializer. A JsonDecodeException or
         * ClassCastException is logged with the concrete class and message, then rethrown
         * unchanged, so callers still see the failure.
         */
        public static <T extends JsonEncodable<T>> JsonElement toJsonElement(JsonEncodable<T> jsonEncodable) {
            try {
                return jsonEncodable.getFormat().encodeToJsonElement(jsonEncodable.serializer2(), (T) jsonEncodable);
            }
            catch (SerializationException e) {
                Logger2.log(AppUtils2.getApp().getLogger(), StringHelper.concat("JsonElement encoding of ", jsonEncodable.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
            catch (ClassCastException e) {
                Logger2.log(AppUtils2.getApp().getLogger(), StringHelper.concat("JsonElement encoding of ", jsonEncodable.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
        }

        /**
         * Same contract as toJsonElement, but produces a string. Both exception kinds are logged
         * and rethrown.
         */
        public static <T extends JsonEncodable<T>> String toJsonString(JsonEncodable<T> jsonEncodable) {
            try {
                return jsonEncodable.getFormat().encodeToString(jsonEncodable.serializer2(), (T) jsonEncodable);
            }
            catch (SerializationException e) {
                Logger2.log(AppUtils2.getApp().getLogger(), StringHelper.concat("String encoding of ", jsonEncodable.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
            catch (ClassCastException e) {
                Logger2.log(AppUtils2.getApp().getLogger(), StringHelper.concat("String encoding of ", jsonEncodable.getClass(), " went wrong: ", e.getMessage()), null, new Object[0], 6);
                throw e;
            }
        }

        /**
         * Resolves the JsonDecoder from the app resolver on every call, with the Unit qualifier
         * and no parameters.
         */
        public static Json defaultFormat() {
            ComponentResolver componentResolver = AppUtils2.getApp();
            return (Json)DiHelper.unwrap(componentResolver.get(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        }
    }

    public static final class Companion {
        public static final Companion INSTANCE = new Companion();
    }
}
