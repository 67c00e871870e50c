package y1;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Joins androidx.core.content.ContextCompat; the nested classes hold its per-API helpers under
 * their short names.
 */
public class a_2 extends ContextCompat {
    protected a_2() {
    }

    /** getDrawable. */
    public static final class c_2 {
        private c_2() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    /** getColor. */
    public static final class d_2 {
        private d_2() {
        }

        public static int a(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }
}
