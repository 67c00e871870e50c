/*
 * Extends androidx ViewCompat to expose its private static map of view animators, and wraps three
 * ViewCompat lookups in small static holders. The map is read by reflection once, when the class
 * loads. If that read fails, a stays null, so every reader must check a for null before using it.
 */
package j2;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Field;
import java.util.WeakHashMap;

/**
 * Joins androidx.core.view.ViewCompat. a is ViewCompat's map of view animators (callers only read
 * it); the nested classes hold ViewCompat's per-API helpers under their short names.
 */
public class h0_2 extends ViewCompat {
    /**
     * Set during class initialization, so the reflective lookup runs once per process and is not
     * repeated.
     */
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> a = animatorMap();

    protected h0_2() {
    }

    @SuppressWarnings("unchecked")
    private static WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap() {
        try {
            Field field = ViewCompat.class.getDeclaredField("sViewPropertyAnimatorMap");
            field.setAccessible(true);
            // get(null) reads a static field, so no ViewCompat instance is needed; the cast relies
            // on the field's declared map type.
            return (WeakHashMap<View, ViewPropertyAnimatorCompat>) field.get(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // Any reflective or runtime failure gives null here instead of failing the class's
            // initialization.
            return null;
        }
    }

    /** getLayoutDirection. */
    public static final class e_2 {
        private e_2() {
        }

        public static int d(View view) {
            return ViewCompat.getLayoutDirection(view);
        }
    }

    /** getElevation. */
    public static final class i_2 {
        private i_2() {
        }

        public static float i(View view) {
            return ViewCompat.getElevation(view);
        }
    }

    /** getRootWindowInsets. */
    public static final class j_2 {
        private j_2() {
        }

        public static WindowInsetsCompat a(View view) {
            return ViewCompat.getRootWindowInsets(view);
        }
    }
}
