/*
 * Wraps an inflated date picker button: a card with two checkable text lines, each found by id
 * under the root so callers can set them directly.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.leap.punkrockbowling.R;

/**
 * Binding of layout datepicker_button: a card (container) with the date's two lines.
 */
public final class DatepickerButtonBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialCardView container;
    public final CheckedTextView topLine;
    public final CheckedTextView bottomLine;

    public DatepickerButtonBinding(FrameLayout root, MaterialCardView container, CheckedTextView topLine, CheckedTextView bottomLine) {
        this.root = root;
        this.container = container;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

    public static DatepickerButtonBinding bind(View view) {
        // The search starts at the root's children, so the root itself never matches one of these
        // ids.
        MaterialCardView container = ViewBindings.findChildViewById(view, R.id.container);
        CheckedTextView topLine = ViewBindings.findChildViewById(view, R.id.topLine);
        CheckedTextView bottomLine = ViewBindings.findChildViewById(view, R.id.bottomLine);
        // All three lookups run before this check, and the message does not say which of the views
        // was missing.
        if (container == null || topLine == null || bottomLine == null) {
            throw new NullPointerException("Missing required view in layout datepicker_button");
        }
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        return new DatepickerButtonBinding((FrameLayout) view, container, topLine, bottomLine);
    }
}
