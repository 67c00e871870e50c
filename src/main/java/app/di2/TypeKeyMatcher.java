/*
 * Predicate over binding entries. It accepts an entry whose type equals the stored class or passes
 * one further check, and is used to find every binding for a given type.
 */
package app.di2;

import di.binding.BindingEntry;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;

public final class TypeKeyMatcher extends Lambda implements Function1 {
   public final KClass type;

   public TypeKeyMatcher(KClass type) {
      super(1);
      this.type = type;
   }

   @Override
   public final Object invoke(Object o) {
      BindingEntry entry = (BindingEntry) o;
      // A null entry fails here, before any comparison.
      Intrinsics.checkNotNullParameter(entry, "key");
      KClass entryType = entry.type;
      KClass expectedType = this.type;
      boolean matches;
      // The entry matches if either test passes. The plain equality check decides only when
      // um.a_2.a returns false.
      if (!um.a_2.a(entryType, expectedType) && !Intrinsics.areEqual(entryType, expectedType)) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }
}
