package viewinflater;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateWrapper;

/**
 * The activity's wrapping AppCompatDelegate: it hands every call on to the delegate that
 * AppCompatActivity made, and keeps the activity it serves.
 */
public final class d0_2 extends AppCompatDelegateWrapper {
    public final Activity activity;

    public d0_2(AppCompatDelegate baseDelegate, Activity activity) {
        super(baseDelegate);
        this.activity = activity;
    }
}
