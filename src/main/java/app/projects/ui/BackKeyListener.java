/*
 * Returns true only when keyCode is 4 and the action is 0, so back key-up events and all other
 * keys are left to the view.
 */
package app.projects.ui;

import android.view.KeyEvent;
import android.view.View;

import kotlin.reflect.KProperty;

public final class BackKeyListener implements View.OnKeyListener {
    // Consumes the back key on key down
    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        KProperty<Object>[] delegatedProperties = ProjectSwitchingFragment.DELEGATED_PROPERTIES;
        return event.getAction() == 0 && keyCode == 4;
    }
}
