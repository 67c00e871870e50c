/*
 * Decodes a JSON string into a ColorsConfiguration. The function reference is bound to the
 * JsonCodecs companion, but decoding uses the Json format resolved from the application container
 * on each call. The companion only supplies the class named in the error log.
 */
package app.lorroren.color;

import app.support.AppUtils;
import app.support.Logging;

import com.allevan.lorroren.color.ColorsConfiguration;

import serialization.JsonEncodable.JsonCodecs;

import binding.ParametersHolder;
import resolution.ComponentResolver;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;

import text.TextParts;

import injection.DiHelper;

public final class DecodeColorsFunction extends FunctionReferenceImpl implements Function1 {
   public DecodeColorsFunction(JsonCodecs.Companion codecs) {
      super(1, codecs, JsonCodecs.Companion.class, "decodeFromString", "decodeFromString(Ljava/lang/String;)Ljava/lang/Object;", 0);
   }

   @Override
   public final Object invoke(Object o) {
      String text = (String) o;
      Intrinsics.checkNotNullParameter(text, "p0");
      JsonCodecs.Companion codecs = (JsonCodecs.Companion) this.receiver;
      // Resolves the untagged Json with empty parameters on every call, so the container must hold
      // a Json binding before any decoding.
      ComponentResolver resolver = AppUtils.getApp();
      Object[] noArgs = new Object[0];
      Unit tag = Unit.INSTANCE;
      kotlinx.serialization.json.Json format = (kotlinx.serialization.json.Json) DiHelper.requireInstance(resolver.resolveInstance(Reflection.getOrCreateKotlinClass(kotlinx.serialization.json.Json.class), tag, new ParametersHolder(Arrays.copyOf(noArgs, 0))));

      Object decoded;
      try {
         decoded = format.decodeFromString(ColorsConfiguration.Companion.serializer(), text);
      } catch (SerializationException exception) {
         Logging.log(AppUtils.getApp().getLogger(), TextParts.join("String decoding of ", codecs.getClass(), " went wrong: ", exception.getMessage()), null, new Object[0], 6);
         throw exception;
      }

      // This cast matches the type produced by the serializer passed above.
      return (ColorsConfiguration) decoded;
   }
}
