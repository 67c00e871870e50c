/*
 * Identifies an analytics provider by a name string and carries a ServiceAspect built from that
 * same name. equals and hashCode use only the name, so two instances built from "firebase" are
 * equal even though each holds its own ServiceAspect. toString renders as Provider(name=...).
 */
package analytics.firebase;

import androidx.activity.TextBuilders;

import com.allevan.core.services.manager.ServiceAspect;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderName {

	public static final Companion Companion = new Companion();
	public final ServiceAspect serviceInfo;
	public final String name;

	public ProviderName(String name) {
		this.name = name;
		this.serviceInfo = new ServiceAspect(name);
	}

	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ProviderName)) {
			return false;
		}
		ProviderName providerName = (ProviderName) obj;
		if (Intrinsics.areEqual(this.name, providerName.name)) {
			return true;
		}
		return false;
	}

	public final int hashCode() {
		return this.name.hashCode();
	}

	public final String toString() {
		return TextBuilders.build(new StringBuilder("Provider(name="), this.name, ")");
	}

	public static final class Companion {}
}
