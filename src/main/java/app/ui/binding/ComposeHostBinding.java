package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.leap.punkrockbowling.R;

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
    public static ComposeHostBinding bind(@NonNull View rootView) {
        // The result of findViewById is stored without a check, so if no view under rootView has
        // compose_view, composeView holds null.
        return new ComposeHostBinding(rootView, rootView.findViewById(R.id.compose_view));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
