/*
 * No-argument function object whose invoke builds a new EventParameter named item_id;
 * ItemEventParameters wraps its INSTANCE in an m_2 holder.
 */
package analytics.event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemIdInitializer extends Lambda implements Function0 {
	public static final ItemIdInitializer INSTANCE = new ItemIdInitializer();

	public ItemIdInitializer() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new EventParameter("item_id");
	}
}
