package resolution;

import di.binding.BindingEntry;

/**
 * What a ComponentResolver lookup returns: the binding asked for (first) and the instance it gave
 * (second, also in value). An empty result has bound false and a null value; DiHelper.unwrap throws
 * on it.
 */
public final class Pair {
    public final BindingEntry first;
    public final Object value;
    public final boolean bound;

    public Pair(BindingEntry first, Object value, boolean bound) {
        this.first = first;
        this.value = value;
        this.bound = bound;
    }

    public final BindingEntry getFirst() {
        return first;
    }

    public final Object getSecond() {
        return value;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + value + ")";
    }
}
