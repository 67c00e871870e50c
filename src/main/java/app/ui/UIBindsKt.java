/*
 * Binds images and text to views. setImageFrom and loadImageWithOptions$default turn bit flags in
 * i into default arguments and then call loadImage. loadImage resolves an ImageLoader from the app
 * container and calls load with the string, flags and format. It passes that result, together with
 * a SetImageFromCoroutine for the view, Dispatchers.getIO() and lifecycleScope, to helpers whose
 * Job it returns. The text helpers set a resolved or plain string, and the "OrHide" variants hide
 * the view when the string is null.
 */
package app.ui;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.image.ImageLoader;
import injection.DiHelper;
import app.localization.StringResolver;
import app.myactivities.Analytics;
import binding.ParametersHolder;
import app.support.AppUtils;
import app.support.AppUtils2;
import app.support.Logger2;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.core.asset.recipe.Asset;
import com.allevan.lorroren.widgets.ui.imagecollectionwidget.ImageCollectionResetLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;

public final class UIBindsKt {
    /**
     * Bits of i select defaults: 16 sets format to null instead of THUMBNAIL, and 32 replaces
     * onResult with ImageResultDrawableGetter. For example, i = 48 applies both.
     */
    public static Job setImageFrom(AppCompatImageView appCompatImageView, String str, CoroutineScope lifecycleScope, ImageCollectionResetLambda onResult, int i) {
        Asset.Format.Variant thumbnail = Asset.Format.Variant.THUMBNAIL;
        Job job = null;
        Asset.Format.Variant format = (i & 16) != 0 ? null : thumbnail;
        Function1 resultCallback = (i & 32) != 0 ? ImageResultDrawableGetter.INSTANCE : onResult;
        // A reload is skipped only when the tag already equals String.valueOf(str) and a drawable
        // is shown; in that case the method returns a null Job.
        if (appCompatImageView.getTag() == null || !Intrinsics.areEqual(appCompatImageView.getTag(), String.valueOf(str)) || appCompatImageView.getDrawable() == null) {
            // Clears the old image first so it is not visible while the new load runs.
            // hideWhileLoading and loadOption are always false on this path.
            appCompatImageView.setImageDrawable(null);
            job = loadImage(appCompatImageView, str, lifecycleScope, false, false, format, resultCallback);
        }
        return job;
    }

    public static final Job loadImage(AppCompatImageView imageView, String str, CoroutineScope lifecycleScope, boolean hideWhileLoading, boolean loadOption, Asset.Format.Variant format, Function1 onResult) {
        // The ImageLoader is resolved with no parameters on every call. The SetImageFromCoroutine
        // applies the load's states to imageView through onResult.
        return k5.a_2.V(new jp.r0_2(new SetImageFromCoroutine(imageView, str, hideWhileLoading, onResult, null), k5.a_2.N(((ImageLoader) DiHelper.unwrap(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(ImageLoader.class), Unit.INSTANCE, new ParametersHolder(new Object[0])))).load(str, hideWhileLoading, loadOption, format), Dispatchers.getIO())), lifecycleScope);
    }

    /**
     * Bits 4 and 8 force hideWhileLoading and loadOption to false, and bit 32 selects
     * ImageResultDrawableFallbackGetter. format is always null here.
     */
    public static Job loadImageWithOptions$default(AppCompatImageView appCompatImageView, String str, CoroutineScope coroutineScope, boolean hideWhileLoading, boolean loadOption, Analytics.ResultListener resultListener, int i) {
        if ((i & 4) != 0) {
            hideWhileLoading = false;
        }
        if ((i & 8) != 0) {
            loadOption = false;
        }
        Function1 onResult = resultListener;
        if ((i & 32) != 0) {
            onResult = ImageResultDrawableFallbackGetter.INSTANCE;
        }
        return loadImage(appCompatImageView, str, coroutineScope, hideWhileLoading, loadOption, null, onResult);
    }

    public static final void setLocalizedText(TextView textView, String str) {
        // A null string leaves the current text untouched.
        if (str != null) {
            // The localization service is fetched from the app each call, unlike
            // setLocalizedTextOrHide, which takes one as an argument.
            textView.setText(Logger2.resolveString(AppUtils.resolveWbService(AppUtils2.getApp()), str));
        }
    }

    public static final void setLocalizedTextOrHide(AppCompatTextView appCompatTextView, StringResolver localizationService, String str) {
        // unit acts as a marker: it stays null only when str is null, which triggers the hide
        // branch.
        Unit unit = null;
        if (str != null) {
            appCompatTextView.setText(Logger2.resolveString(localizationService, str));
            appCompatTextView.setVisibility(0);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // Clears the text as well as hiding the view (8 is GONE, 0 is VISIBLE).
            appCompatTextView.setText("");
            appCompatTextView.setVisibility(8);
        }
    }

    public static final void setTextOrHide(MaterialTextView materialTextView, String str) {
        Unit unit = null;
        if (str != null) {
            materialTextView.setText(str);
            materialTextView.setVisibility(0);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // Unlike setLocalizedTextOrHide, the previous text is kept when hiding.
            materialTextView.setVisibility(8);
        }
    }
}
