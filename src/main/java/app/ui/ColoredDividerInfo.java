package app.ui;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

/**
 * hasOffset is always true, so the divider spans the width minus the offset in dp at each end. A
 * null offset gives the full width.
 */
public final class ColoredDividerInfo extends DividerItemDecoration.DividerInfo {
    public ColoredDividerInfo(int color, boolean drawAfterLast, Integer offset) {
        super(createDrawable(color), drawAfterLast, true, offset);
    }

    // Builds a divider one pixel wide and one dp tall, filled with the given color.
    private static GradientDrawable createDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(1, ViewUtilsKt.dpToPx(1));
        gradientDrawable.setColor(ColorStateList.valueOf(color));
        return gradientDrawable;
    }
}
