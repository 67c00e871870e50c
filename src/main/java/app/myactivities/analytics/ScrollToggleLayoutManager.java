package app.myactivities.analytics;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollToggleLayoutManager extends LinearLayoutManager {

    /**
     * Starts true. While false, e() and f() return false whatever the superclass says.
     */
    public boolean scrollEnabled;

    public ScrollToggleLayoutManager(Context context) {
        super(1);
        Y0(0);
        this.scrollEnabled = true;
    }

    @Override
    public final boolean e() {
        return this.scrollEnabled && super.e();
    }

    @Override
    public final boolean f() {
        return this.scrollEnabled && super.f();
    }
}
