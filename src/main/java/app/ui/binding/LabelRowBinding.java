package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Pairs a row's root with its text view. No lookup or validation happens here; callers supply both
 * views.
 */
public final class LabelRowBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView textView;

    public LabelRowBinding(@NonNull View rootView, @NonNull MaterialTextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
