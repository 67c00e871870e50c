/*
 * Turns global layout passes into keyboard shown and hidden events. On each pass, it obtains
 * WindowInsetsCompat for the decor view and treats the keyboard as visible when the IME type is
 * reported visible. It compares this with the detector's stored flag. Only a change updates the
 * flag and calls the listener, so repeated layouts in the same state produce no events.
 */
package lorroren.ui;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import lorroren.ui.KeyboardVisibilityDetector.KeyboardVisibilityListener;

import j2.h0_2;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class WindowLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardVisibilityDetector detector;
    public final KeyboardVisibilityDetector.KeyboardVisibilityListener listener;
    public final Window window;

    public WindowLayoutListener(
        Window window,
        KeyboardVisibilityDetector keyboardVisibilityDetector,
        KeyboardVisibilityListener keyboardVisibilityListener) {
        this.window = window;
        this.detector = keyboardVisibilityDetector;
        this.listener = keyboardVisibilityListener;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        Window window2 = this.window;
        KeyboardVisibilityDetector keyboardVisibilityDetector = this.detector;
        KeyboardVisibilityDetector.KeyboardVisibilityListener keyboardVisibilityListener = this.listener;

        WindowInsetsCompat insets;
        // Null insets count as hidden, so a decor view without insets reads as keyboard closed.
        boolean visible = false;
        View decorView = window2.getDecorView();
        WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = h0_2.a;
        insets = h0_2.j_2.a(decorView);
        // 8 is the IME (soft keyboard) inset type
        if (insets != null && insets.isVisible(8)) {
            visible = true;
        }
        // Example: the flag starts false, so the first pass with the keyboard open sets it true
        // and fires onKeyboardShown; later open passes do nothing until a pass finds it closed and
        // fires onKeyboardHidden.
        if (keyboardVisibilityDetector.keyboardVisible != visible) {
            keyboardVisibilityDetector.keyboardVisible = visible;
            if (visible) {
                keyboardVisibilityListener.onKeyboardShown();
            } else {
                keyboardVisibilityListener.onKeyboardHidden();
            }
        }
    }
}
