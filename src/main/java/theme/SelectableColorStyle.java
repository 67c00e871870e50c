/*
 * Color scheme node for a selectable element; subclasses supply its normal and selected colors.
 * Each color is resolved against the application resolver with the keys that collectKeys gathers
 * for the state name, and DiHelper.createStateList combines the two.
 */
package theme;

import android.content.res.ColorStateList;

import app.support.AppUtils2;

import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.color.ColorScheme;

import injection.DiHelper;

import app.lorroren.ui.ColorExtensionsKt;

public abstract class SelectableColorStyle extends ColorScheme {

    public SelectableColorStyle(final ColorScheme parent) {
        super(parent);
    }

    public abstract Color getNormal();

    public abstract Color getSelected();

    public final int resolveNormal() {
        return ColorExtensionsKt.resolveColor(AppUtils2.getApp(), this.collectKeys("normal"), this.getNormal());
    }

    public final int resolveSelected() {
        return ColorExtensionsKt.resolveColor(AppUtils2.getApp(), this.collectKeys("selected"), this.getSelected());
    }

    public final ColorStateList toColorStateList() {
        // The arguments go in normal-then-selected order.
        return DiHelper.createStateList(this.resolveNormal(), this.resolveSelected());
    }
}
