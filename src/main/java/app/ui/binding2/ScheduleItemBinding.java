/*
 * Builds the binding for a schedule item card by inflating its layout and looking up three
 * required children. The item-view child is handed to ScheduleItemContentBinding.bind, so the
 * content binding is nested inside this one. The viewType set by each constructor decides the cast
 * that getRoot applies to the card.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.support.EmptySerializers;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.leap.punkrockbowling.R;

public final class ScheduleItemBinding implements ViewBinding {

    /**
     * Typed as Object so that either a plain View or a ScheduleItemContentBinding can be stored
     * here, depending on the constructor.
     */
    public final Object item;
    public final View background;
    public final View card;
    public final View outline;
    public final View title;
    public final int viewType;

    /**
     * The third argument is stored in title, the fourth in background and the fifth in item.
     */
    public ScheduleItemBinding(View cardView, View outline, View itemView, View cardViewBackground, View cardViewTitle, int i) {
        this.viewType = i;
        this.card = cardView;
        this.outline = outline;
        this.title = itemView;
        this.background = cardViewBackground;
        this.item = cardViewTitle;
    }

    /**
     * Fixes viewType at 0, so getRoot casts card to MaterialCardView. The LinearLayout goes to
     * background, the text view to title, and the content binding to item.
     */
    public ScheduleItemBinding(MaterialCardView cardView, MaterialCardView outline, LinearLayout itemView, MaterialTextView cardViewBackground, ScheduleItemContentBinding cardViewTitle) {
        this.viewType = 0;
        this.card = cardView;
        this.outline = outline;
        this.background = itemView;
        this.title = cardViewBackground;
        this.item = cardViewTitle;
    }

    public static ScheduleItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout is inflated without being attached to viewGroup. The parent is passed only so
        // the inflated root gets layout parameters from it.
        View inflate = layoutInflater.inflate(R.layout.schedule_item_cardview, viewGroup, false);
        MaterialCardView materialCardView = (MaterialCardView) inflate;
        // i always holds the ID of the lookup being tried, so the exception at the end names the
        // first child that returned null.
        int i = R.id.schedule_item_cardview_background;
        LinearLayout linearLayout = (LinearLayout) EmptySerializers.findChildViewById(inflate, R.id.schedule_item_cardview_background);
        if (linearLayout != null) {
            i = R.id.schedule_item_cardview_title;
            MaterialTextView materialTextView = (MaterialTextView) EmptySerializers.findChildViewById(inflate, R.id.schedule_item_cardview_title);
            if (materialTextView != null) {
                i = R.id.schedule_item_itemview;
                View itemView = EmptySerializers.findChildViewById(inflate, R.id.schedule_item_itemview);
                if (itemView != null) {
                    // The inflated card is passed as both card and outline, so the two fields
                    // refer to the same view.
                    return new ScheduleItemBinding(materialCardView, materialCardView, linearLayout, materialTextView, ScheduleItemContentBinding.bind(itemView));
                }
            }
        }
        // Reached when any lookup returns null, and names that ID by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        View view = this.card;
        // viewType 1 returns the card uncast, and any value other than 0 or 1 casts it to
        // FrameLayout.
        switch (i) {
            case 0:
                return (MaterialCardView) view;
            case 1:
                return view;
            default:
                return (FrameLayout) view;
        }
    }
}
