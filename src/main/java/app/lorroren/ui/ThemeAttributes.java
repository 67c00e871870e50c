package app.lorroren.ui;

/**
 * Holds a fixed array of two integer resource ids.
 */
public final class ThemeAttributes {
    public static final int[] attributeIds = {2130903143, 2130904317};
}
