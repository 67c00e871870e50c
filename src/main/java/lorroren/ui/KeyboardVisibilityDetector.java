/*
 * Holds the last known keyboard visibility and its layout listener; WindowLayoutListener reads and
 * updates keyboardVisible and reports changes through KeyboardVisibilityListener.
 */
package lorroren.ui;

public final class KeyboardVisibilityDetector {
    public boolean keyboardVisible;
    public WindowLayoutListener listener;

    public interface KeyboardVisibilityListener {
        public abstract void onKeyboardHidden();

        public abstract void onKeyboardShown();
    }
}
