package lorroren.navigation;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Waits for the idle probe to attach: then unregisters itself (the listener held in the ref),
 * takes the probe out again and runs onAttach for the fragment that waited.
 */
public final class IdleAttachListener implements d0_2 {
    public final IdleProbeFragment probeFragment;

    public final Ref.ObjectRef<d0_2> listenerRef;

    public final n_2 fragment;

    public final Function0<Unit> onAttach;

    public IdleAttachListener(IdleProbeFragment probeFragment, Ref.ObjectRef<d0_2> listenerRef, n_2 fragment, Function0<Unit> onAttach) {
        this.probeFragment = probeFragment;
        this.listenerRef = listenerRef;
        this.fragment = fragment;
        this.onAttach = onAttach;
    }

    @Override // androidx.fragment.app.d0_2
    public final void t(FragmentManager fragmentManager, Fragment attached) {
        // Attaches of other fragments are ignored.
        if (attached != this.probeFragment) {
            return;
        }
        d0_2 listener = this.listenerRef.element;
        if (listener != null) {
            fragmentManager.removeFragmentOnAttachListener(listener);
        }
        fragmentManager.beginTransaction().remove(this.probeFragment).commitAllowingStateLoss();
        this.onAttach.invoke();
    }
}
