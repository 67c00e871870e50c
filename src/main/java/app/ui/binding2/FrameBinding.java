/*
 * Holds a frame and its title text view. The frame is also exposed as rootView, and getRoot
 * returns it whatever viewType is.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {

    public final FrameLayout frame;
    public final TextView title;
    public final int viewType;
    /** The root view (the frame), under the name view holders read. */
    public final FrameLayout rootView;

    public FrameBinding(FrameLayout frameLayout, TextView textView, int i) {
        this.viewType = i;
        this.frame = frameLayout;
        this.title = textView;
        // rootView and frame always refer to the same FrameLayout.
        this.rootView = frameLayout;
    }

    @Override
    public final View getRoot() {
        int i = this.viewType;
        FrameLayout frameLayout = this.frame;
        switch (i) {
            default:
                return frameLayout;
        }
    }
}
