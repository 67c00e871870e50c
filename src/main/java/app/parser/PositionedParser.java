/*
 * Function2 that runs a parser and, on success, replaces its value with a Pair of that value and
 * an IntRange computed from the start index and the end index, leaving the end index unchanged.
 */
package app.parser;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

/**
 * Pairs the parsed value with the range of input it was parsed from.
 */
public final class PositionedParser extends Lambda implements Function2 {
    public final Parser<Object, Object> parser;

    public PositionedParser(Parser<Object, Object> parser) {
        super(2);
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        int index = ((Number) o1).intValue();
        ParseResult<Object> res = parser.run.invoke(list, index);
        ParseResult positioned;
        if (res instanceof Success) {
            Object value = ((Success) res).value;
            IntRange range = t7.a_2.v0(index, res.getIndex());
            Pair pair = new Pair<>(value, range);
            int end = res.getIndex();
            // Success keeps the end index, so the next parser continues after the matched input.
            positioned = new Success<>(pair, end);
        } else {
            if (!(res instanceof Failure)) {
                throw new q7.q_2(3);
            }
            ParseError error = ((Failure) res).error;
            int end = res.getIndex();
            // A failure keeps its error and index, and no range is attached.
            positioned = new Failure<>(error, end);
        }
        return positioned;
    }
}
