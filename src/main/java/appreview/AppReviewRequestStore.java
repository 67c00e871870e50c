/*
 * Declares the "appReviewRequests" storage scope on the given LayoutDataModule with one delegated
 * property, requests, whose reads go through RequestsStoreFactory and whose writes go through
 * RequestsKeyFactory.
 */
package appreview;

import androidx.datastore.preferences.protobuf.t0_2;

import kotlin.reflect.KProperty;

import app.localstorage.LocalStorageDelegate;
import app.localstorage.LocalStorageSubScope;

import lorroren.ui.LayoutDataModule;

public final class AppReviewRequestStore extends LocalStorageSubScope {

    public final LocalStorageDelegate requests;

    public AppReviewRequestStore(LayoutDataModule layoutDataModule) {
        super("appReviewRequests", layoutDataModule);
        // Both factories are called later with a key and container: one yields the loader of the
        // stored list, the other its JSON writer.
        this.requests = new LocalStorageDelegate(new RequestsStoreFactory(), RequestsKeyFactory.INSTANCE);
    }

    // Property references of the delegated storage properties.
    public static final KProperty[] delegatedProperties = {t0_2.b(AppReviewRequestStore.class, "requests", "getRequests$lorroren_release()Lcom/allevan/core/localstorage/LocalStorageProperty;", 0)};
}
