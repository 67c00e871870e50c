package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.leap.punkrockbowling.R;

public final class CardLayoutBinding implements ViewBinding {
    // Layout variant; decides which layout type the root is
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    /**
     * card and imageView are stored as View even though the constructor takes MaterialCardView and
     * AppCompatImageView, so callers must cast them back to use those types.
     */
    @NonNull
    public final View card;

    @NonNull
    public final View imageView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final View view;

    public CardLayoutBinding(
            @NonNull ViewGroup rootView,
            @NonNull MaterialCardView card,
            @NonNull AppCompatImageView imageView,
            @NonNull MaterialTextView titleText,
            @NonNull View view,
            int variant
    ) {
        this.variant = variant;
        this.rootView = rootView;
        this.card = card;
        this.imageView = imageView;
        this.titleText = titleText;
        this.view = view;
    }

    /**
     * One image of the image collection widget (image_collection_item, variant 0), inflated with
     * attachToRoot false, as RecyclerView attaches the row itself.
     */
    @NonNull
    public static CardLayoutBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.image_collection_item, parent, false);
        MaterialCardView card = root.findViewById(R.id.imageCollectionItemCard);
        AppCompatImageView image = root.findViewById(R.id.imageCollectionItemImage);
        MaterialTextView label = root.findViewById(R.id.imageCollectionItemLabel);
        View view = root.findViewById(R.id.imageCollectionItemView);
        // All four children are looked up before this single check, so the message names the
        // layout rather than the ID that was missing.
        if (card == null || image == null || label == null || view == null) {
            throw new NullPointerException("Missing required view in image_collection_item");
        }
        // The 0 here makes getRoot return the root cast to ConstraintLayout.
        return new CardLayoutBinding((ViewGroup) root, card, image, label, view, 0);
    }

    @NonNull
    public ConstraintLayout getConstraintLayout() {
        // Whatever the variant, rootView is cast to ConstraintLayout, and a root of another type
        // throws ClassCastException.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        // Variant 1 casts to FrameLayout. Variant 0 and any other value, for example 2, go through
        // getConstraintLayout.
        switch (variant) {
            case 0:
                return getConstraintLayout();
            case 1:
                return (FrameLayout) rootView;
            default:
                return getConstraintLayout();
        }
    }
}
