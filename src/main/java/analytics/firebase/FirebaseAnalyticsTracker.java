/*
 * Sends app events to Firebase Analytics under the "firebase" provider name. The constructor
 * registers Firebase keys for the screen and item parameters. logEvent resolves the event and
 * parameter names for this provider, sanitizes them, caps values at 100 characters, adds the
 * primary content's project as group_id, and enqueues the event on the measurement client. enable
 * and disable set a local flag that gates logEvent, and each also enqueues a measurement-enabled
 * task with the matching value. The FirebaseAnalytics instance comes through a LazyValue backed by
 * AnalyticsInstanceProvider.
 */
package analytics.firebase;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.LogEventTask;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.SetMeasurementEnabledTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.allevan.core.content.manager.Content;

import analytics.event.EventName;
import analytics.event.EventParameter;
import analytics.event.ItemEventParameters;

import app.content.coroutines.ContentCatalog;

import text.TextChecks;
import text.TextTruncation;

import java.util.Map;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import mirazo.ScreenViewKeys;

import stdlib.LazyValue;

public class FirebaseAnalyticsTracker implements AnalyticsTracker {

	public static final Companion Companion = new Companion();
	public final LazyValue analytics;
	public final ContentCatalog contentManager;
	/**
	 * Starts false, so logEvent drops every event until enable() is called, for example through
	 * FirebaseServiceAdapter.setEnabled(true).
	 */
	public boolean enabled;
	public final ProviderName providerName;

	/**
	 * Each register call pairs a shared EventParameter with the key Firebase uses for this
	 * provider, and nameFor looks that key up later in logEvent.
	 */
	public FirebaseAnalyticsTracker(ContentCatalog contentManager) {
		Intrinsics.checkNotNullParameter(contentManager, "contentManager");
		this.contentManager = contentManager;
		this.analytics = new LazyValue<>(AnalyticsInstanceProvider.instance);
		this.providerName = (ProviderName) FirebaseProviders.firebaseProvider.getValue();
		EventParameter eventParameter = (EventParameter) ScreenViewKeys.screenClassKey.getValue();
		ProviderName providerName = this.providerName;
		eventParameter.register(providerName, "screen_class");
		ScreenViewKeys.screenNameKeyOf(EventParameter.Companion).register(providerName, "screen_name");
		ItemEventParameters.itemId(EventParameter.Companion).register(providerName, "item_id");
		ItemEventParameters.itemName(EventParameter.Companion).register(providerName, "item_name");
		ItemEventParameters.itemCategory(EventParameter.Companion).register(providerName, "item_category");
	}

	// Cuts the name to 40 characters and replaces everything but letters, digits and '_' with '_'
	public static String sanitizeName(String name) {
		String truncated = TextTruncation.truncate(40, name);
		Pattern pattern = Pattern.compile("[^a-zA-Z0-9_]");
		Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
		// Truncation runs before replacement and the replacement swaps one character for one, so
		// the result is at most 40 characters long; for example, "screen-view 2" becomes
		// "screen_view_2".
		String sanitized = pattern.matcher(truncated).replaceAll("_");
		Intrinsics.checkNotNullExpressionValue(sanitized, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
		return sanitized;
	}

	@Override // analytics.firebase.AnalyticsTracker
	public final void logEvent(EventName event, Map<EventParameter, String> parameters) {
		Intrinsics.checkNotNullParameter(event, "event");
		Intrinsics.checkNotNullParameter(parameters, "parameters");
		if (!this.enabled) {
			return;
		}
		ProviderName providerName = this.providerName;
		String eventName = event.nameFor(providerName);
		// An event that has no name for this provider is dropped without being sent.
		if (eventName != null) {
			String sanitizeName = sanitizeName(eventName);
			Bundle bundle = new Bundle();
			Content primary = this.contentManager.getPrimary();
			// group_id is added only when there is primary content with a non-null project.
			// Otherwise the bundle holds only the event parameters.
			if (primary != null) {
				String project = primary.project;
				if (project != null) {
					bundle.putString("group_id", project);
				}
			}
			for (Map.Entry<EventParameter, String> entry : parameters.entrySet()) {
				// Values that TextChecks.isBlank reports as blank are skipped, so they never reach
				// Firebase.
				if (!TextChecks.isBlank(entry.getValue())) {
					String parameterName = entry.getKey().nameFor(providerName);
					// Keys are sanitized the same way as event names, and values are cut to 100
					// characters.
					bundle.putString(parameterName != null ? sanitizeName(parameterName) : null, TextTruncation.truncate(100, entry.getValue()));
				}
			}
			FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.analytics.getValue();
			MeasurementClient client = firebaseAnalytics.client;
			client.getClass();
			// Firebase receives the sanitized name, not the raw name resolved for the provider.
			client.enqueue(new LogEventTask(client, (String) null, sanitizeName, bundle, false));
		}
	}

	@Override // analytics.firebase.AnalyticsProvider
	public final void enable() {
		// The flag is set before the task is queued, so logEvent stops dropping events as soon as
		// enable returns. This call also fetches the Firebase instance for the first time if no
		// earlier call did.
		this.enabled = true;
		FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.analytics.getValue();
		Boolean value = Boolean.TRUE;
		MeasurementClient client = firebaseAnalytics.client;
		client.getClass();
		client.enqueue(new SetMeasurementEnabledTask(client, value, 0));
	}

	@Override // analytics.firebase.AnalyticsProvider
	public final void disable() {
		// Clearing the flag first makes logEvent return early at once, even though the disable
		// task is only queued.
		this.enabled = false;
		FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.analytics.getValue();
		Boolean value = Boolean.FALSE;
		MeasurementClient client = firebaseAnalytics.client;
		client.getClass();
		client.enqueue(new SetMeasurementEnabledTask(client, value, 0));
	}

	@Override // analytics.firebase.AnalyticsProvider
	public final ProviderName getName() {
		return this.providerName;
	}

	public static final class Companion {}
}
