package textspans;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the given typeface and size (in pixels; 0 or less keeps the size).
 */
public final class CustomTypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    private final float size;

    public CustomTypefaceSpan(Typeface typeface, float size) {
        this.typeface = typeface;
        this.size = size;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    private void apply(TextPaint paint) {
        paint.setTypeface(typeface);
        if (size > 0f) {
            paint.setTextSize(size);
        }
    }
}
