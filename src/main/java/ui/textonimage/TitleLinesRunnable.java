/*
 * Splits the text container's height between the title and the body. It runs from the post in
 * BodyHeightPreDrawListener, after the title's line cap has been set, and reads the title's
 * measured height at that time.
 */
package ui.textonimage;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.widgets.ui.textonimagewidget.TextOnImageWidgetLayout;
import kotlin.jvm.internal.Intrinsics;

public final class TitleLinesRunnable implements Runnable {
    public final TextOnImageWidgetLayout layout;
    /**
     * maxHeight is the text container's measured height passed in by BodyHeightPreDrawListener.
     */
    public final int maxHeight;
    public final MaterialTextView title;

    public TitleLinesRunnable(TextOnImageWidgetLayout layout, int maxHeight, MaterialTextView title) {
        this.layout = layout;
        this.maxHeight = maxHeight;
        this.title = title;
    }

    @Override
    public final void run() {
        TextOnImageWidgetLayout layout = this.layout;
        Intrinsics.checkNotNullParameter(layout, "this$0");
        MaterialTextView title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        MaterialTextView body = layout.getBinding().body;
        Intrinsics.checkNotNullExpressionValue(body, "body");
        int measuredHeight = title.getMeasuredHeight();
        // The body gets the lines left below the title and is hidden when none fit.
        int maxHeight = this.maxHeight - measuredHeight;
        // Example: with a 130 px container, a 90 px title and 20 px body lines, the body gets 40 /
        // 20 = 2 lines; a title taller than the container gives a negative count.
        body.setMaxLines(maxHeight / body.getLineHeight());
        boolean showBody = false;
        if (body.getMaxLines() > 0) {
            // The body stays shown only if lines fit and it is already visible, so this code can
            // hide the body but never shows a hidden one.
            if (body.getVisibility() == 0) {
                showBody = true;
            }
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so a hidden body takes up no space.
        body.setVisibility(showBody ? 0 : 8);
    }
}
