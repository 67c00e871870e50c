/*
 * Color scheme node for a pressable element; subclasses supply its normal and pressed colors. Each
 * color is resolved against the application resolver by passing the keys that collectKeys gathers
 * for the state name, along with the subclass's color, to resolveColor. toColorStateList combines
 * the two resolved ints into a ColorStateList.
 */
package theme;

import android.content.res.ColorStateList;

import app.support.AppUtils2;

import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.color.ColorScheme;

import app.lorroren.ui.ColorExtensionsKt;

public abstract class PressableColorStyle extends ColorScheme {

    public PressableColorStyle(final ColorScheme parent) {
        super(parent);
    }

    public abstract Color getNormal();

    public abstract Color getPressed();

    public final int resolveNormal() {
        return ColorExtensionsKt.resolveColor(AppUtils2.getApp(), this.collectKeys("normal"), this.getNormal());
    }

    public final int resolvePressed() {
        return ColorExtensionsKt.resolveColor(AppUtils2.getApp(), this.collectKeys("pressed"), this.getPressed());
    }

    public final ColorStateList toColorStateList() {
        // The order must match the state array below: index 0 is the not-pressed color and index 1
        // is the pressed color.
        final int[] colors = { this.resolveNormal(), this.resolvePressed() };
        // not pressed, pressed (android.R.attr.state_pressed)
        final int[][] array = { { -16842919 }, { 16842919 } };
        return new ColorStateList(array, colors);
    }
}
