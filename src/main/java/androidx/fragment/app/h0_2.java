package androidx.fragment.app;

/**
 * Joins androidx.fragment.app.FragmentTransaction. Callers use only its nested op, a_2
 * (FragmentTransaction.Op, a command and the fragment it acts on).
 */
public abstract class h0_2 extends FragmentTransaction {

    public static final class a_2 {
        public final int cmd;
        public final Fragment fragment;

        public a_2(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }

        FragmentTransaction.Op toOp() {
            return new FragmentTransaction.Op(cmd, fragment);
        }
    }
}
