package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root and the ComposeView inside it. This class neither inflates views nor sets any
 * composable content.
 */
public final class ComposeHostBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    @NonNull
    public final ComposeView composeView;

    public ComposeHostBinding(
            @NonNull View rootView,
            @NonNull ComposeView composeView
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
