/*
 * Gathers the text area, title and body of an inflated text-on-image widget into one object. bind
 * looks each view up by id and throws as soon as one is absent, and getRoot returns the view it
 * was given.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.leap.punkrockbowling.R;

/**
 * The views of the text-on-image widget (text_on_image_widget): the area that holds the texts, the
 * title and the body.
 */
public final class TextOnImageWidgetBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View textContainer;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final MaterialTextView body;

    public TextOnImageWidgetBinding(
            @NonNull View rootView,
            @NonNull View textContainer,
            @NonNull MaterialTextView title,
            @NonNull MaterialTextView body
    ) {
        this.rootView = rootView;
        this.textContainer = textContainer;
        this.title = title;
        this.body = body;
    }

    /** Looks the views up under root, which holds the inflated text_on_image_widget. */
    @NonNull
    public static TextOnImageWidgetBinding bind(@NonNull View root) {
        // The lookups run in a fixed order (container, then title, then body), so when several
        // views are missing the exception names the first of them.
        View textContainer = root.findViewById(R.id.widgetTextContainer);
        if (textContainer == null) {
            throw new NullPointerException("Missing required view with ID: widgetTextContainer");
        }
        MaterialTextView title = root.findViewById(R.id.widgetTitle);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: widgetTitle");
        }
        // The body field comes from the view with id widgetSubtitle, so the field name and the id
        // differ.
        MaterialTextView body = root.findViewById(R.id.widgetSubtitle);
        if (body == null) {
            throw new NullPointerException("Missing required view with ID: widgetSubtitle");
        }
        // root itself becomes rootView and is not checked for any particular view type.
        return new TextOnImageWidgetBinding(root, textContainer, title, body);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
