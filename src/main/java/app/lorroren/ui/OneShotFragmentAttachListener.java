/*
 * A fragment-attach listener that runs its block on an attach notification. It first unregisters
 * whatever listener the shared ObjectRef holds, so the callback fires once when the ref points at
 * this instance. The ref exists so the caller can store this listener into it after construction.
 */
package app.lorroren.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;

public final class OneShotFragmentAttachListener implements FragmentOnAttachListener {
    public final Function0 block;
    public final ObjectRef listenerRef;

    public OneShotFragmentAttachListener(ObjectRef listenerRef, Function0 block) {
        this.listenerRef = listenerRef;
        this.block = block;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        ObjectRef listenerRef = this.listenerRef;
        Intrinsics.checkNotNullParameter(listenerRef, "$onAttachListener");
        Function0 block = this.block;
        Intrinsics.checkNotNullParameter(block, "$block");
        FragmentOnAttachListener listener = (FragmentOnAttachListener) listenerRef.element;
        // If the ref is still empty, nothing is removed. The listener then stays registered and
        // the block runs again on every attach.
        if (listener != null) {
            fragmentManager.removeFragmentOnAttachListener(listener);
        }
        // The block runs after removal, so an attach triggered inside the block does not call it
        // again.
        block.invoke();
    }
}
