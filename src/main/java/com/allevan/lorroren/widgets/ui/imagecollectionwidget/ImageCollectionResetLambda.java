/*
 * Maps an image load state to the drawable an image collection holder should show. Once an image
 * has loaded, it also clears the card's background color and sets the image view's background to
 * transparent, so neither backdrop shows behind the loaded picture.
 */
package com.allevan.lorroren.widgets.ui.imagecollectionwidget;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;

import app.image.ImageState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageCollectionResetLambda extends Lambda implements Function1 {
    public final ImageCollectionAdapter.ImageViewHolder $this_with;
    public ImageCollectionResetLambda(ImageCollectionAdapter.ImageViewHolder imageViewHolder) {
        super(1);
        $this_with = imageViewHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        ImageState state = (ImageState) obj;
        Intrinsics.checkNotNullParameter(state, "it");
        // Only the Loaded state resets the backgrounds; other states leave them as they are but
        // still return their drawable.
        if (state instanceof ImageState.Loaded) {
            ImageCollectionAdapter.ImageViewHolder imageViewHolder = $this_with;
            MaterialCardView materialCardView = (MaterialCardView) imageViewHolder.binding.card;
            materialCardView.setCardBackgroundColor(0);
            ((AppCompatImageView) imageViewHolder.binding.imageView).setBackgroundResource(android.R.color.transparent);
        }
        return state.drawable;
    }
}
