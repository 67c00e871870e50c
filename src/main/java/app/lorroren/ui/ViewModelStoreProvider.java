/*
 * A zero-argument function that returns a ViewModelStore. The source's type must match the variant
 * fixed at construction: a Fragment for variant 0, or an owner-producing Function0 for any other
 * value.
 */
package app.lorroren.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int variant;
    public final Object source;

    public ViewModelStoreProvider(
            Object obj, int i) {
        super(0);
        this.variant = i;
        this.source = obj;
    }

    // Variant 0 reads the activity's store of a fragment, any other the store of a produced owner.
    public final ViewModelStore viewModelStore() {
        switch (this.variant) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                ViewModelStore activityStore =
                        ((Fragment) this.source)
                                .requireActivity()
                                .getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(activityStore, "requireActivity().viewModelStore");
                return activityStore;
            default:
                // The producer is invoked on every call, so a different owner can supply the store
                // each time.
                ViewModelStore ownerStore = ((ViewModelStoreOwner) ((Function0) this.source).invoke()).getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(ownerStore, "ownerProducer().viewModelStore");
                return ownerStore;
        }
    }

    @Override
    public final Object invoke() {
        // Both branches call the same method, which makes the variant choice itself.
        switch (this.variant) {
            case 0:
                return viewModelStore();
            default:
                return viewModelStore();
        }
    }
}
