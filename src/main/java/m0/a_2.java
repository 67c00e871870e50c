package m0;

import android.graphics.Canvas;

/**
 * Joins Compose's AndroidCanvas: the Android canvas a draw scope draws into (a).
 */
public final class a_2 extends h_2 {
    public final Canvas a;

    public a_2(Canvas canvas) {
        this.a = canvas;
    }

    @Override
    public void i() {
        a.save();
    }

    @Override
    public void g() {
        a.restore();
    }
}
