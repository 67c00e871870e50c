/*
 * Value holder for a screen's name and an optional class name, with equality, hash code and text
 * all built from both fields.
 */
package app.di2;

import androidx.activity.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenInfo {
   public static final Companion Companion = new Companion();
   public final String klass;
   public final String name;

   /**
    * Arguments come in the order name, then klass, which is the reverse of the field declarations.
    * name must be non-null; klass may be null.
    */
   public ScreenInfo(String name, String klass) {
      Intrinsics.checkNotNullParameter(name, "name");
      this.name = name;
      this.klass = klass;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ScreenInfo)) {
         return false;
      } else {
         ScreenInfo screen = (ScreenInfo) other;
         // Two screens are equal only when both names and both klass values match. Two null klass
         // values count as equal.
         if (!Intrinsics.areEqual(this.name, screen.name)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.klass, screen.klass);
         }
      }
   }

   @Override
   public int hashCode() {
      // A null klass contributes 0. For example, name "a" (hash 97) with klass null gives 97 * 31
      // = 3007.
      return this.name.hashCode() * 31 + (this.klass == null ? 0 : this.klass.hashCode());
   }

   @Override
   public String toString() {
      // The builder starts with the name and the klass label. The klass value and the closing
      // parenthesis are passed to the helper with it.
      StringBuilder builder = new StringBuilder("Screen(name=");
      builder.append(this.name);
      builder.append(", klass=");
      return i_2.a(builder, this.klass, ")");
   }

   public static final class Companion {
   }
}
