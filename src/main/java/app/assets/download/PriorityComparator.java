/*
 * Orders assets by priority in the reverse of the delegate comparison, because the second asset's
 * priority is passed first.
 */
package app.assets.download;

import com.allevan.core.asset.recipe.Asset;

import java.util.Comparator;

public final class PriorityComparator<T> implements Comparator {
    public final Comparator delegate;

    public PriorityComparator(cm.a_2 comparison) {
        delegate = comparison;
    }

    @Override
    public final int compare(Object o, Object o1) {
        return delegate.compare(
                ((Asset) o1).priority,
                ((Asset) o).priority);
    }
}
