/*
 * Movement method that makes ClickableSpans react to taps. When a finger lifts, it maps the touch
 * point to a character offset in the TextView's layout and clicks the first span found there;
 * otherwise it falls back to BaseMovementMethod.
 */
package app.ui;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class ClickableSpanMovementMethod extends BaseMovementMethod {
    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(textView, "widget");
        Intrinsics.checkNotNullParameter(spannable, "buffer");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        // Action 1 is ACTION_UP, so a span fires on release, not on press.
        if (motionEvent.getAction() == 1) {
            // Padding is removed and scroll is added to reach layout coordinates: a touch at x 50
            // with left padding 10 and scroll 5 lands at 45.
            int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
            int y = ((int) motionEvent.getY()) - textView.getTotalPaddingTop();
            int scrollX = x + textView.getScrollX();
            Layout layout = textView.getLayout();
            int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(y + textView.getScrollY()), scrollX);
            ClickableSpan[] clickableSpanArr = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, ClickableSpan.class);
            Intrinsics.checkNotNull(clickableSpanArr);
            // Only the first span at the offset is clicked, and the event is reported as consumed.
            if (!(clickableSpanArr.length == 0)) {
                clickableSpanArr[0].onClick(textView);
                return true;
            }
        }
        return super.onTouchEvent(textView, spannable, motionEvent);
    }
}
