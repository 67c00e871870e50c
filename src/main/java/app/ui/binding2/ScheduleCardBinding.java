package app.ui.binding2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Wraps a card together with an outline card and a nested CardBinding holding the card's details.
 * getRoot returns the outer card.
 */
public final class ScheduleCardBinding implements ViewBinding {
    public final MaterialCardView card;
    public final CardBinding details;
    public final MaterialCardView outline;

    /**
     * The first argument becomes card and the root, the second becomes outline, and the third
     * becomes the nested details.
     */
    public ScheduleCardBinding(MaterialCardView materialCardView, MaterialCardView materialCardView2, CardBinding cardBinding) {
        this.card = materialCardView;
        this.outline = materialCardView2;
        this.details = cardBinding;
    }

    @Override
    public final View getRoot() {
        return this.card;
    }
}
