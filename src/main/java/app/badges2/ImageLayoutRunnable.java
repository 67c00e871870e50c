/*
 * Sizes and tints the badge image. It reads the content view's top and the root's width, which
 * Android reports only after layout has run. The image is given the root's full width and a height
 * reaching down through half the image height plus an offset. It is then tinted with the current
 * color scheme's "background" color, resolved together with the scheme's default page background.
 */
package app.badges2;

import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.lorroren.ui.ColorExtensionsKt;

import app.support.AppUtils;

import com.allevan.lorroren.color.ColorScheme;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

import com.allevan.lorroren.color.ColorSchemeHolder;

import wj.BadgeBinding;

import zk.AppCoroutineScope;
import kotlin.jvm.internal.Intrinsics;

public final class ImageLayoutRunnable implements Runnable {
    public final BadgeBinding binding;
    public final int imageHeight;
    public final int topOffset;

    public ImageLayoutRunnable(BadgeBinding badgeBinding, int i, int i2) {
        this.binding = badgeBinding;
        this.imageHeight = i;
        this.topOffset = i2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        KProperty<Object>[] kPropertyArr = ViewInflaterKt.PROPERTIES;
        BadgeBinding badgeBinding = this.binding;
        Intrinsics.checkNotNullParameter(badgeBinding, "$this_apply");
        int top = badgeBinding.content.getTop();
        // For a content top of 120, an image height of 200 and an offset of 16, the height is 120
        // + 100 + 16 = 236 px. Integer division drops the remainder of an odd image height.
        int i = (this.imageHeight / 2) + top + this.topOffset;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(badgeBinding.root.getWidth(), i);
        ImageView imageView = badgeBinding.image;
        // Replacing the layout params with new FrameLayout params assumes the image sits directly
        // inside a FrameLayout.
        imageView.setLayoutParams(layoutParams);
        ColorScheme colorScheme = ColorSchemeHolder.current.colors;
        AppCoroutineScope app = AppUtils.getApp();
        ArrayList collectKeys = colorScheme.collectKeys("background");
        ColorScheme.Companion companion = ColorScheme.Companion;
        companion.getClass();
        // ColorStateList.valueOf builds a single-color list, so every view state draws the same
        // tint.
        imageView.setImageTintList(ColorStateList.valueOf(ColorExtensionsKt.resolveColor(app, collectKeys, companion.getDefaults().page.background)));
    }
}
