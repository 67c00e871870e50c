package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leap.punkrockbowling.R;

public final class NavigateFabBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final FloatingActionButton fab;

    public NavigateFabBinding(
            @NonNull View rootView,
            @NonNull FloatingActionButton fab
    ) {
        this.rootView = rootView;
        this.fab = fab;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigateFabBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {

        // A null parent fails here with the message parent, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // This two-argument inflate attaches the layout's views to parent, so the lookup below
        // searches parent.
        inflater.inflate(R.layout.navigate_fab_button, parent);

        @SuppressWarnings("UnnecessaryLocalVariable")
        View root = parent;

        FloatingActionButton fab = ViewBindings.findChildViewById(root, R.id.navigate_fab);
        if (fab == null) {
            // The message gives the full resource name of the missing ID, looked up through the
            // root's resources.
            String resourceName = root.getResources().getResourceName(R.id.navigate_fab);
            throw new NullPointerException("Missing required view with ID: " + resourceName);
        }

        return new NavigateFabBinding(root, fab);
    }
}
