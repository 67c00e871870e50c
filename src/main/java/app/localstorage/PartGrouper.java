/*
 * Turns the list of part lists produced by MarkupParser.rules into a list of Rule objects, keeping
 * the input order. Each inner list is scanned once. Lists from plain-text characters are empty and
 * lack a key and a range, so they drop out.
 */
package app.localstorage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

public final class PartGrouper extends Lambda implements Function1 {
    public static final PartGrouper instance = new PartGrouper();

    public PartGrouper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        final List it = (List) o;
        Intrinsics.checkNotNullParameter(it, "it");
        Iterable groups = (Iterable) it;
        MarkupParser.Rule.Companion companion = MarkupParser.Rule.Companion;
        Collection rules = (Collection) (new ArrayList());
        Iterator groupIterator = groups.iterator();

        while (groupIterator.hasNext()) {
            Object item = groupIterator.next();
            List parts = (List) item;
            MarkupParser.Rule rule = null;
            companion.getClass();
            Intrinsics.checkNotNullParameter(parts, "parts");
            LocalStorageKey key = null;
            IntRange range = null;
            boolean flag = false;
            // Defaults used when a part kind is absent: no subscript gives null, and no FlagPart
            // gives false.
            String subscript = null;
            Iterator partIterator = ((Iterable) parts).iterator();

            // the last part of each kind wins
            while (partIterator.hasNext()) {
                MarkupParser.Part part = (MarkupParser.Part) partIterator.next();
                if (part instanceof MarkupParser.Part.KeyPart) {
                    key = ((MarkupParser.Part.KeyPart) part).key;
                } else if (part instanceof MarkupParser.Part.SubscriptPart) {
                    subscript = ((MarkupParser.Part.SubscriptPart) part).subscript;
                } else if (part instanceof MarkupParser.Part.FlagPart) {
                    flag = ((MarkupParser.Part.FlagPart) part).flag;
                } else if (part instanceof MarkupParser.Part.RangePart) {
                    range = ((MarkupParser.Part.RangePart) part).range;
                }
            }

            // a rule needs both a key and a range
            if (key != null && range != null) {
                // For example, [KeyPart(k), RangePart(r)] gives Rule(k, null, false, r).
                rule = new MarkupParser.Rule(key, subscript, flag, range);
            }

            if (rule != null) {
                rules.add(rule);
            }
        }

        // An ArrayList that is empty when no group held both a key and a range.
        return rules;
    }
}
