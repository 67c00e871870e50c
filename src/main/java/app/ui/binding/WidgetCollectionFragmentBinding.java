/*
 * Inflates or wraps the widget collection screen and exposes its list, top bar, back button and
 * close button as fields. inflate builds the layout and can attach it to a parent, then hands it
 * to bind. bind looks the four views up by id and either returns the binding or throws, naming the
 * first id it could not find. The root view must be a FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allevan.lorroren.ui.views.navigationcontrols.KibaToolbar;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateBackButton;
import com.allevan.lorroren.ui.views.navigationcontrols.NavigateCloseButton;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.leap.punkrockbowling.R;

/**
 * The widget collection screen (widget_collection_fragment): the widget list, with a top bar and
 * floating back and close buttons over it.
 */
public final class WidgetCollectionFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final WidgetCollectionView widgetCollectionRecyclerView;

    @NonNull
    public final KibaToolbar backCloseButtonToolbar;

    @NonNull
    public final NavigateBackButton navigateBackButton;

    @NonNull
    public final NavigateCloseButton navigateCloseButton;

    public WidgetCollectionFragmentBinding(@NonNull FrameLayout rootView,
            @NonNull WidgetCollectionView widgetCollectionRecyclerView, @NonNull KibaToolbar backCloseButtonToolbar,
            @NonNull NavigateBackButton navigateBackButton, @NonNull NavigateCloseButton navigateCloseButton) {
        this.rootView = rootView;
        this.widgetCollectionRecyclerView = widgetCollectionRecyclerView;
        this.backCloseButtonToolbar = backCloseButtonToolbar;
        this.navigateBackButton = navigateBackButton;
        this.navigateCloseButton = navigateCloseButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the layout's root tag are not turned into
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCollectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated against the parent but not attached, so it still gets the parent's
        // layout params, and attaching is then left to attachToParent. Passing attachToParent true
        // with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.widget_collection_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCollectionFragmentBinding bind(@NonNull View rootView) {
        // id always holds the id of the view looked up last, so a failed lookup leaves it set to
        // the missing view's id for the message below.
        int id = R.id.widgetCollectionRecyclerView;
        WidgetCollectionView list = rootView.findViewById(id);
        if (list != null) {
            id = R.id.backCloseButtonToolbar;
            KibaToolbar toolbar = rootView.findViewById(id);
            if (toolbar != null) {
                id = R.id.navigateBackButton;
                NavigateBackButton back = rootView.findViewById(id);
                if (back != null) {
                    id = R.id.navigateCloseButton;
                    NavigateCloseButton close = rootView.findViewById(id);
                    if (close != null) {
                        // This cast throws ClassCastException when the root is not a FrameLayout.
                        return new WidgetCollectionFragmentBinding((FrameLayout) rootView, list, toolbar, back, close);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
