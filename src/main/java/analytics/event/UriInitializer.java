/*
 * No-argument function object whose invoke builds a new EventParameter named uri;
 * ItemEventParameters creates a holder for it but keeps no reference.
 */
package analytics.event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UriInitializer extends Lambda implements Function0 {
	public static final UriInitializer INSTANCE = new UriInitializer();

	public UriInitializer() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new EventParameter("uri");
	}
}
