/*
 * Describes the tab bar feature to the feature layer. Parameters arrive as a JsonElement and
 * parseParams decodes them into TabBarData. That TabBarData is then handed as an untyped Object to
 * createFragmentFromParams or buildRedirectionHash, which cast it back. Every redirection hash
 * built here carries the shared FEATURE_KEY with a null second argument, so the hash does not
 * depend on the parameters.
 */
package tabbar;

import androidx.fragment.app.Fragment;

import zk.AppCoroutineScope;

import binding.ParametersHolder;

import injection.DiHelper;

import feature.layout.BaseFeatureInitializer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

import serialization.JsonEncodable;

import app.support.AppUtils2;
import app.support.Logger2;

import app.tabbar.TabBarFragment;

import com.allevan.lorroren.navigation.feature.info.FeatureKey;
import com.allevan.lorroren.navigation.layout.RedirectionHash;
import com.allevan.lorroren.tabBar.TabBarData;
import com.allevan.lorroren.tabBar.TabBarLayoutData;

import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;

/**
 * An LorroRen feature that shows a tab bar.
 */
public final class TabBarFeature extends BaseFeatureInitializer {
    public static final Companion Companion = new Companion();
    public static final FeatureKey FEATURE_KEY = new FeatureKey("LorroRen.TabBar");
    /**
     * Instance copy of the static key; getKey returns it, so every instance reports the same key.
     */
    public final FeatureKey featureKey = FEATURE_KEY;

    @Override
    public final FeatureKey getKey() {
        return featureKey;
    }

    public static final class Companion {
    }

    @Override
    public final Object parseParams(JsonElement params) {
        Intrinsics.checkNotNullParameter(params, "params");
        JsonEncodable.Companion companion = JsonEncodable.Companion;
        // The Json instance is resolved from the app-level scope on every call, with a Unit
        // qualifier and no parameters.
        Json json = (Json) DiHelper.get(AppUtils2.getApp().resolve(Reflection.getOrCreateKotlinClass(Json.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        try {
            return json.decodeFromJsonElement(TabBarData.Companion.serializer(), params);
        } catch (SerializationException e) {
            String msg = "JsonElement decoding of " + companion.getClass() + " went wrong: " + e.getMessage();
            AppCoroutineScope app = AppUtils2.getApp();
            // The failure is logged and then rethrown unchanged, so callers still see the
            // SerializationException.
            Logger2.log(app.getLogger(), msg, null, new Object[0], 6);
            throw e;
        }
    }

    @Override
    public final Fragment createFragmentFromParams(Object underscore) {
        // The cast runs before the null check, so anything other than the TabBarData produced by
        // parseParams fails here with a ClassCastException.
        TabBarData params = (TabBarData) underscore;
        Intrinsics.checkNotNullParameter(params, "params");
        RedirectionHash hash = new RedirectionHash(FEATURE_KEY, null);
        List<TabBarData.Item> items = params.items;
        int index = params.index;
        Boolean flag = params.flag;
        TabBarLayoutData layoutData = new TabBarLayoutData(index, flag, items, hash);
        return new TabBarFragment(layoutData);
    }

    @Override
    public final RedirectionHash buildRedirectionHash(Object params) {
        Intrinsics.checkNotNullParameter((TabBarData) params, "params");
        return new RedirectionHash(FEATURE_KEY, null);
    }
}
