/*
 * Binds a timeline hour marker whose inflated layout is a single TextView. That view serves as
 * both root and label, and the constructor also exposes them under rootView and hourLabel. getRoot
 * casts the root according to viewType.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.leap.punkrockbowling.R;

public final class TimelineHourBinding implements ViewBinding {
    public final View label;
    public final View root;
    public final int viewType;
    /** The root (the same view as root). */
    public final View rootView;
    /** The hour label (the same view as label). */
    public final View hourLabel;

    /**
     * The first argument is stored in both root and rootView, and the second in both label and
     * hourLabel.
     */
    public TimelineHourBinding(View view, View view2, int i) {
        this.viewType = i;
        this.root = view;
        this.label = view2;
        this.rootView = view;
        this.hourLabel = view2;
    }

    public static TimelineHourBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.timeline_hour_view, viewGroup, false);
        // The inflated root is required. If it is null, a NullPointerException with the message
        // rootView is thrown.
        if (inflate != null) {
            TextView textView = (TextView) inflate;
            // The TextView is passed twice and viewType is 1, so getRoot returns it cast to
            // TextView.
            return new TimelineHourBinding(textView, textView, 1);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        View view = this.root;
        // 0 casts to ConstraintLayout, 1 to TextView, and any other value to
        // FragmentContainerView.
        switch (i) {
            case 0:
                return (ConstraintLayout) view;
            case 1:
                return (TextView) view;
            default:
                return (FragmentContainerView) view;
        }
    }
}
