/*
 * Coroutine step that applies each emitted image state to a link item's button. The flow collector
 * calls invoke with a state; invoke creates a fresh instance holding that state in value and runs
 * invokeSuspend on it. invokeSuspend sets the state's drawable on the button. When the item asks
 * for coloring and a drawable has loaded, it also tints the icon with a SRC_ATOP color filter. The
 * color is resolved from the button's icon color keys, with the current scheme's primary icon
 * color as the default argument.
 */
package com.allevan.lorroren.widgets.ui.linkscollectionwidget;

import android.graphics.PorterDuff;

import androidx.appcompat.widget.AppCompatImageButton;

import app.lorroren.ui.ColorExtensionsKt;
import app.support.AppUtils;
import app.support.AppUtils2;

import com.allevan.lorroren.color.ColorScheme;

import zk.AppCoroutineScope;

import app.image.ImageState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.allevan.lorroren.widgets.ui.linkscollectionwidget.LinksCollectionAdapter$LinkItemViewHolder$bind$2$1", f = "LinksCollectionAdapter.kt", l = {}, m = "invokeSuspend")
public final class LinkItemIconLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final LinksCollectionAdapter.LinkItem $item;
    public final AppCompatImageButton $btn;
    public final LinksCollectionAdapter.LinkItemViewHolder $this_apply;

    public LinkItemIconLoader(LinksCollectionAdapter.LinkItem linkItem, AppCompatImageButton appCompatImageButton, LinksCollectionAdapter.LinkItemViewHolder linkItemViewHolder, Continuation<? super LinkItemIconLoader> continuation) {
        super(2, (Continuation) continuation);
        $item = linkItem;
        $btn = appCompatImageButton;
        $this_apply = linkItemViewHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each emission gets its own instance through create, so the state held in value is never
        // shared between emissions.
        return ((LinkItemIconLoader) (Object) create((ImageState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AppCompatImageButton appCompatImageButton = $btn;
        LinksCollectionAdapter.LinkItemViewHolder linkItemViewHolder = $this_apply;
        LinkItemIconLoader bindKt$bind$2$1 = new LinkItemIconLoader($item, appCompatImageButton, linkItemViewHolder, (Continuation) continuation);
        bindKt$bind$2$1.value = obj;
        return (Continuation<Unit>) (Continuation) bindKt$bind$2$1;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons emView = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        ImageState state = (ImageState) this.value;
        AppCompatImageButton btn = $btn;
        // The tint is applied only for Loaded states that have a drawable. bind clears any earlier
        // filter before the flow starts, so items without coloring show their icon unaltered.
        if ($item.shouldColor && (state instanceof ImageState.Loaded) && state.drawable != null) {
            ColorScheme buttonColors = $this_apply.colors.button;
            buttonColors.getClass();
            AppCoroutineScope app = AppUtils2.getApp();
            ArrayList iconKeys = buttonColors.keysFor("icon");
            ColorScheme.Companion.getClass();
            btn.setColorFilter(ColorExtensionsKt.resolveColor(app, iconKeys, ColorScheme.Store.current().icon.primary), PorterDuff.Mode.SRC_ATOP);
        }
        // This runs for every state, so a state that is not Loaded also replaces the icon with
        // whatever drawable it carries.
        btn.setImageDrawable(state.drawable);
        return Unit.INSTANCE;
    }
}
