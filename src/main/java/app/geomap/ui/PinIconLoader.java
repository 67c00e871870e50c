/*
 * Collects image-loading states for one feature and turns each into a map pin. It resolves marker
 * and glyph colours, then renders or reuses a bitmap for the feature's shape. Last, it passes an
 * AddPointToMapContinuation and the main dispatcher to t7.a_2.z0. Rendered bitmaps go into the
 * view model's cache keyed by ImageProperties, so each combination of shape, colours, icon and
 * selected state is drawn once. Nothing happens when the fragment has no context or the style
 * names no shape it can draw.
 */
package app.geomap.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import a2.ResourcesCompat;
import app.ui.ViewUtilsKt;
import colors.ColorResolutionKt;
import com.allevan.lorroren.color.Color;
import com.allevan.lorroren.color.ColorScheme;
import com.allevan.maps.geomap.data.MapData;
import com.leap.punkrockbowling.R;
import nl.AppReviewSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import gp.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import app.image.ImageState;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import maps.ImageProperties;
import maps.MapViewModel;
import kotlinx.coroutines.CoroutineDispatcher;
import com.allevan.lorroren.color.ColorSchemeHolder;
import com.google.android.gms.maps.GoogleMap;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.drawable.DrawableKt;

public final class PinIconLoader<T> implements FlowCollector {
    public final GeoMapFragment fragment;
    public final MapData.Feature feature;
    /**
     * selected doubles the native pin and glyph sizes and is part of the cache key.
     */
    public final boolean selected;
    public final GoogleMap mapCamera;

