/*
 * Listener whose t ignores both the manager and the fragment and runs the captured callback on
 * every call; FragmentAttachListener adds it through addFragmentOnAttachListener.
 */
package lorroren.navigation;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

public final class RunOnAttachListener implements d0_2 {
    public final Function0 onAttach;

    public RunOnAttachListener(Function0 function0) {
        this.onAttach = function0;
    }

    @Override // androidx.fragment.app.d0_2
    public final void t(FragmentManager fragmentManager, Fragment fragment) {
        this.onAttach.invoke();
    }
}
