package lorroren.navigation;

import androidx.fragment.app.n_2;

/**
 * An empty fragment added to a navigation container only to learn when the container's pending
 * transactions have run: it attaches after every transaction committed before it.
 */
public final class IdleProbeFragment extends n_2 {
    public IdleProbeFragment() {
        super();
    }
}
