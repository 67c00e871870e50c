/*
 * One-argument click callback that forwards the bound badge data to the owning badge view's
 * onItemClick callback and returns Unit. The clicked view is only checked for null and is
 * otherwise ignored.
 */
package app.badges2;

import android.view.View;

import badges.BadgeViewData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeItemClickHandler extends Lambda implements Function1 {
    public final BadgeViewData item;
    public final BadgeView owner;

    public BadgeItemClickHandler(BadgeView badgeView, BadgeViewData badgeViewData) {
        super(1);
        this.owner = badgeView;
        this.item = badgeViewData;
    }

    @Override // lm.Function1
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.owner.onItemClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
