package analytics.event;

import androidx.activity.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class EventName extends ProviderTitles {
	public static final Companion Companion = new Companion();
	// Kotlin callers write the companion's extensions as EventName.x, which Kotlin resolves only to
	// static members of a Java class; these fields hand them on to the extensions.
	public static final EventName elvetixCheckInSuccess = fanscananalytics.ElvetixEventsKt.getElvetixCheckInSuccess(Companion);
	public static final EventName elvetixCheckInFailure = fanscananalytics.ElvetixEventsKt.getElvetixCheckInFailure(Companion);
	public static final EventName AD_IMPRESSION = analytics.AnalyticsKeysKt.getAD_IMPRESSION(Companion);
	public final String name;

	public EventName(String str) {
		super(str);
		Intrinsics.checkNotNullParameter(str, "name");
		this.name = str;
	}

	public static final class Companion {
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EventName)) {
			return false;
		}
		EventName eventName = (EventName) other;
		if (!Intrinsics.areEqual(this.name, eventName.name)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return this.name.hashCode();
	}

	@Override
	public final String toString() {
		return i_2.a(new StringBuilder("EventName(name="), this.name, ")");
	}
}
