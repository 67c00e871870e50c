// Stand-in for com.google.android.gms.common.internal.Preconditions under its short name e5.m_2 (h = checkNotNull).
package e5;

import com.google.android.gms.common.internal.Preconditions;

public final class m_2 extends Preconditions {
    private m_2() {
    }

    public static void h(Object reference) {
        checkNotNull(reference);
    }
}
