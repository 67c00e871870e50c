/*
 * Wraps an analytics parameter name as a value type whose equality and hash code depend only on
 * the name string. The superclass constructor records that name as the title for the default
 * provider. The static itemId and itemCategory fields, and the matching methods, forward to
 * ItemEventParameters and return whatever its holders yield.
 */
package analytics.event;

import androidx.activity.i_2;

import kotlin.jvm.internal.Intrinsics;

public final class EventParameter extends ProviderTitles {
	public static final Companion Companion = new Companion();
	// Kotlin callers write the companion's extensions as EventParameter.x, which Kotlin resolves
	// only to static members of a Java class; this field hands it on to ItemEventParameters.
	public static final EventParameter itemId = ItemEventParameters.getItemId(Companion);
	public static final EventParameter itemCategory = ItemEventParameters.getItemCategory(Companion);

	/**
	 * Goes through ItemEventParameters on every call instead of returning the static field above.
	 */
	public static EventParameter itemId() {
		return ItemEventParameters.getItemId(Companion);
	}

	public static EventParameter itemName() {
		return ItemEventParameters.getItemName(Companion);
	}

	public static EventParameter itemCategory() {
		return ItemEventParameters.getItemCategory(Companion);
	}
	public final String name;

	/**
	 * Unlike EventName, a null name is not rejected here; it reaches ProviderTitles, which stores
	 * NoTitle for it.
	 */
	public EventParameter(String name) {
		super(name);
		this.name = name;
	}

	public static final class Companion {
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof EventParameter)) {
			return false;
		}
		EventParameter eventParameter = (EventParameter) other;
		if (!Intrinsics.areEqual(this.name, eventParameter.name)) {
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
		return i_2.a(new StringBuilder("EventParameter(name="), this.name, ")");
	}
}
