/*
 * Computes an image column width in pixels, boxed as an Integer, on each invoke. It takes the
 * display width, subtracts 30% of the dpToPx(80) item width and the horizontal margin, fits as
 * many item-plus-spacing columns as possible into what is left, and returns one column's share
 * minus one spacing.
 */
package app.imagecollection;

import android.content.Context;
import android.content.res.Resources;

import com.allevan.lorroren.widgets.ui.imagecollectionwidget.ImageCollectionWidgetLayout;
import com.leap.punkrockbowling.R;

import app.ui.ViewUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageColumnWidthProvider extends Lambda implements Function0 {
    public final Context context;
    public final ImageCollectionWidgetLayout layout;

    public ImageColumnWidthProvider(Context context, ImageCollectionWidgetLayout imageCollectionWidgetLayout) {
        super(0);
        this.context = context;
        this.layout = imageCollectionWidgetLayout;
    }

    @Override
    public final Object invoke() {
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        float horizontalMargin = this.context.getResources().getDimension(R.dimen.horizontal_margin);
        int minItemWidth = ViewUtilsKt.dpToPx(80);
        // Example: with a 1080 px display, dpToPx(80) = 200, margin 40 and spacing 20, the local
        // dpToPx = 1080 - 60 - 40 = 980, columns = (int)(980 / 220) = 4, and the result is
        // (int)(980 / 4 - 20) = 225.
        double dpToPx = widthPixels - minItemWidth * 0.3d - horizontalMargin;
        // Splits the available width into as many columns as fit, then removes the spacing from each column.
        return Integer.valueOf((int) ((dpToPx / ((int) (dpToPx / (ImageCollectionWidgetLayout.getItemSpacing(this.layout) + minItemWidth)))) - ImageCollectionWidgetLayout.getItemSpacing(this.layout)));
    }
}
