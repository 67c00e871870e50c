/*
 * Loads a provider's data from a JSON element. It fetches the Json instance from the app's
 * container, decodes the element as CalrerelProvider.Data and stores the result on the provider. A
 * null element fails with MissingDataException, and a decoding failure is logged and rethrown.
 * Every throwable leaves through sneakyThrow, so checked exceptions escape a method that declares
 * none.
 */
package ticketing.provider;

import app.support.AppUtils2;
import app.support.Logger2;

import app.assets.TextBuilder;

import com.allevan.ticketing.providers.calrerel.CalrerelProvider;

import java.util.Arrays;

import kotlinx.serialization.json.JsonElement;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

import serialization.JsonEncodable;

import injection.DiHelper;

import kotlinx.serialization.json.Json;

import kotlin.Unit;

import binding.ParametersHolder;

import resolution.ComponentResolver;

/**
 * loadData always decodes with the CalrerelProvider.Data serializer and casts this to
 * CalrerelProvider, so only that subclass can load data.
 */
public abstract class JsonProviderBase<T extends JsonEncodable<T>> extends TicketProvider {
    @Override
    public final void loadData(JsonElement element) {
        try {
            if (element == null) {
                // This throw sits inside the outer try, so it also passes through sneakyThrow.
                // That rethrow is needed because MissingDataException extends Exception and is
                // therefore checked.
                throw new TicketProviderException.MissingDataException();
            }
            JsonEncodable.Companion companion = JsonEncodable.Companion;
            ComponentResolver app = AppUtils2.getApp();
            Object[] objects2 = new Object[0];
            Unit unit = Unit.INSTANCE;
            // Json is looked up in the container with empty parameters on every call rather than
            // being kept.
            Json decoder = (Json) DiHelper.instantiate(app.get(Reflection.getOrCreateKotlinClass(Json.class), unit, new ParametersHolder(Arrays.copyOf(objects2, 0))));
            Object object;
            try {
                object = decoder.decodeFromJsonElement(CalrerelProvider.Data.Companion.serializer(), element);
            }
            catch (SerializationException jsonDecodeException) {
                Logger2.log(AppUtils2.getApp().getLogger(),
                        TextBuilder.concat("JsonElement decoding of ", companion.getClass(), " went wrong: ", jsonDecodeException.getMessage()), null,
                        new Object[0], 6);
                // Rethrowing keeps the original SerializationException for the caller, and the
                // outer catch passes it on unchanged.
                throw jsonDecodeException;
            }
            CalrerelProvider.Data data = (CalrerelProvider.Data) object;
            // For any other subclass this cast throws ClassCastException before data is assigned,
            // leaving the previous data in place.
            CalrerelProvider provider = (CalrerelProvider) this;
            Intrinsics.checkNotNullParameter(data, "data");
            provider.data = data;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable
        // propagates; the RuntimeException return type exists only so callers can write throw.
        throw (T) thrown;
    }
}
