/*
 * Zero-argument callback that completes a shared deferred with true when invoked, so a coroutine
 * awaiting that deferred can resume.
 */
package app.fragment.base;

import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompleteFlag extends Lambda implements Function0 {
   public final CompletableDeferred<Boolean> completer;

   public CompleteFlag(CompletableDeferred<Boolean> completer) {
      super(0);
      this.completer = completer;
   }

   @Override
   public final Object invoke() {
      // Completing a deferred that has already finished has no effect.
      this.completer.complete(Boolean.TRUE);
      return Unit.INSTANCE;
   }
}
