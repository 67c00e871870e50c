/*
 * A horizontal LinearLayoutManager (orientation 0) whose scrolling can be switched off by setting
 * scrollEnabled to false. It starts enabled, and when disabled both scroll directions report
 * false.
 */
package app.myactivities.analytics;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToggleLayoutManager extends LinearLayoutManager {

    public boolean scrollEnabled;

    public ScrollToggleLayoutManager(Context context) {
        super(context);
        setOrientation(0);
        this.scrollEnabled = true;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return this.scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public final boolean canScrollVertically() {
        return this.scrollEnabled && super.canScrollVertically();
    }
}
