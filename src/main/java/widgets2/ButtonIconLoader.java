/*
 * Coroutine body that takes an ImageState and updates a button's icon from it. If the state has a
 * drawable, it redraws it as a bitmap that fits a 20 dp box and keeps its aspect ratio. If the
 * state has no drawable, it clears the icon. invoke gets a fresh instance from create, which
 * stores the value in L$0, and runs it at once with no suspension point.
 */
package widgets2;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.support.AppUtils;

import c2.DrawableKt;

import com.google.android.material.button.MaterialButton;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.ui.ViewUtilsKt;

import app.image.ImageState;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.allevan.lorroren.widgets.ui.buttonwidget.ButtonWidgetLayout$bind$1$2", f = "ButtonWidgetLayout.kt", l = {}, m = "invokeSuspend")
public final class ButtonIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MaterialButton $button;
    // Holds the ImageState for this run; only create sets it.
    public Object L$0;

    public ButtonIconLoader(MaterialButton materialButton, Continuation<? super ButtonIconLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$button = materialButton;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Each call gets its own instance, so the value in L$0 is never shared between calls.
        return ((ButtonIconLoader) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ButtonIconLoader buttonIconLoader = new ButtonIconLoader(this.$button, (Continuation) continuation);
        buttonIconLoader.L$0 = obj;
        return (Continuation<Unit>) (Continuation) buttonIconLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through unwrapFailure before the state is read.
        AppUtils.unwrapFailure(obj);
        Drawable icon = ((ImageState) this.L$0).drawable;
        BitmapDrawable bitmapDrawable = null;
        if (icon != null) {
            Context context = $button.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // intValue starts as the box side in pixels and ends as the bitmap height;
            // intrinsicWidth ends as the bitmap width.
            int intValue = ViewUtilsKt.dpToPx(new Integer(20));
            int intrinsicWidth = intValue;
            int intrinsicHeight = icon.getIntrinsicHeight();
            int intrinsicWidth2 = icon.getIntrinsicWidth();
            // Scale the longer side to the icon size and keep the aspect ratio
            if (intrinsicHeight > intrinsicWidth2) {
                // Taller icon: if dpToPx(20) is 60, a 10 wide by 40 high icon gets width
                // (10/40)*60 = 15 and height 60.
                intrinsicWidth = (int) (((float) intrinsicWidth2 / icon.getIntrinsicHeight()) * intValue);
            } else {
                // Wider or square icon: a 40 wide by 10 high icon in a 60 px box gets height
                // (10/40)*60 = 15 and width 60, and a square icon gets 60 by 60.
                intValue = (int) (((float) icon.getIntrinsicHeight() / icon.getIntrinsicWidth()) * intValue);
            }
            // The bitmap is sized width first, then height, matching the two values worked out
            // above.
            bitmapDrawable = new BitmapDrawable(context.getResources(), DrawableKt.toBitmap(icon, intrinsicWidth, intValue));
        }
        // When the state had no drawable, null is set here, which removes any earlier icon.
        $button.setIcon(bitmapDrawable);
        return Unit.INSTANCE;
    }
}
