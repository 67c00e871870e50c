package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.leap.punkrockbowling.R;

/**
 * One image of the image collection widget (image_collection_item): a card holding the image, and
 * its label.
 */
public final class ImageCollectionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final TextView label;

    public ImageCollectionItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView card,
            @NonNull AppCompatImageView image,
            @NonNull TextView label
    ) {
        this.rootView = rootView;
        this.card = card;
        this.image = image;
        this.label = label;
    }

    /** Inflated with attachToRoot false, as RecyclerView attaches the row itself. */
    @NonNull
    public static ImageCollectionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.image_collection_item, parent, false);
        MaterialCardView card = view.findViewById(R.id.imageCollectionItemCard);
        if (card == null) {
            throw new NullPointerException("Missing required view with ID: imageCollectionItemCard");
        }
        AppCompatImageView image = view.findViewById(R.id.imageCollectionItemImage);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: imageCollectionItemImage");
        }
        return new ImageCollectionItemBinding((ConstraintLayout) view, card, image, view.findViewById(R.id.imageCollectionItemLabel));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
