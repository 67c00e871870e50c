/*
 * Wraps a parent ColorScheme under the fixed key "empty". The constructor passes the parent to
 * ColorScheme and only then rejects a null one, and getKey always returns that label.
 */
package app.emptystyle;

import com.allevan.lorroren.color.ColorScheme;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyColorStyle extends ColorScheme
{
	public final String emptyLabel;

	public EmptyColorStyle(ColorScheme parent) {
		super(parent);
		Intrinsics.checkNotNullParameter(parent, "parent");
		emptyLabel="empty";
	}
	@Override
	public final String getKey() {
		return emptyLabel;
	}
}
