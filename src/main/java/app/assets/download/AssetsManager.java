/*
 * Contract for listing, opening, cleaning and downloading the configured assets. fetch takes a
 * coroutine continuation, so it is meant to be suspended and resumed.
 */
package app.assets.download;

import com.allevan.core.asset.recipe.Asset;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import kotlin.Unit;

public interface AssetsManager {
    Set<Asset> getAssets();

    InputStream open(Asset asset) throws AssetsException.NotConfiguredException, IOException;

    void clean();

    Object fetch(Asset asset, kotlin.coroutines.Continuation continuation);

    Unit download();

    Asset findAsset(String name);
}
