package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leap.punkrockbowling.R;

public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView swipeIndicator;

    public BottomSheetBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout contentLayout,
            @NonNull ImageView swipeIndicator
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.swipeIndicator = swipeIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the resource of the first required child it cannot find,
     * and the holder is checked before the indicator.
     */
    @NonNull
    public static BottomSheetBinding bind(@NonNull View view) {

        FragmentContainerView fragmentHolder = ViewBindings.findChildViewById(view, R.id.bottom_sheet_fragment_holder);
        if (fragmentHolder == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.bottom_sheet_fragment_holder));
        }

        // The cast requires the bound view to be a LinearLayout, otherwise ClassCastException.
        // This one view fills both rootView and contentLayout.
        LinearLayout contentLayout = (LinearLayout) view;

        ImageView swipeIndicator = ViewBindings.findChildViewById(view, R.id.swipe_indicator);
        if (swipeIndicator == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.swipe_indicator));
        }

        return new BottomSheetBinding(
                contentLayout,
                contentLayout,
                swipeIndicator
        );
    }
}
