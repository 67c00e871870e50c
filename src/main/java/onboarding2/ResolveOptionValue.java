/*
 * Deferred lookup of a stored setting holding a map of strings to longs. On invocation it builds a
 * storage resolver for the key's scope, reads the raw stored text, decodes it as JSON into a map
 * of string keys to long values, and returns what the supplied three-argument function makes of
 * the resolver, the fallback and the resulting value. Nothing is read until invoke is called, and
 * each call reads the store again.
 */
package onboarding2;

import app.localstorage.LocalStorageContainer;
import app.localstorage.LocalStorageKey;
import app.localstorage.LocalStorageResolver;
import app.support.AppUtils2;
import app.support.Logger2;

import serialization.JsonEncodable;

import resolution.ComponentResolver;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import binding.ParametersHolder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

public final class ResolveOptionValue extends Lambda implements Function0 {
   public final LocalStorageKey setting;
   public final LocalStorageContainer store;
   public final Function3 resolver;
   public final Object fallback;

   public ResolveOptionValue(LocalStorageKey setting, LocalStorageContainer store, Function3 resolver, Object fallback) {
      super(0);
      this.setting = setting;
      this.store = store;
      this.resolver = resolver;
      this.fallback = fallback;
   }

   @Override
   public final Object invoke() {
      LocalStorageKey setting = this.setting;
      String scope;
      // The "@" scope is stored under the project scope.
      if (Intrinsics.areEqual(setting.getScope(), "@")) {
         scope = "project";
      } else {
         scope = setting.getScope();
      }

      LocalStorageContainer store;
      LocalStorageResolver localResolver = new LocalStorageResolver(scope, store = this.store);
      String stored = store.read(setting);
      Object fallback = this.fallback;
      Object value;
      // Example: stored text {"a":3} decodes to a map with a mapped to 3; when nothing is stored,
      // decoding is skipped and the fallback is used.
      if (stored != null) {
         JsonEncodable.Companion companion = JsonEncodable.Companion;
         ComponentResolver app = AppUtils2.getApp();
         Object[] params = new Object[0];
         Unit qualifier = Unit.INSTANCE;
         // Json is resolved with no qualifier, unlike StoreLocalString, which asks for the
         // instance qualified localStorage.
         Json json = (Json) DiHelper.resolveInstance(app.resolve(Reflection.getOrCreateKotlinClass(Json.class), qualifier, new ParametersHolder(Arrays.copyOf(params, 0))));

         try {
            value = json.decodeFromString(new kotlinx.serialization.internal.LinkedHashMapSerializer<>(StringSerializer.INSTANCE, LongSerializer.INSTANCE), stored);
         } catch (SerializationException e) {
            Logger2.log$default(AppUtils2.getApp().getLogger(), "String decoding of " + companion.getClass() + " went wrong: " + e.getMessage(), null, new Object[0], 6);
            // Malformed text is logged and the exception rethrown, so the caller sees the failure
            // rather than the fallback.
            throw e;
         }

         if (value == null) {
            value = fallback;
         }
      } else {
         value = fallback;
      }

      // The second argument is always the fallback, even when a decoded value is passed as the
      // third.
      return this.resolver.invoke(localResolver, fallback, value);
   }
}
