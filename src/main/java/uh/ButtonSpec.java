package uh;

import android.view.View;

/**
 * A button's description: what runs when it is tapped.
 */
public final class ButtonSpec {

    private ButtonSpec() {
    }

    /** Runs on a tap of the button (see app.view.ButtonClickHandler). */
    public interface Handler extends View.OnClickListener {
    }
}
