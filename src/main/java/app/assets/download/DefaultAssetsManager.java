/*
 * Matches the configured list of assets against two sources of files: names bundled under
 * "content" in the AssetManager, and files in the storage's download folder. getAssets, clean,
 * download and findAsset read the current configuration and throw NotConfiguredException when none
 * is set. Through rethrow, these checked exceptions escape without being declared. Bundled names
 * are listed once and cached in a static field shared by every instance, while downloaded names
 * are listed again on each call. download queues the missing required assets by priority and hands
 * them to the coroutine scope together with the download folder.
 */
package app.assets.download;

import android.content.res.AssetManager;

import app.assets.AssetsConfigurationHolder;
import app.httpclient.DownloadException;
import app.httpclient.Downloader;

import com.allevan.core.asset.recipe.Asset;
import com.allevan.core.asset.recipe.AssetsConfiguration;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import app.support.Logger2;

import loghelpers.LoggerDefaults;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptySet;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.ArraysKt;

public final class DefaultAssetsManager implements AssetsManager {
    public static final CompanionObject Companion = new CompanionObject();
    /**
     * Null until the first listBundled call. After that it is shared by all instances and never
     * refreshed.
     */
    public static Set<String> bundledNames;
    public final Downloader downloader;
    public final CoroutineScope scope;
    public final AssetsConfigurationHolder configHolder;
    public final AssetsStorage storage;
    public final app.logging.Logging logger;

    public DefaultAssetsManager(Downloader downloader, AssetsStorage assetsStorage, AssetsConfigurationHolder assetsConfigurationHolder, app.logging.Logging logger, kotlinx.coroutines.CoroutineScope scope) {
        this.downloader = downloader;
        this.storage = assetsStorage;
        this.configHolder = assetsConfigurationHolder;
        this.logger = logger;
        this.scope = scope;
    }

    /**
     * Logs only failures that are neither IOException nor DownloadException. The getClass call
     * throws NullPointerException when the manager is null.
     */
    public static final void reportFailure(DefaultAssetsManager defaultAssetsManager, Throwable th) {
        defaultAssetsManager.getClass();
        if (!(th instanceof IOException)) {
            if (!(th instanceof DownloadException)) {
                LoggerDefaults.logFailure(defaultAssetsManager.logger, "Couldn't download one or more assets", th, new Object[0], 2);
            }
        }
    }

