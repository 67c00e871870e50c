/*
 * One-argument function passed to the repository during a restore: invoke rejects a null string,
 * casts the superclass field v to the owning LayoutDataFragment and returns that fragment's
 * restoreData result.
 */
package app.fragment.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RestoreDataFunction extends mm.i_2 implements Function1 {
   public RestoreDataFunction(LayoutDataFragment fragment) {
      super(1, fragment, LayoutDataFragment.class, "restoreData",
            "restoreData(Ljava/lang/String;)Lcom/allevan/core/data/KiboSerializable;");
   }

   @Override
   public final Object invoke(Object value) {
      String stringData = (String) value;
      Intrinsics.checkNotNullParameter(stringData, "p0");
      return ((LayoutDataFragment) this.v).restoreData(stringData);
   }
}
