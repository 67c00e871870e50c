/*
 * Adapter selection callback for the links widget. Given a selected LinkItem, it opens the item's
 * onTap value through the captured layout's openLink, using the captured fragment.
 */
package com.allevan.lorroren.widgets.ui.linkscollectionwidget;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Clicking on a link
public final class LinksCollectionWidgetLayoutClickLambda extends Lambda implements Function1 {
    public final LinksCollectionWidgetLayout this$0;
    public final Fragment $fragment;

    public LinksCollectionWidgetLayoutClickLambda(LinksCollectionWidgetLayout linksCollectionWidgetLayout, Fragment fragment) {
        super(1);
        this$0 = linksCollectionWidgetLayout;
        $fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        LinksCollectionAdapter.LinkItem linkItem = (LinksCollectionAdapter.LinkItem) obj;
        Intrinsics.checkNotNullParameter(linkItem, "it");
        int i = LinksCollectionWidgetLayout.initMarker;
        // A null item fails the not-null check before this point; onTap is passed on unchanged.
        this$0.openLink($fragment, linkItem.onTap);
        return Unit.INSTANCE;
    }
}
