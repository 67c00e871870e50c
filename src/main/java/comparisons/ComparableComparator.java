package comparisons;

/**
 * Joins kotlin's nullsLast(naturalOrder()) comparator (the same as cm.c_2).
 */
public final class ComparableComparator extends cm.c_2 {
}