    public PinIconLoader(GeoMapFragment geoMapFragment, MapData.Feature feature, boolean z, GoogleMap googleMap) {
        this.fragment = geoMapFragment;
        this.feature = feature;
        this.selected = z;
        this.mapCamera = googleMap;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        ImageState iconResult = (ImageState) obj;
        GeoMapFragment geoMapFragment = this.fragment;
        Context context = geoMapFragment.getContext();
        Object result;
        // A null context means the fragment is not attached, so emit skips rendering and returns
        // Unit.
        if (context != null) {
            MapViewModel viewModel = geoMapFragment.getViewModel();
            Drawable glyphDrawable = iconResult.drawable;
            boolean selected = this.selected;
            MapData.Feature feature = this.feature;
            Intrinsics.checkNotNullParameter(feature, "feature");
            MapData.Style style = feature.properties.style;
            Color color;
            int markerColor;
            // An explicit style markerColor wins; otherwise the colour comes from the current
            // scheme's "marker" key path, falling back to the default scheme's marker fill.
            if (style != null && (color = style.markerColor) != null) {
                markerColor = b6.j0_2.C(color);
            } else {
                ColorScheme colorScheme = ColorSchemeHolder.current.colors;
                zk.AppCoroutineScope di = b6.y_2.l();
                ArrayList keyPath = colorScheme.keyPath("marker");
                markerColor = ColorResolutionKt.resolveColor(di, keyPath, ColorScheme.Companion.getDefault().markerColors.fill);
            }
            Color color2;
            int glyphColor;
            // The glyph colour follows the same rule, using the "glyph" key path and the default
            // glyph tint.
            if (style != null && (color2 = style.glyphColor) != null) {
                glyphColor = b6.j0_2.C(color2);
            } else {
                ColorScheme colorScheme = ColorSchemeHolder.current.colors;
                zk.AppCoroutineScope di = b6.y_2.l();
                ArrayList keyPath = colorScheme.keyPath("glyph");
                glyphColor = ColorResolutionKt.resolveColor(di, keyPath, ColorScheme.Companion.getDefault().glyphColors.tint);
            }
            MapPin.FeaturePin featurePin = null;
            // A feature without a style, or with no shape, gets no pin, so featurePin stays null.
            if (style != null) {
                String shape = style.shape;
                if (shape != null) {
                    String icon = style.icon;
                    // The key holds both resolved colours and selected, so a colour change or a
                    // selection toggle misses the cache and renders a new bitmap.
                    ImageProperties imageProperties = new ImageProperties(shape, markerColor, glyphColor, icon, selected);
                    LinkedHashMap cache = viewModel.cache;
                    Bitmap bitmap = (Bitmap) cache.get(imageProperties);
                    if (bitmap != null) {
                        featurePin = new MapPin.FeaturePin(feature, bitmap);
                    } else {
                        boolean isNativePin = Intrinsics.areEqual(shape, "nativePin");
                        int backgroundColor = imageProperties.backgroundColor;
                        Bitmap pinBitmap;
                        if (isNativePin) {
                            // When the image state has no drawable, the circle drawable is used as
                            // the glyph.
                            if (glyphDrawable == null) {
                                Resources resources = context.getResources();
                                ThreadLocal<TypedValue> typedValue = ResourcesCompat.sTempTypedValue;
                                glyphDrawable = ResourcesCompat.Api21Impl.getDrawable(resources, R.drawable.circle, null);
                                Intrinsics.checkNotNull(glyphDrawable);
                            }
                            AppReviewSettings deviceInfo = MapConstants.deviceInfo;
                            Resources resources2 = context.getResources();
                            ThreadLocal<TypedValue> typedValue2 = ResourcesCompat.sTempTypedValue;
                            Drawable circle = ResourcesCompat.Api21Impl.getDrawable(resources2, R.drawable.circle, null);
                            Intrinsics.checkNotNull(circle);
                            // Example at a density where pinSize is 138 px and dotSize 60 px:
                            // unselected gives inner 122, glyph 60 and offset 69 - 30 = 39;
                            // selected doubles to 276, with inner 260, glyph 120 and offset 138 -
                            // 60 = 78.
                            int scale = imageProperties.selected ? 2 : 1;
                            int pinSize = ((Number) MapConstants.pinSize.getValue()).intValue() * scale;
                            // Subtracting 16 and drawing the fill at (8, 8) leaves an 8-pixel
                            // white ring on each side; these are raw pixels, not dp, so the ring
                            // width does not scale with density.
                            int innerSize = pinSize - 16;
                            int glyphSize = ((Number) MapConstants.dotSize.getValue()).intValue() * scale;
                            int glyphOffset = (pinSize / 2) - (glyphSize / 2);
                            // White outline, tinted fill, then the glyph centred on top
                            Bitmap outline = DrawableKt.toBitmap(circle, pinSize, pinSize, null);
                            Paint paint = new Paint();
                            PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
                            // SRC_ATOP with -1 (opaque white) recolours only the drawable's opaque
                            // pixels, so the circle keeps its shape but turns white.
                            paint.setColorFilter(new PorterDuffColorFilter(-1, mode));
                            Bitmap fill = DrawableKt.toBitmap(circle, innerSize, innerSize, null);
                            Paint paint2 = new Paint();
                            paint2.setColorFilter(new PorterDuffColorFilter(backgroundColor, mode));
                            Bitmap glyph = DrawableKt.toBitmap(glyphDrawable, glyphSize, glyphSize, null);
                            Paint paint3 = new Paint();
                            paint3.setColorFilter(new PorterDuffColorFilter(imageProperties.glyphColor, mode));
                            // The output takes the outline's size and config, so the fill and
                            // glyph must fit inside the outline bitmap.
                            pinBitmap = Bitmap.createBitmap(outline.getWidth(), outline.getHeight(), outline.getConfig());
                            Intrinsics.checkNotNullExpressionValue(pinBitmap, "createBitmap(...)");
                            Canvas canvas = new Canvas(pinBitmap);
                            // Outline first, then fill, then glyph: each layer covers the one
                            // beneath it.
                            canvas.drawBitmap(outline, 0.0f, 0.0f, paint);
                            canvas.drawBitmap(fill, 8.0f, 8.0f, paint2);
                            canvas.drawBitmap(glyph, glyphOffset, glyphOffset, paint3);
                        } else if (Intrinsics.areEqual(shape, "dot")) {
                            AppReviewSettings deviceInfo2 = MapConstants.deviceInfo;
                            Resources resources3 = context.getResources();
                            ThreadLocal<TypedValue> typedValue3 = ResourcesCompat.sTempTypedValue;
                            Drawable circle2 = ResourcesCompat.Api21Impl.getDrawable(resources3, R.drawable.circle, null);
                            Intrinsics.checkNotNull(circle2);
                            int dotSize = ViewUtilsKt.dpToPx(12);
                            int innerDotSize = dotSize - 8;
                            Bitmap dotOutline = DrawableKt.toBitmap(circle2, dotSize, dotSize, null);
                            Paint paint4 = new Paint();
                            PorterDuff.Mode mode2 = PorterDuff.Mode.SRC_ATOP;
                            paint4.setColorFilter(new PorterDuffColorFilter(-1, mode2));
                            Bitmap dotFill = DrawableKt.toBitmap(circle2, innerDotSize, innerDotSize, null);
                            Paint paint5 = new Paint();
                            paint5.setColorFilter(new PorterDuffColorFilter(backgroundColor, mode2));
                            pinBitmap = Bitmap.createBitmap(dotOutline.getWidth(), dotOutline.getHeight(), dotOutline.getConfig());
                            Intrinsics.checkNotNullExpressionValue(pinBitmap, "createBitmap(...)");
                            Canvas canvas2 = new Canvas(pinBitmap);
                            canvas2.drawBitmap(dotOutline, 0.0f, 0.0f, paint4);
                            canvas2.drawBitmap(dotFill, 4.0f, 4.0f, paint5);
                        } else {
                            pinBitmap = null;
                        }
                        if (pinBitmap != null) {
                            // Only freshly rendered bitmaps are stored here; a hit at the lookup
                            // above already reused the cached one.
                            cache.put(imageProperties, pinBitmap);
                            featurePin = new MapPin.FeaturePin(feature, pinBitmap);
                        } else {
                            featurePin = null;
                        }
                    }
                }
            }
            if (featurePin != null) {
                CoroutineDispatcher defaultScheduler = Dispatchers.Default;
                MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                // If t7.a_2.z0 returns COROUTINE_SUSPENDED, emit returns it so the collector
                // suspends; any other value is discarded and Unit is returned.
                result = t7.a_2.z0(continuation, mainDispatcher, new AddPointToMapContinuation(this.fragment, featurePin, this.feature, this.mapCamera, null));
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
        }
        result = Unit.INSTANCE;
        return result;
    }
}
