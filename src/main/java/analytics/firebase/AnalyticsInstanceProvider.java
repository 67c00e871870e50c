/*
 * Supplies the single shared FirebaseAnalytics instance as a no-argument function, creating it on
 * first use and storing it in AnalyticsHolder.instance. FirebaseAnalyticsTracker hands this
 * function to a LazyValue, so the tracker does no Firebase setup until it first needs the
 * instance.
 */
package analytics.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import analyticsktx.AnalyticsHolder;
import platform.AppHolder;

public final class AnalyticsInstanceProvider extends Lambda implements Function0 {

	public static final AnalyticsInstanceProvider instance = new AnalyticsInstanceProvider();

	public AnalyticsInstanceProvider() {
		super(0);
	}

	@Override // functions.Function0
	public final Object invoke() {
		FirebaseAnalytics cached = AnalyticsHolder.instance;
		if (AnalyticsHolder.instance == null) {
			synchronized (AnalyticsHolder.lock) {
				// The second null check inside the lock stops two threads that both saw null from
				// each creating an instance.
				if (AnalyticsHolder.instance == null) {
					AppHolder appHolder = AppHolder.getInstance();
					// ensureReady runs before the holder's context is passed to
					// FirebaseAnalytics.getInstance.
					appHolder.ensureReady();
					AnalyticsHolder.instance = FirebaseAnalytics.getInstance(appHolder.context);
				}
			}
		}
		FirebaseAnalytics result = AnalyticsHolder.instance;
		Intrinsics.checkNotNull(result);
		return result;
	}
}
