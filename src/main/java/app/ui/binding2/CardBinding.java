/*
 * Holds the views of a card layout: a root group, the card, an image, a badge, two text views and
 * one extra view in frame. The first constructor takes the view type from its caller, and the
 * second fixes it at 1. getRoot uses that type to pick which layout class the root is cast to.
 */
package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardBinding implements ViewBinding {
    public final ViewGroup root;
    public final MaterialCardView card;
    public final View frame;
    public final AppCompatImageView image;
    public final AppCompatImageView badge;
    public final MaterialTextView title;
    public final MaterialTextView subtitle;
    /**
     * Selects the root cast in getRoot: 0 for LinearLayout, 1 for ConstraintLayout, and anything
     * else for FrameLayout.
     */
    public final int viewType;

    public CardBinding(ViewGroup viewGroup, MaterialCardView materialCardView, ViewGroup viewGroup2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView, MaterialTextView materialTextView2, int i) {
        this.viewType = i;
        this.root = viewGroup;
        this.card = materialCardView;
        this.frame = viewGroup2;
        this.image = appCompatImageView;
        this.badge = appCompatImageView2;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
    }

    /**
     * Fixes viewType at 1, so the ConstraintLayout root passes the matching cast in getRoot. The
     * last text view is kept as frame, so the second and third text views go to title and
     * subtitle.
     */
    public CardBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3) {
        this.viewType = 1;
        this.root = constraintLayout;
        this.card = materialCardView;
        this.image = appCompatImageView;
        this.badge = appCompatImageView2;
        this.title = materialTextView;
        this.subtitle = materialTextView2;
        this.frame = materialTextView3;
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        // The cast must match the real class of the root, or getRoot throws ClassCastException;
        // for example, a FrameLayout root with viewType 0 fails.
        switch (i) {
            case 0:
                return (LinearLayout) viewGroup;
            case 1:
                return (ConstraintLayout) viewGroup;
            default:
                return (FrameLayout) viewGroup;
        }
    }
}
