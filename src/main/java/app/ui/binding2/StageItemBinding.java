package app.ui.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.support.EmptySerializers;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.leap.punkrockbowling.R;

/**
 * Binds a stage row: a root group, an image, a pin and a label. bind produces the LinearLayout
 * form, with viewType 1. The second constructor produces a card form, with viewType 0, built from
 * card views and checked text views. getRoot casts the root to the class that matches viewType.
 */
public final class StageItemBinding implements ViewBinding {
    public final View image;
    public final View pin;
    public final ViewGroup root;
    /**
     * Typed as TextView so that both the MaterialTextView from bind and a CheckedTextView from the
     * card constructor fit here.
     */
    public final TextView label;
    public final int viewType;

    public StageItemBinding(ViewGroup viewGroup, View view, View view2, MaterialTextView materialTextView, int i) {
        this.viewType = i;
        this.root = viewGroup;
        this.image = view;
        this.pin = view2;
        this.label = materialTextView;
    }

    /**
     * The first CheckedTextView is stored as pin and the second MaterialCardView as image. The
     * second CheckedTextView becomes the label.
     */
    public StageItemBinding(MaterialCardView materialCardView, CheckedTextView checkedTextView, MaterialCardView materialCardView2, CheckedTextView checkedTextView2) {
        this.viewType = 0;
        this.root = materialCardView;
        this.pin = checkedTextView;
        this.image = materialCardView2;
        this.label = checkedTextView2;
    }

    /**
     * The lookups run in the order image, pin, label, and i tracks the current ID for the error
     * message. The root view must be a LinearLayout, or the cast fails.
     */
    public static StageItemBinding bind(View view) {
        int i = R.id.stage_iv;
        AppCompatImageView appCompatImageView = (AppCompatImageView) EmptySerializers.findChildViewById(view, R.id.stage_iv);
        if (appCompatImageView != null) {
            i = R.id.stage_map_pin;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) EmptySerializers.findChildViewById(view, R.id.stage_map_pin);
            if (appCompatImageView2 != null) {
                i = R.id.stage_tv;
                MaterialTextView materialTextView = (MaterialTextView) EmptySerializers.findChildViewById(view, R.id.stage_tv);
                if (materialTextView != null) {
                    return new StageItemBinding((LinearLayout) view, appCompatImageView, appCompatImageView2, materialTextView, 1);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        // 0 casts to MaterialCardView and 1 to LinearLayout. Any other value casts to
        // ConstraintLayout, which throws if the root is not one.
        switch (i) {
            case 0:
                return (MaterialCardView) viewGroup;
            case 1:
                return (LinearLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }
}
