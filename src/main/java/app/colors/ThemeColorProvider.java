/*
 * Answers color lookups from the ColorTheme that applyColors copies out of the configuration's
 * default theme, so applyColors must run before any other method or reading theme throws an
 * UninitializedPropertyAccessException. Both override lookups walk the theme's override JSON along
 * a key path, then decode the object found there with kotlinx.serialization. A missing override
 * tree, a missing key or a failed decode all give null, and failed decodes are also logged.
 */
package app.colors;

import app.support.AppUtils;
import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.lorroren.color.ColorTheme;
import com.allevan.lorroren.color.ColorsConfiguration;
import com.allevan.lorroren.color.DefaultColors;
import com.allevan.lorroren.color.OverrideColor;
import com.allevan.lorroren.color.OverrideStatusBar;

import java.util.ArrayList;
import java.util.Iterator;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

import vp.g_2;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeColorProvider implements ColorOverrideProvider {
    public ColorTheme theme;

    @Override
    public final void applyColors(ColorsConfiguration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "configuration");
        this.theme = configuration.defaultTheme;
    }

    @Override
    public final DefaultColors defaultColors() {
        ColorTheme colorTheme = this.theme;
        if (colorTheme != null) {
            return colorTheme.defaultColors;
        }
        Intrinsics.throwUninitializedPropertyAccessException("theme");
        throw null;
    }

    @Override
    public final Integer getOverrideColor(ArrayList resourcePath) {
        Integer color;
        // Null here means there is no override tree or a key on the path is missing; a decode
        // failure below is logged and also ends in null.
        JsonObject overrides = resolveJsonPath(resourcePath);
        if (overrides == null) {
            return null;
        }
        OverrideColor overrideColor = null;
        try {
            overrideColor = (OverrideColor) kotlinx.serialization.json.Json.Default.decodeFromJsonElement(OverrideColor.Companion.serializer(), overrides);
        } catch (Throwable unused) {
            Logger2.log(AppUtils2.getApp().e(), "Couldn't extract color from JsonElement " + overrides, (Throwable) null, new Object[0], 6);
        }
        if (overrideColor == null) {
            return null;
        }
        // Prefers the dark value and falls back to the light one
        if (t7.a_2.L()) {
            String dark = overrideColor.dark;
            // When t7.a_2.L() is false, dark is ignored. Example: dark "D" with no light gives D's
            // color when L() is true and null when it is false, while light alone gives the light
            // color either way.
            color = dark != null ? Integer.valueOf(AppUtils.parseColorHex(dark)) : overrideColor.light != null ? Integer.valueOf(AppUtils.parseColorHex(overrideColor.light)) : null;
        } else {
            color = overrideColor.light != null ? Integer.valueOf(AppUtils.parseColorHex(overrideColor.light)) : null;
        }
        return color;
    }

    @Override
    public final OverrideStatusBar getOverrideStatusBar(ArrayList resourcePath) {
        JsonObject overrides = resolveJsonPath(resourcePath);
        OverrideStatusBar overrideStatusBar = null;
        if (overrides == null) {
            return null;
        }
        try {
            overrideStatusBar = (OverrideStatusBar) kotlinx.serialization.json.Json.Default.decodeFromJsonElement(OverrideStatusBar.Companion.serializer(), overrides);
        } catch (Throwable unused) {
            Logger2.log(AppUtils2.getApp().e(), "Couldn't extract color style from JsonElement " + overrides, (Throwable) null, new Object[0], 6);
        }
        // The decoded style is returned whole, with no dark or light choice, and is null if
        // decoding failed.
        return overrideStatusBar;
    }

    /**
     * Reads one key per step, e.g. ["toolbar", "title"] yields overrideJson["toolbar"]["title"],
     * and an empty path yields overrideJson itself. Each element found passes through g_2.i to get
     * the object that the next key is read from.
     */
    public final JsonObject resolveJsonPath(ArrayList resourcePath) {
        JsonObject jsonObject;
        ColorTheme colorTheme = this.theme;
        if (colorTheme == null) {
            Intrinsics.throwUninitializedPropertyAccessException("theme");
            throw null;
        }
        jsonObject = colorTheme.overrideJson;
        if (jsonObject == null) {
            return null;
        }
        Iterator it = resourcePath.iterator();
        while (it.hasNext()) {
            JsonElement jsonElement = (JsonElement) jsonObject.get((String) it.next());
            if (jsonElement == null) {
                return null;
            }
            jsonObject = g_2.i(jsonElement);
        }
        return jsonObject;
    }
}
