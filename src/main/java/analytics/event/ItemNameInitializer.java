/*
 * No-argument function object whose invoke builds a new EventParameter named item_name, for
 * ItemEventParameters' itemNameParameter holder.
 */
package analytics.event;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ItemNameInitializer extends Lambda implements Function0 {
	public static final ItemNameInitializer INSTANCE = new ItemNameInitializer();

	public ItemNameInitializer() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new EventParameter("item_name");
	}
}
