/*
 * Binds the reminder interval sheet's title, subtitle and radio group to fields, each looked up
 * once under an inflated root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.leap.punkrockbowling.R;

/**
 * View binding of layout/reminders_fragment (the reminder interval sheet).
 */
public final class RemindersFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView remindersTitle;
    public final TextView remindersSubtitle;
    public final RadioGroup remindersRadioGroup;

    /**
     * The constructor is private, so bind is the only way to build one, and every instance has
     * passed bind's null checks.
     */
    private RemindersFragmentBinding(LinearLayout rootView, TextView remindersTitle, TextView remindersSubtitle, RadioGroup remindersRadioGroup) {
        this.rootView = rootView;
        this.remindersTitle = remindersTitle;
        this.remindersSubtitle = remindersSubtitle;
        this.remindersRadioGroup = remindersRadioGroup;
    }

    @Override
    public LinearLayout getRoot() {
        // The root stays private and can be reached only through getRoot.
        return rootView;
    }

    public static RemindersFragmentBinding bind(View rootView) {
        // Each lookup searches the children of rootView and their subtrees, but never rootView
        // itself.
        TextView remindersTitle = ViewBindings.findChildViewById(rootView, R.id.remindersTitle);
        TextView remindersSubtitle = ViewBindings.findChildViewById(rootView, R.id.remindersSubtitle);
        RadioGroup remindersRadioGroup = ViewBindings.findChildViewById(rootView, R.id.remindersRadioGroup);
        // One shared message covers all three views, so it does not say which one was missing.
        if (remindersTitle == null || remindersSubtitle == null || remindersRadioGroup == null) {
            throw new NullPointerException("Missing required view in reminders_fragment");
        }
        return new RemindersFragmentBinding((LinearLayout) rootView, remindersTitle, remindersSubtitle, remindersRadioGroup);
    }
}
