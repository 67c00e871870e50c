/*
 * Inflates the badge sheet layout without attaching it to a parent, then looks up its child views
 * once so callers can read them as fields. The layout's root must be a FrameLayout, or the cast in
 * inflate fails.
 */
package wj;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leap.punkrockbowling.R;

/**
 * Views of the badge detail sheet (layout pelvalia_badge_sheet): the badge image behind a content
 * column with the name, the description and a close button.
 */
public final class BadgeBinding {
    public final FrameLayout root;
    public final ImageView image;
    public final LinearLayout content;
    public final TextView name;
    public final TextView description;
    public final Button closeButton;

    /**
     * requireViewById throws if an id is missing from the layout, so a mismatch fails here at
     * inflation instead of later as a null view.
     */
    private BadgeBinding(FrameLayout root) {
        this.root = root;
        this.image = root.requireViewById(R.id.pelvalia_badge_sheet_image);
        this.content = root.requireViewById(R.id.pelvalia_badge_sheet_content);
        this.name = root.requireViewById(R.id.pelvalia_badge_sheet_name);
        this.description = root.requireViewById(R.id.pelvalia_badge_sheet_description);
        this.closeButton = root.requireViewById(R.id.pelvalia_badge_sheet_close);
    }

    public static BadgeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passes false for attaching: the caller adds the root itself, and the parent only
        // supplies layout params.
        return new BadgeBinding((FrameLayout) inflater.inflate(R.layout.pelvalia_badge_sheet, parent, false));
    }

    public View getRoot() {
        return root;
    }
}
