/*
 * Color source contract: applyColors loads a ColorsConfiguration, after which defaultColors and
 * the per-resource-path lookups of override colors and status bar styles read from it.
 */
package app.colors;

import com.allevan.lorroren.color.ColorsConfiguration;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.color.OverrideStatusBar;

import java.util.ArrayList;

public interface ColorOverrideProvider {
    void applyColors(ColorsConfiguration colorsConfiguration);

    DefaultColors defaultColors();

    Integer getOverrideColor(ArrayList resourcePath);

    OverrideStatusBar getOverrideStatusBar(ArrayList resourcePath);
}
