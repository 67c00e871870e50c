/*
 * Pre-draw hook that fits the title once the text container has a height. It then caps the title's
 * lines and posts a TitleLinesRunnable, which gives the remaining height to the body.
 */
package ui.textonimage;

import android.view.ViewTreeObserver;

import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.widgets.ui.textonimagewidget.TextOnImageWidgetLayout;
import kotlin.jvm.internal.Intrinsics;

public final class BodyHeightPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final TextOnImageWidgetLayout layout;

    public BodyHeightPreDrawListener(TextOnImageWidgetLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onPreDraw() {
        TextOnImageWidgetLayout layout = this.layout;
        // Waits until the text area has a height, then fits the title into it once.
        int measuredHeight = layout.getBinding().textContainer.getMeasuredHeight();
        if (measuredHeight > 0) {
            // The listener removes itself first so later frames do not fit again; while the height
            // is zero it stays registered for the next pass.
            layout.getBinding().textContainer.getViewTreeObserver().removeOnPreDrawListener(this);
            MaterialTextView title = layout.getBinding().title;
            Intrinsics.checkNotNullExpressionValue(title, "title");
            // Integer division rounds down: a 130 px container with 40 px lines allows 3 title
            // lines.
            title.setMaxLines(measuredHeight / title.getLineHeight());
            title.post(new TitleLinesRunnable(layout, measuredHeight, title));
        }
        // Returning true lets the current frame draw whether or not the fit ran.
        return true;
    }
}
