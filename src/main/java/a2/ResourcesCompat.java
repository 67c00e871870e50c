/*
 * Exposes two pieces of androidx's ResourcesCompat under this package: its per-thread cached
 * TypedValue, read once by reflection when this class is initialised, and its getDrawable,
 * forwarded unchanged.
 */
package a2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.lang.reflect.Field;

/**
 * Joins androidx.core.content.res.ResourcesCompat (a final class): sTempTypedValue is
 * ResourcesCompat's own cached TypedValue, and Api21Impl.getDrawable is its getDrawable.
 */
public final class ResourcesCompat {
    /**
     * Null when the androidx field cannot be found or read, so callers must check it; otherwise it
     * is the very ThreadLocal androidx itself uses.
     */
    public static final ThreadLocal<TypedValue> sTempTypedValue = tempTypedValue();

    private ResourcesCompat() {
    }

    @SuppressWarnings("unchecked")
    private static ThreadLocal<TypedValue> tempTypedValue() {
        try {
            Field field = androidx.core.content.res.ResourcesCompat.class.getDeclaredField("sTempTypedValue");
            field.setAccessible(true);
            return (ThreadLocal<TypedValue>) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    public static final class Api21Impl {
        private Api21Impl() {
        }

        public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
            return androidx.core.content.res.ResourcesCompat.getDrawable(resources, id, theme);
        }
    }
}
