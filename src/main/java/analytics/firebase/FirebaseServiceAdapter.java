/*
 * Adapts a FirebaseAnalyticsTracker to the service manager's ServiceHandler contract. aspect
 * returns the ServiceAspect built from the tracker's provider name, and setEnabled calls enable
 * for true and disable for false.
 */
package analytics.firebase;

import com.allevan.core.services.manager.ServiceAspect;
import com.allevan.core.services.manager.ServiceHandler;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseServiceAdapter implements ServiceHandler {
	public final ServiceAspect serviceName;
	public final AnalyticsProvider tracker;

	public FirebaseServiceAdapter(FirebaseAnalyticsTracker firebase) {
		Intrinsics.checkNotNullParameter(firebase, "firebase");
		this.tracker = firebase;
		// Read once at construction. ProviderName fixes serviceInfo in its own constructor, so
		// this value never changes.
		this.serviceName = firebase.getName().serviceInfo;
	}

	@Override // com.allevan.core.services.manager.ServiceHandler
	public final ServiceAspect aspect() {
		return this.serviceName;
	}

	@Override // com.allevan.core.services.manager.ServiceHandler
	public final void setEnabled(boolean enabled) {
		AnalyticsProvider analyticsProvider = this.tracker;
		if (enabled) {
			analyticsProvider.enable();
		} else {
			analyticsProvider.disable();
		}
	}
}
