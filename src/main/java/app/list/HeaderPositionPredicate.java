package app.list;

import kotlin.jvm.functions.Function1;

/**
 * Tells, by adapter position, whether the row there is a header that sticks to the top of the list
 * (see app.ui.StickyHeaderDecoration).
 */
public interface HeaderPositionPredicate extends Function1<Integer, Boolean> {
}
