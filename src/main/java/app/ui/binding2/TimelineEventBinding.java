/*
 * Binds a timeline event row. inflate builds the LinearLayout form, with viewType 0, from four
 * required children. The other constructor builds a ConstraintLayout form with viewType 1, and
 * getRoot casts the root to match the viewType.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.support.EmptySerializers;

import com.google.android.material.textview.MaterialTextView;
import com.leap.punkrockbowling.R;

public final class TimelineEventBinding implements ViewBinding {
    /**
     * Holds a LinearLayout text container in the inflated form, and any View in the
     * ConstraintLayout form.
     */
    public final View container;
    public final AppCompatImageView icon;
    public final ViewGroup root;
    public final MaterialTextView label;
    public final MaterialTextView subtitle;
    public final int viewType;

    /**
     * Fixes viewType at 1 so that getRoot casts the ConstraintLayout root back correctly.
     */
    public TimelineEventBinding(View view, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.viewType = 1;
        this.root = constraintLayout;
        this.icon = appCompatImageView;
        this.container = view;
        this.label = materialTextView;
        this.subtitle = materialTextView2;
    }

    /**
     * The two LinearLayout arguments play different parts: the first is the root and the last is
     * the text container.
     */
    public TimelineEventBinding(LinearLayout linearLayout, MaterialTextView materialTextView, AppCompatImageView appCompatImageView, MaterialTextView materialTextView2, LinearLayout linearLayout2) {
        this.viewType = 0;
        this.root = linearLayout;
        this.label = materialTextView;
        this.icon = appCompatImageView;
        this.subtitle = materialTextView2;
        this.container = linearLayout2;
    }

    public static TimelineEventBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout is inflated unattached, and the result is used as root only if every required
        // child is found.
        View inflate = layoutInflater.inflate(R.layout.timeline_event_view, viewGroup, false);
        // i follows the ID being looked up, so a missing label, schedule button, subtitle or text
        // container is each reported by its own name.
        int i = R.id.timelineItemLabel;
        MaterialTextView materialTextView = (MaterialTextView) EmptySerializers.findChildViewById(inflate, R.id.timelineItemLabel);
        if (materialTextView != null) {
            i = R.id.timelineItemMyScheduleButton;
            AppCompatImageView appCompatImageView = (AppCompatImageView) EmptySerializers.findChildViewById(inflate, R.id.timelineItemMyScheduleButton);
            if (appCompatImageView != null) {
                i = R.id.timelineItemSubtitle;
                MaterialTextView materialTextView2 = (MaterialTextView) EmptySerializers.findChildViewById(inflate, R.id.timelineItemSubtitle);
                if (materialTextView2 != null) {
                    i = R.id.timelineItemTextContainer;
                    LinearLayout linearLayout = (LinearLayout) EmptySerializers.findChildViewById(inflate, R.id.timelineItemTextContainer);
                    if (linearLayout != null) {
                        // The inflated root is cast to LinearLayout, which matches viewType 0 from
                        // this constructor.
                        return new TimelineEventBinding((LinearLayout) inflate, materialTextView, appCompatImageView, materialTextView2, linearLayout);
                    }
                }
            }
        }
        // Thrown on the first null lookup, naming that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        ViewGroup viewGroup = this.root;
        // Only 0 gives LinearLayout, and every other value casts to ConstraintLayout.
        switch (i) {
            case 0:
                return (LinearLayout) viewGroup;
            default:
                return (ConstraintLayout) viewGroup;
        }
    }
}
