/*
 * One-argument writer that serializes a map of string keys to long values as JSON and writes the
 * text to the container under the captured key, returning Unit. It uses the Json instance
 * qualified localStorage from the application's resolver.
 */
package onboarding2;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.support.AppUtils2;

import resolution.ComponentResolver;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.StringFormat;
import kotlinx.serialization.json.Json;

import binding.ParametersHolder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class StoreLocalString extends Lambda implements Function1 {
   public final LocalStorageContainer store;
   public final LocalStorageKey key;

   public StoreLocalString(LocalStorageContainer store, LocalStorageKey key) {
      super(1);
      this.store = store;
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      ComponentResolver app = AppUtils2.getApp();
      Object[] params = new Object[0];
      StringFormat format = (StringFormat) DiHelper.resolveInstance(app.resolve(Reflection.getOrCreateKotlinClass(Json.class), "localStorage", new ParametersHolder(Arrays.copyOf(params, 0))));
      format.getSerializersModule();
      // The argument is cast to a map of strings to longs, so any other value fails before
      // anything is written; for example, a map with a mapped to 3 is written as {"a":3}.
      String encoded = format.encodeToString(new kotlinx.serialization.internal.LinkedHashMapSerializer<>(StringSerializer.INSTANCE, LongSerializer.INSTANCE), (java.util.Map<String, Long>) value);
      this.store.write(this.key, encoded);
      return Unit.INSTANCE;
   }
}
