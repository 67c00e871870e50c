/*
 * Opens the URL of a selected image collection item by calling openLink on the captured layout
 * with the captured fragment.
 */
package com.allevan.lorroren.widgets.ui.imagecollectionwidget;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageLinkOpenLambda extends Lambda implements Function1 {
    public final ImageCollectionWidgetLayout $layout;
    public final Fragment $fragment;

    public ImageLinkOpenLambda(ImageCollectionWidgetLayout imageCollectionWidgetLayout, Fragment fragment) {
        super(1);
        $layout = imageCollectionWidgetLayout;
        $fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything other than an ImageItem fails this cast, and a null item fails the not-null
        // check before openLink runs.
        ImageCollectionAdapter.ImageItem imageItem = (ImageCollectionAdapter.ImageItem) obj;
        Intrinsics.checkNotNullParameter(imageItem, "it");
        int i = ImageCollectionWidgetLayout.initMarker;
        $layout.openLink($fragment, imageItem.url);
        return Unit.INSTANCE;
    }
}
