package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the main screen's views, built from views the caller already has. Nothing is looked up or
 * checked here, so callers must pass the right instances.
 */
public final class MainActivityBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    public MainActivityBinding(
            @NonNull RelativeLayout root,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FragmentContainerView fragmentContainer
    ) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
