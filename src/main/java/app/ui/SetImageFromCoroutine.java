/*
 * Applies each ImageState emitted by an image load to an ImageView. create copies the captured
 * view, tag, hide flag and drawable provider into a fresh instance and stores the state in L$0.
 * invoke runs create and then invokeSuspend at once, so every state gets its own instance.
 * invokeSuspend never suspends: it tags and possibly hides the view, then sets the drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.image.ImageState;
import app.support.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/* compiled from: UIBinds.kt */
@DebugMetadata(c = "com.allevan.lorroren.ui.UIBindsKt$setImageFrom$2", f = "UIBinds.kt", l = {}, m = "invokeSuspend")
public final class SetImageFromCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Chooses the drawable for each state; it is called for Loading and Error too.
    public final Function1<ImageState, Drawable> $drawableProvider;
    public final boolean $hideWhileLoading;
    public final String $tag;
    public final ImageView $view;
    // The ImageState passed to create; invokeSuspend reads it back as its input.
    public Object L$0;

    public SetImageFromCoroutine(ImageView imageView, String str, boolean hideWhileLoading, Function1<? super ImageState, ? extends Drawable> drawableProvider, Continuation<? super SetImageFromCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$view = imageView;
        this.$tag = str;
        this.$hideWhileLoading = hideWhileLoading;
        this.$drawableProvider = (Function1<ImageState, Drawable>) drawableProvider;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetImageFromCoroutine setImageFromCoroutine = new SetImageFromCoroutine(this.$view, this.$tag, this.$hideWhileLoading, this.$drawableProvider, (Continuation) continuation);
        setImageFromCoroutine.L$0 = obj;
        return (Continuation<Unit>) (Continuation) setImageFromCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object imageState, Object continuation) {
        return ((SetImageFromCoroutine) (Object) create((ImageState) imageState, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value is handed to AppUtils.unwrapFailure before any view is touched.
        AppUtils.unwrapFailure(obj);
        ImageState imageState = (ImageState) this.L$0;
        // The tag is what setImageFrom compares against to skip a reload, and String.valueOf turns
        // a null tag string into "null".
        if ((imageState instanceof ImageState.Loading) || (imageState instanceof ImageState.Error)) {
            this.$view.setTag(String.valueOf(this.$tag));
        }
        if ((imageState instanceof ImageState.Error) && this.$hideWhileLoading) {
            // 8 is View.GONE, so the view also gives up its layout space. This only happens on
            // Error, and only when the caller asked for it.
            this.$view.setVisibility(8);
        }
        // The drawable is replaced for every state, so a Loading or Error drawable overwrites the
        // previous image.
        this.$view.setImageDrawable(this.$drawableProvider.invoke(imageState));
        return Unit.INSTANCE;
    }
}
