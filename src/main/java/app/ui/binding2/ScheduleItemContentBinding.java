/*
 * Binds the content of a schedule item: an add/remove icon, an image, a stage row, and day and
 * time labels inside a ConstraintLayout. bind finds each child of an already inflated view in a
 * fixed order, and it delegates the stage row to StageItemBinding.bind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.support.EmptySerializers;

import com.google.android.material.textview.MaterialTextView;
import com.leap.punkrockbowling.R;

public final class ScheduleItemContentBinding implements ViewBinding {
    /**
     * The add/remove icon, looked up first in bind.
     */
    public final AppCompatImageView addRemove;
    public final ConstraintLayout root;
    public final MaterialTextView dayLabel;
    public final AppCompatImageView icon;
    public final StageItemBinding stage;
    public final MaterialTextView timeLabel;

    public ScheduleItemContentBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, StageItemBinding stageItemBinding, MaterialTextView materialTextView, MaterialTextView materialTextView2) {
        this.root = constraintLayout;
        this.addRemove = appCompatImageView;
        this.icon = appCompatImageView2;
        this.stage = stageItemBinding;
        this.dayLabel = materialTextView;
        this.timeLabel = materialTextView2;
    }

    /**
     * The view passed in must be a ConstraintLayout, or the cast at the end throws
     * ClassCastException even when every child is found.
     */
    public static ScheduleItemContentBinding bind(View view) {
        // i is set before each lookup, so the exception at the end names whichever ID returned
        // null first.
        int i = R.id.scheduleItemAddRemove;
        AppCompatImageView appCompatImageView = (AppCompatImageView) EmptySerializers.findChildViewById(view, R.id.scheduleItemAddRemove);
        if (appCompatImageView != null) {
            i = R.id.scheduleItemIv;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) EmptySerializers.findChildViewById(view, R.id.scheduleItemIv);
            if (appCompatImageView2 != null) {
                i = R.id.scheduleItemStage;
                View stageView = EmptySerializers.findChildViewById(view, R.id.scheduleItemStage);
                if (stageView != null) {
                    // The stage child is bound before the day and time labels are checked. If one
                    // of the stage's own children is missing, StageItemBinding.bind throws with
                    // that child's ID instead.
                    StageItemBinding bind = StageItemBinding.bind(stageView);
                    i = R.id.scheduleItemTvDayOfEvent;
                    MaterialTextView materialTextView = (MaterialTextView) EmptySerializers.findChildViewById(view, R.id.scheduleItemTvDayOfEvent);
                    if (materialTextView != null) {
                        i = R.id.scheduleItemTvTimeOfEvent;
                        MaterialTextView materialTextView2 = (MaterialTextView) EmptySerializers.findChildViewById(view, R.id.scheduleItemTvTimeOfEvent);
                        if (materialTextView2 != null) {
                            return new ScheduleItemContentBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, bind, materialTextView, materialTextView2);
                        }
                    }
                }
            }
        }
        // The NullPointerException message is built from the resource name of the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
