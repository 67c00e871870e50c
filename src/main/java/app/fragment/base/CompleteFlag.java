package app.fragment.base;

import gp.p_2;
import gp.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * When invoked, passes Boolean.TRUE to the completer and returns Unit.
 */
public final class CompleteFlag extends Lambda implements Function0 {
   public final p_2<Boolean> completer;

   public CompleteFlag(q_2 completer) {
      super(0);
      this.completer = completer;
   }

   @Override
   public final Object invoke() {
      this.completer.E(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
