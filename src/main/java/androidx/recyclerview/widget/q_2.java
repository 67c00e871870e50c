package androidx.recyclerview.widget;

/**
 * Joins androidx.recyclerview.widget.DiffUtil. Callers use its nested e_2, DiffUtil.ItemCallback
 * with a as areItemsTheSame and b as areContentsTheSame.
 */
public final class q_2 {
    private q_2() {
    }

    public abstract static class e_2<T> extends DiffUtil.ItemCallback<T> {

        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) {
            return a(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) {
            return b(oldItem, newItem);
        }
    }
}
