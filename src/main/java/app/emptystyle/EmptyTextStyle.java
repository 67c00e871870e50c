/*
 * Wraps a parent TextStyleScheme under the fixed key "empty". The parent goes to the superclass
 * before the null check, and getKey always reports that label.
 */
package app.emptystyle;

import com.allevan.lorroren.textstyle.subsystem.TextStyleScheme;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyTextStyle extends TextStyleScheme
{
	public final String emptyText;

	public EmptyTextStyle(TextStyleScheme parent) {
		super(parent);
		Intrinsics.checkNotNullParameter(parent, "parent");
		emptyText="empty";
	}
	@Override
	public final String getKey() {
		return emptyText;
	}
}
