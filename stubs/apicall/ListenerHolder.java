// Stand-in for com.google.android.gms.common.api.internal.ListenerHolder, inlined as apicall.ListenerHolder.
package apicall;

public final class ListenerHolder {
    private ListenerHolder() {
    }

    /** Names one registered listener: the listener object and its type. */
    public static final class ListenerKey {
        public final Object listener;
        public final String type;

        public ListenerKey(Object listener, String type) {
            this.listener = listener;
            this.type = type;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof ListenerKey && ((ListenerKey) obj).listener == listener && ((ListenerKey) obj).type.equals(type);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + type.hashCode();
        }
    }
}
