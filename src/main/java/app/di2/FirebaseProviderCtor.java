/*
 * Function reference object that wraps a FirebaseProvider in a new FirebaseServiceAdapter.
 * ProviderFactoryWithFirebase calls its shared instance with the provider it resolves.
 */
package app.di2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import metrics.provider.FirebaseProvider;
import analytics.firebase.FirebaseServiceAdapter;

public final class FirebaseProviderCtor extends FunctionReferenceImpl implements Function1 {
   public static final FirebaseProviderCtor instance = new FirebaseProviderCtor();

   public FirebaseProviderCtor() {
      super(1, FirebaseServiceAdapter.class, "<init>", "<init>(Lcom/allevan/core/metrics/provider/FirebaseProvider;)V", 0);
   }

   @Override
   public final Object invoke(Object o) {
      // A null provider fails the null check, so no adapter is constructed. A value of another
      // type fails the cast first.
      FirebaseProvider firebaseProvider = (FirebaseProvider) o;
      Intrinsics.checkNotNullParameter(firebaseProvider, "p0");
      return new FirebaseServiceAdapter(firebaseProvider);
   }
}
