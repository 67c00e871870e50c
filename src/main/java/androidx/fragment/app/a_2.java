package androidx.fragment.app;

/**
 * Joins androidx.fragment.app.BackStackRecord, a transaction on one FragmentManager. The library
 * class is final, so this holds one and hands each short member on to it: e replace, d add
 * (doAddOp), c addToBackStack, b addOp, g commit; q is the manager and h tells whether the
 * transaction may still be added to the back stack.
 */
public final class a_2 {
    public final BackStackRecord record;
    public final FragmentManager q;
    public final boolean h;

    public a_2(FragmentManager fragmentManager) {
        this.record = new BackStackRecord(fragmentManager);
        this.q = fragmentManager;
        this.h = this.record.isAddToBackStackAllowed();
    }

    public final FragmentTransaction e(int containerViewId, Fragment fragment, String tag) {
        return record.replace(containerViewId, fragment, tag);
    }

    public final void d(int containerViewId, Fragment fragment, String tag, int opcmd) {
        record.doAddOp(containerViewId, fragment, tag, opcmd);
    }

    public final FragmentTransaction c(String name) {
        return record.addToBackStack(name);
    }

    public final void b(h0_2.a_2 op) {
        record.addOp(op.toOp());
    }

    public final int g() {
        return record.commit();
    }
}
