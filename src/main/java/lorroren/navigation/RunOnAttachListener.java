package lorroren.navigation;

import androidx.fragment.app.d0_2;
import androidx.fragment.app.o_2;
import androidx.fragment.app.z_2;

import kotlin.jvm.functions.Function0;

/**
 * Runs onAttach on every attach event it receives, whatever the fragment, and never unregisters
 * itself.
 */
public final class RunOnAttachListener implements d0_2 {
    public final Function0 onAttach;

    public RunOnAttachListener(Function0 function0) {
        this.onAttach = function0;
    }

    @Override // androidx.fragment.app.d0_2
    public final void t(z_2 fragmentManager, o_2 fragment) {
        this.onAttach.invoke();
    }
}
