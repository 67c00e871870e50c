package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.leap.punkrockbowling.R;

public final class ConstraintRowBinding implements ViewBinding {

    // Layout variant; always 1 for this binding
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final AppCompatImageView imageView;

    /**
     * descriptionText and separator are stored as View even though the constructor takes
     * MaterialTextView, so setting their text needs a cast back.
     */
    @NonNull
    public final View descriptionText;

    @NonNull
    public final View separator;

    /**
     * bind fills this field with the view found by main_action_card, which the constructor types
     * as ConstraintLayout.
     */
    @NonNull
    public final ViewGroup container;

    public ConstraintRowBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton button,
            @NonNull MaterialTextView titleText,
            @NonNull AppCompatImageView imageView,
            @NonNull MaterialTextView descriptionText,
            @NonNull MaterialTextView separator,
            @NonNull ConstraintLayout container
    ) {
        this.variant = 1;
        this.rootView = rootView;
        this.button = button;
        this.titleText = titleText;
        this.imageView = imageView;
        this.descriptionText = descriptionText;
        this.separator = separator;
        this.container = container;
    }

    /**
     * The main action card page (main_action_card_fragment inflated as root): its background image
     * and, on the card (container), the title, the text, the main button and the skip text
     * (separator).
     */
    @NonNull
    public static ConstraintRowBinding bind(@NonNull View root) {
        MaterialButton button = root.findViewById(R.id.main_action_card_main_button);
        MaterialTextView titleText = root.findViewById(R.id.main_action_card_title);
        AppCompatImageView imageView = root.findViewById(R.id.main_action_card_background);
        MaterialTextView descriptionText = root.findViewById(R.id.main_action_card_text);
        MaterialTextView separator = root.findViewById(R.id.main_action_card_skip_button);
        ConstraintLayout container = root.findViewById(R.id.main_action_card);
        // One check covers all six lookups, so the message names the layout, not which ID was
        // absent.
        if (button == null || titleText == null || imageView == null || descriptionText == null || separator == null || container == null) {
            throw new NullPointerException("Missing required view in main_action_card_fragment");
        }
        // The cast throws ClassCastException unless root is itself a ConstraintLayout.
        return new ConstraintRowBinding((ConstraintLayout) root, button, titleText, imageView, descriptionText, separator, container);
    }

    @Override
    @NonNull
    public View getRoot() {
        // The switch has only a default branch, so every variant value returns rootView unchanged.
        switch (variant) {
            default:
                return rootView;
        }
    }
}
