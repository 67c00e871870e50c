package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.allevan.lorroren.widgets.ui.widgetcollection.integration.WidgetCollectionView;
import com.leap.punkrockbowling.R;

public final class WidgetCollectionCellBinding implements ViewBinding {
    // Layout variant; decides which layout type the root is
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View emptyStateView;

    @NonNull
    public final View contentView;

    /** The root (the same view as rootView). */
    @NonNull
    public final ViewGroup root;

    /** The link button of a links collection row (its contentView); null in other layouts. */
    public final View button;

    /** The link label of a links collection row (its emptyStateView); null in other layouts. */
    public final MaterialTextView label;

    /**
     * Leaves button and label null, so only the second constructor fills them.
     */
    public WidgetCollectionCellBinding(
            @NonNull ViewGroup rootView,
            @NonNull View emptyStateView,
            @NonNull View contentView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.emptyStateView = emptyStateView;
        this.contentView = contentView;
        this.root = rootView;
        this.button = null;
        this.label = null;
    }

    /**
     * The aliased fields point at the same objects. For example, contentView and button are one
     * ImageView, so a change made through either shows in both.
     */
    public WidgetCollectionCellBinding(
            @NonNull ViewGroup rootView,
            @NonNull ImageView imageView,
            @NonNull MaterialTextView titleView,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.contentView = imageView;
        this.emptyStateView = titleView;
        this.root = rootView;
        this.button = imageView;
        this.label = titleView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The variant picks the cast: 0 LinearLayout, 1 ConstraintLayout, 2 FrameLayout, and
        // anything else MaterialCardView. A root of the wrong type throws ClassCastException, and
        // inflate uses 2 with a FrameLayout root, so its cells pass.
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (FrameLayout) rootView;
            default:
                return (MaterialCardView) rootView;
        }
    }

    /** The widget collection of a widget_collection_cell (its contentView). */
    @NonNull
    public WidgetCollectionView getWidgetCollection() {
        // Throws ClassCastException if contentView is not a WidgetCollectionView, and inflate
        // always supplies one.
        return (WidgetCollectionView) contentView;
    }

    /** The image a widget_collection_cell shows while its collection is empty (its emptyStateView). */
    @NonNull
    public ImageView getEmptyState() {
        // Cells from the second constructor hold a MaterialTextView here, so this cast throws
        // ClassCastException for them.
        return (ImageView) emptyStateView;
    }

    @NonNull
    public static WidgetCollectionCellBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent
    ) {

        // attachToRoot false leaves the cell unattached even when parent is given. parent may be
        // null and only supplies layout params.
        @SuppressWarnings("UnnecessaryLocalVariable")
        View root = inflater.inflate(R.layout.widget_collection_cell, parent, false);

        // The empty state is checked first, so when both views are missing only empty_state is
        // reported.
        ImageView emptyStateView = ViewBindings.findChildViewById(root, R.id.empty_state);
        if (emptyStateView == null) {
            throw missingId(root, R.id.empty_state);
        }

        WidgetCollectionView widgetCollectionView = ViewBindings.findChildViewById(root, R.id.widgetCollection);
        if (widgetCollectionView == null) {
            throw missingId(root, R.id.widgetCollection);
        }

        // The cast requires the layout's root to be a FrameLayout, matching variant 2 in getRoot.
        return new WidgetCollectionCellBinding(
                (FrameLayout) root,
                emptyStateView,
                widgetCollectionView,
                2
        );
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View root, int id) {
        // Resolves the ID to its full resource name for the message. This call throws
        // Resources.NotFoundException if the root's resources do not know the ID.
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
