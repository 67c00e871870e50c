/*
 * Folds the (operator, operand) pairs built by JsonQueryParser.filterExpr into one left-nested
 * JsonQuery tree, starting from the first pair's operand and ignoring that pair's operator.
 */
package app.json;

import java.util.Iterator;
import java.util.List;

import lm.l_2;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class ChainFolder extends Lambda implements l_2 {

    public static final ChainFolder INSTANCE = new ChainFolder();

    public ChainFolder() {
        super(1);
    }

    @Override
    public final Object O(Object it) {
        Intrinsics.checkNotNullParameter((List) it, "it");
        // CollectionsKt.first throws NoSuchElementException on an empty list, so the input needs
        // at least one pair.
        JsonQuery acc = (JsonQuery) ((Pair) CollectionsKt.first((List) it)).getSecond();
        // Fold the remaining (operator, operand) pairs from left to right.
        for (Iterator iterator = CollectionsKt.drop((Iterable) it, 1).iterator(); iterator.hasNext();) {
            Pair pair = (Pair) iterator.next();
            // Example: pairs (AND, a), (OR, b), (AND, c) give BinaryOperation(BinaryOperation(a,
            // OR, b), AND, c), so every operator binds left to right at one level.
            acc = new JsonQuery.BinaryOperation(acc, (JsonQuery.Operator) pair.getFirst(), (JsonQuery) pair.getSecond());
        }
        return acc;
    }
}
