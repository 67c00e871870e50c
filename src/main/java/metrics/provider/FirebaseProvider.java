package metrics.provider;

import analytics.firebase.FirebaseAnalyticsTracker;

import app.content.coroutines.ContentCatalog;

/**
 * The Firebase analytics tracker under the name the container binds it by; everything is
 * FirebaseAnalyticsTracker's.
 */
public class FirebaseProvider extends FirebaseAnalyticsTracker {
    public FirebaseProvider(ContentCatalog contentManager) {
        super(contentManager);
    }
}
