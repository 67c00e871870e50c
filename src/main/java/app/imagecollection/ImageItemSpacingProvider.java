/*
 * Supplies the image item spacing in pixels: the item spacing dimension minus the shadow allowance
 * dimension, both read from the context's resources on every invoke.
 */
package app.imagecollection;

import android.content.Context;

import com.leap.punkrockbowling.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageItemSpacingProvider extends Lambda implements Function0 {
    public final Context context;

    public ImageItemSpacingProvider(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // getDimensionPixelSize rounds each value to whole pixels before the subtraction, and the
        // result is negative if the shadow allowance is the larger.
        return Integer.valueOf(this.context.getResources().getDimensionPixelSize(R.dimen.image_collection_item_spacing) - this.context.getResources().getDimensionPixelSize(R.dimen.spacing_allowing_shadow));
    }
}
