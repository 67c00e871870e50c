/*
 * Gives press feedback on a card ad: each touch event is passed with the layout to an animation
 * helper, and the handler then answers false.
 */
package app.cardad;

import android.view.MotionEvent;
import android.view.View;

import app.ui.ViewUtilsKt;

import com.allevan.lorroren.widgets.ui.cardadwidget.CardAdWidgetLayout;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class CardAdTouchHandler extends Lambda implements Function2 {
    public final CardAdWidgetLayout layout;

    public CardAdTouchHandler(CardAdWidgetLayout cardAdWidgetLayout) {
        super(2);
        this.layout = cardAdWidgetLayout;
    }

    @Override
    public final Object invoke(Object view, Object motionEvent) {
        View touchedView = (View) view;
        MotionEvent event = (MotionEvent) motionEvent;
        ViewUtilsKt.animatePressFeedback(this.layout, event);
        // False reports the event as not consumed, so other touch or click handling on the view
        // can still see it.
        return Boolean.FALSE;
    }
}