    @Override
    public final Set<Asset> getAssets() {
        try {
            // Example: configured {a,b,c}, bundled {a}, downloaded {c,x} gives {a,c}; x is dropped
            // because it isn't configured, and b because no file has that name.
            Set available = SetsKt.plus(listDownloaded(), (Iterable) listBundled());
            AssetsConfiguration assetsConfiguration = (AssetsConfiguration) this.configHolder.state.getValue();
            if (assetsConfiguration != null) {
                ArrayList arrayList = new ArrayList();
                for (Object next : CollectionsKt.toMutableSet(assetsConfiguration.assets)) {
                    if (available.contains(((Asset) next).name)) {
                        arrayList.add(next);
                    }
                }
                return CollectionsKt.toSet(arrayList);
            }
            // listDownloaded has already asked storage for the folder, so a missing configuration
            // can also surface from there.
            throw new AssetsException.NotConfiguredException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final InputStream open(Asset asset) throws AssetsException.NotConfiguredException, IOException {
        Intrinsics.checkNotNullParameter(asset, "asset");
        Set listBundled = listBundled();
        String name = asset.name;
        InputStream inputStream = null;
        // A name that is both bundled and downloaded is read from the bundle. A name in neither
        // source makes the method return null, not throw.
        if (listBundled.contains(name)) {
            AssetsStorage assetsStorage = this.storage;
            AssetManager assetManager = assetsStorage.getAssetManager();
            assetsStorage.prepare();
            inputStream = assetManager.open("content/" + name);
        } else if (listDownloaded().contains(name)) {
            File directory = this.storage.getDirectory();
            // FileInputStream throws FileNotFoundException if the file disappears between the
            // listing and this call.
            inputStream = new FileInputStream(new File(directory, name));
        }
        return inputStream;
    }

    @Override
    public final void clean() {
        try {
            Set listDownloaded = listDownloaded();
            AssetsConfiguration assetsConfiguration = (AssetsConfiguration) this.configHolder.state.getValue();
            if (assetsConfiguration != null) {
                List assets = assetsConfiguration.assets;
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(assets, 10));
                Iterator it = assets.iterator();
                while (it.hasNext()) {
                    arrayList.add(((Asset) it.next()).name);
                }
                // Remove downloaded files that are no longer configured or that are bundled.
                this.storage.cleanUp(SetsKt.minus(listDownloaded, (Iterable) SetsKt.minus(CollectionsKt.toSet(arrayList), (Iterable) listBundled())));
                return;
            }
            throw new AssetsException.NotConfiguredException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object fetch(Asset asset, kotlin.coroutines.Continuation continuation) {
        // Passes the caller's continuation, the scope's coroutine context and a
        // DownloadAssetFunction for this asset to t7.a_2.z0, and returns its result unchanged.
        return t7.a_2.z0(continuation, this.scope.getCoroutineContext(), new DownloadAssetFunction(asset, this, null));
    }

    @Override
    public final Unit download() {
        try {
            Set available = SetsKt.plus(listBundled(), (Iterable) listDownloaded());
            AssetsConfiguration assetsConfiguration = (AssetsConfiguration) this.configHolder.state.getValue();
            if (assetsConfiguration != null) {
                // Only assets that are neither present nor optional get downloaded.
                ArrayList arrayList = new ArrayList();
                for (Object next : CollectionsKt.toMutableSet(assetsConfiguration.assets)) {
                    Asset asset = (Asset) next;
                    if (!available.contains(asset.name)) {
                        // An asset whose optional flag is null counts as required. Example:
                        // configured a(optional true), b, c(optional null) with b available leaves
                        // c pending.
                        if (!Intrinsics.areEqual(asset.optional, Boolean.TRUE)) {
                            arrayList.add(next);
                        }
                    }
                }
                // toSet keeps the sorted order, because Kotlin returns an insertion-ordered set.
                Set pending = CollectionsKt.toSet((Iterable) CollectionsKt.sortedWith(arrayList, new PriorityComparator(new cm.a_2())));
                // The folder is resolved before the work is handed off, so a missing configuration
                // reaches the caller of download.
                File directory = this.storage.getDirectory();
                t7.a_2.W(this.scope, null, 0, new DownloadAssetsFunction(pending, this, directory, null), 3);
                return Unit.INSTANCE;
            }
            throw new AssetsException.NotConfiguredException();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Asset findAsset(String name) {
        try {
            Object obj;
            // A null name returns null without reading the configuration, so it never throws
            // NotConfiguredException.
            if (name == null) {
                obj = null;
            } else {
                AssetsConfiguration assetsConfiguration = (AssetsConfiguration) this.configHolder.state.getValue();
                if (assetsConfiguration != null) {
                    // The first configured asset with an exactly equal name wins; null means no
                    // asset has that name.
                    Iterator it = CollectionsKt.toMutableSet(assetsConfiguration.assets).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            obj = it.next();
                            if (Intrinsics.areEqual(((Asset) obj).name, name)) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                } else {
                    throw new AssetsException.NotConfiguredException();
                }
            }
            return (Asset) obj;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final Set<String> listBundled() throws IOException {
        Set<String> set = bundledNames;
        // Both the null check and the assignment are plain field accesses, so every later call
        // returns the first listing.
        if (set == null) {
            AssetsStorage assetsStorage = this.storage;
            AssetManager assetManager = assetsStorage.getAssetManager();
            assetsStorage.prepare();
            // A null listing falls back to the empty set.
            String[] list = assetManager.list("content");
            if (list != null) {
                set = ArraysKt.toSet(list);
            } else {
                set = EmptySet.INSTANCE;
            }
            bundledNames = set;
        }
        return set;
    }

    public final Set<String> listDownloaded() throws AssetsException.NotConfiguredException {
        String[] list = this.storage.getDirectory().list();
        // A folder that can't be listed yields the empty set instead of null.
        if (list != null) {
            return ArraysKt.toSet(list);
        }
        return EmptySet.INSTANCE;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class CompanionObject {
    }
}
