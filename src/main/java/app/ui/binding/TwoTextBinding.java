package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a root and two text views. Nothing is looked up or validated, so the caller decides which
 * view is first and which is second.
 */
public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView firstTextView;

    @NonNull
    public final MaterialTextView secondTextView;

    public TwoTextBinding(
            @NonNull View rootView,
            @NonNull MaterialTextView firstTextView,
            @NonNull MaterialTextView secondTextView
    ) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
