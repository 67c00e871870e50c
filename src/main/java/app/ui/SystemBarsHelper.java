package app.ui;

import android.view.WindowInsetsController;

public final class SystemBarsHelper {
    // Mask 16 selects the light navigation bars appearance flag.
    public static void applySystemBarsAppearance(WindowInsetsController windowInsetsController, int appearance) {
        // Only the masked flag changes; other appearance bits stay as they are.
        windowInsetsController.setSystemBarsAppearance(appearance, 16);
    }
}
