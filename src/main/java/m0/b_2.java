/*
 * Holds one shared Android Canvas made without a backing bitmap.
 */
package m0;

import android.graphics.Canvas;

// Joins Compose's EmptyCanvas.
public final class b_2 {
    public static final Canvas a = new Canvas();

    private b_2() {
    }
}
