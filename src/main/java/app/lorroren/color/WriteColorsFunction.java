/*
 * Writes a ColorsConfiguration to a file as JSON. The reference metadata names a BundleHelper
 * writeToPath function, but invoke encodes the configuration to a string and writes it to the
 * given file itself.
 */
package app.lorroren.color;

import com.allevan.lorroren.color.ColorsConfiguration;

import serialization.BundleHelper;
import serialization.JsonEncodable.JsonCodecs;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import injection.DiHelper;

public final class WriteColorsFunction extends FunctionReferenceImpl implements Function2 {
   public static final WriteColorsFunction instance = new WriteColorsFunction();

   public WriteColorsFunction() {
      super(2, BundleHelper.class, "writeToPath", "writeToPath(Lcom/allevan/core/data/KiboSerializable;Ljava/io/File;)V", 1);
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      ColorsConfiguration configuration = (ColorsConfiguration) o;
      File file = (File) o1;
      // Both the configuration and the file must be non-null, and both are checked before any
      // encoding starts.
      Intrinsics.checkNotNullParameter(configuration, "p0");
      Intrinsics.checkNotNullParameter(file, "p1");
      String json = JsonCodecs.Encoder.toJsonString(configuration);
      // The encoded text is written to the given file. Unit is returned as the Function2 result.
      DiHelper.writeToFile(file, json);
      return Unit.INSTANCE;
   }
}
