/*
 * Waits for one particular fragment to be attached, then hands the follow-up callback to that
 * fragment. When the attached fragment is the captured PresentedFragment, t removes the listener
 * held in the shared ObjectRef from the reporting FragmentManager. It then adds a
 * RunOnAttachListener carrying the callback through addFragmentOnAttachListener on the result of
 * z(), and calls j with the captured layout and null.
 */
package lorroren.navigation;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class FragmentAttachListener implements d0_2 {
    public final Function0 onAttach;

    /**
     * The holder is read when t runs rather than at construction, so its element can be set after
     * this listener is built; a null element skips the removal.
     */
    public final Ref.ObjectRef onAttachListener;

    public final n_2 layout;

    public final PresentedFragment presentedFragment;

    public FragmentAttachListener(
        PresentedFragment fragment,
        Ref.ObjectRef attachListenerRef,
        n_2 layout,
        Function0 function0) {
        this.presentedFragment = fragment;
        this.onAttachListener = attachListenerRef;
        this.layout = layout;
        this.onAttach = function0;
    }

    @Override // androidx.fragment.app.d0_2
    public final void t(FragmentManager fragmentManager, Fragment fragment) {
        PresentedFragment presented = this.presentedFragment;
        Ref.ObjectRef listenerRef = this.onAttachListener;
        n_2 layoutView = this.layout;
        Function0 function0 = this.onAttach;

        // Identity check: attach events for every other fragment are ignored and change nothing.
        if (fragment == presented) {
            d0_2 previousListener = (d0_2) listenerRef.element;
            if (previousListener != null) {
                fragmentManager.removeFragmentOnAttachListener(previousListener);
            }
            presented.z().addFragmentOnAttachListener(new RunOnAttachListener(function0));
            presented.j(layoutView, null);
        }
    }
}
