package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.leap.punkrockbowling.R;

public final class ImageCardBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final AppCompatImageView imageView;

    public ImageCardBinding(
            @NonNull View rootView,
            @NonNull MaterialCardView cardView,
            @NonNull AppCompatImageView imageView
    ) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {

        // The explicit check makes a null parent fail with the message parent before any inflation
        // happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // With a non-null root and no attach flag, inflate adds the layout's views to parent. The
        // lookups below therefore search parent rather than a separate new view.
        inflater.inflate(R.layout.image_widget, parent);

        @SuppressWarnings("UnnecessaryLocalVariable")
        View root = parent;

        // cardView is checked before imageView, so when both are missing only the first is
        // reported.
        MaterialCardView cardView = ViewBindings.findChildViewById(root, R.id.cardView);
        if (cardView == null) {
            throw missingId(root, R.id.cardView);
        }

        AppCompatImageView imageView = ViewBindings.findChildViewById(root, R.id.imageView);
        if (imageView == null) {
            throw missingId(root, R.id.imageView);
        }

        return new ImageCardBinding(root, cardView, imageView);
    }

    @NonNull
    private static NullPointerException missingId(@NonNull View root, int id) {
        String resourceName = root.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
