/*
 * A single Predicate class whose test is chosen by an integer kind fixed at construction. Kinds 0
 * and 1 pass the tested item to a wrapped Function1 and return its Boolean result. Every other
 * kind treats the item as a List and checks whether it contains a filtering tag's value. The
 * target object must fit the kind: a function for 0 or 1, a FilteringPredicate.Tag otherwise.
 */
package schedule2;

import com.allevan.event.scheduleItem.ui.timeline.TimelineItem;
import com.allevan.lorroren.filtering.FilteringPredicate;

import java.util.List;
import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPredicate implements Predicate {
    /**
     * Selects the branch in test; for example, kind 2 and kind -1 both take the default tag
     * branch.
     */
    public final int kind;
    public final Object target;

    public ItemPredicate(Object target, int kind) {
        this.kind = kind;

        this.target = target;
    }

    @Override
    public final boolean test(Object item) {
        boolean result;
        int i = this.kind;
        Object target = this.target;

        switch (i) {
            case 0: {
                Function1 callback = (Function1) target;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                // The callback's result is cast to Boolean and unboxed, so the callback must
                // return a non-null Boolean.
                result = (Boolean) callback.invoke(item);
                return result;
            }
            case 1: {
                Function1 callback = (Function1) target;
                TimelineItem.Placeholder instance = TimelineItem.Placeholder.INSTANCE;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                result = (Boolean) callback.invoke(item);
                return result;
            }
            default: {
                // The target is cast to FilteringPredicate.Tag here, so a kind outside 0 and 1
                // paired with a function target throws ClassCastException.
                FilteringPredicate.Tag tag = (FilteringPredicate.Tag) target;
                List it = (List) item;
                Intrinsics.checkNotNullParameter(tag, "this$0");
                Intrinsics.checkNotNullParameter(it, "it");
                // Matching uses List.contains and thus the equals of tag.value; an empty list
                // gives false.
                result = it.contains(tag.value);
                return result;
            }
        }
    }
}
