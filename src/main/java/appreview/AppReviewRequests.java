package appreview;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.localstorage.LocalStorageResolver;
import app.localstorage.LocalStorageValue;

import binding.ParametersHolder;

import com.allevan.lorroren.appreview.localstorage.AppReviewRequest;

import injection.DiHelper;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import lorroren.ui.LayoutDataModule;

/**
 * The review requests kept in AppReviewRequestStore ("appReviewRequests" below the installation's
 * "lorroRen" scope), and the app version they are recorded for.
 */
public final class AppReviewRequests {
    /**
     * Used when the package manager does not know this app's version name.
     */
    public static final String DEFAULT_VERSION_NAME = "1.0.0";

    private AppReviewRequests() {
    }

    @SuppressWarnings("unchecked")
    public static LocalStorageValue<List<AppReviewRequest>> requests(LocalStorageResolver storage) {
        AppReviewRequestStore store = new AppReviewRequestStore(new LayoutDataModule(storage.installationStorage));
        return (LocalStorageValue<List<AppReviewRequest>>) store.requests.provideDelegate(store, AppReviewRequestStore.delegatedProperties[0]);
    }

    /**
     * Every request made so far, oldest first.
     */
    public static List<AppReviewRequest> load(LocalStorageResolver storage) {
        List<AppReviewRequest> list = requests(storage).getValue();
        return list != null ? list : new ArrayList<>();
    }

    /**
     * Adds a request for the running version, made now.
     */
    public static void record(LocalStorageResolver storage) {
        LocalStorageValue<List<AppReviewRequest>> value = requests(storage);
        List<AppReviewRequest> list = new ArrayList<>();
        if (value.getValue() != null) {
            list.addAll(value.getValue());
        }
        list.add(new AppReviewRequest(versionName(), Instant.now()));
        value.setValue(list);
    }

    /**
     * Whether a review was already requested while this version ran.
     */
    public static boolean requestedForCurrentVersion(LocalStorageResolver storage) {
        String versionName = versionName();
        for (AppReviewRequest request : load(storage)) {
            if (versionName.equals(request.getVersionName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The running app's version name, from the package manager.
     */
    public static String versionName() {
        try {
            Context context = (Context) DiHelper.unwrap(DiHelper.container().resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0])));
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                return info.versionName;
            }
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // No package information: the default version name stands in.
        }
        return DEFAULT_VERSION_NAME;
    }
}
