package cp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The is-null predicate of kotlin.sequences.SequencesKt.filterNotNull (used with sendWhen false).
 */
public final class r_2 extends Lambda<Boolean> implements Function1<Object, Boolean> {
    public static final r_2 v = new r_2();

    public r_2() {
        super(1);
    }

    @Override
    public Boolean invoke(Object value) {
        return value == null;
    }
}
