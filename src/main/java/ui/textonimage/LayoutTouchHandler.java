/*
 * Touch callback for the widget layout. For each event it plays press feedback on the layout and
 * returns false, so the event is not marked as consumed. The view argument is only null-checked.
 */
package ui.textonimage;

import android.view.MotionEvent;
import android.view.View;

import com.allevan.lorroren.widgets.ui.textonimagewidget.TextOnImageWidgetLayout;

import lm.p_2;

import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayoutTouchHandler extends Lambda implements p_2 {
    public final TextOnImageWidgetLayout layout;

    public LayoutTouchHandler(TextOnImageWidgetLayout layout) {
        super(2);
        this.layout = layout;
    }

    @Override
    public final Object L(Object viewArgument, Object eventArgument) {
        View view = (View) viewArgument;
        MotionEvent motionEvent = (MotionEvent) eventArgument;
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        ViewUtilsKt.animatePressFeedback(this.layout, motionEvent);
        return Boolean.FALSE;
    }
}
