package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Pairs a row's root with its button. No lookup or validation happens here; callers supply both
 * views.
 */
public final class ButtonRowBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialButton button;

    public ButtonRowBinding(@NonNull View rootView, @NonNull MaterialButton button) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
