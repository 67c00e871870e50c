/*
 * Holds the suspended state of KibaToolbar.insertImageButton: the fields keep its arguments and
 * locals across a suspension, and invokeSuspend re-enters that method with this object once the
 * awaited result arrives.
 */
package com.allevan.lorroren.ui.views.navigationcontrols;

import androidx.fragment.app.n_2;

import com.allevan.lorroren.topbar.TopBarButton;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/** Continuation state of the suspending KibaToolbar.insertImageButton call. */
@DebugMetadata(c="com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar", f="KibaToolbar.kt", l={123}, m="insertImageButton")
public final class InsertImageButtonContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final KibaToolbar toolbar;
    public KibaToolbar receiver;
    public n_2 fragmentManager;
    public TopBarButton.ImageButton imageButton;
    public KibaToolbar.ImageButtonState state;
    public int index;
    public InsertImageButtonContinuation(KibaToolbar toolbar, Continuation<? super InsertImageButtonContinuation> continuation) {
        super((Continuation) continuation);
        this.toolbar = toolbar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, so insertImageButton takes
        // its state from this object rather than from the null and zero arguments passed below.
        this.label |= Integer.MIN_VALUE;
        return KibaToolbar.insertImageButton(this.toolbar, null, null, 0, null, this);
    }
}
