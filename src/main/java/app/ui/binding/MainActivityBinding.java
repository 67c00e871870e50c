package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.leap.punkrockbowling.R;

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

    /** The tab bar's bottom navigation, under the name TabBarFragment reads. */
    @NonNull
    public BottomNavigationView getTabbarBnv() {
        return bottomNavigation;
    }

    /** The container of the tabs' fragments, under the name TabBarFragment reads. */
    @NonNull
    public FragmentContainerView getTabbarFragmentContainer() {
        return fragmentContainer;
    }

    /** The tab bar (tab_bar_fragment): its tabs' container above the bottom navigation. */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no parent layout params and no attachment, so the caller must add
        // the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's root that bind needs,
        // since inflating with true would return parent instead. Attachment, when asked for, is
        // done with addView.
        View root = inflater.inflate(R.layout.tab_bar_fragment, parent, false);
        // Passing true with a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View root) {
        BottomNavigationView bottomNavigation = root.findViewById(R.id.tabbarBnv);
        FragmentContainerView fragmentContainer = root.findViewById(R.id.tabbar_fragment_container);
        // Both lookups share one check, so the message names the layout, not the missing ID.
        if (bottomNavigation == null || fragmentContainer == null) {
            throw new NullPointerException("Missing required view in tab_bar_fragment");
        }
        // Throws ClassCastException unless root is a RelativeLayout.
        return new MainActivityBinding((RelativeLayout) root, bottomNavigation, fragmentContainer);
    }
}
