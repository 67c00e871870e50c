// Stand-in for com.google.android.gms.dynamic.ObjectWrapper under its short name l5.c_2 (E0 = unwrap).
package l5;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class c_2<T> extends ObjectWrapper<T> {
    private c_2(T wrapped) {
        super(wrapped);
    }

    public static Object E0(IObjectWrapper wrapper) {
        return unwrap(wrapper);
    }
}
