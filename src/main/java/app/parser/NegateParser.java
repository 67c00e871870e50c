/*
 * Parser function that inverts the wrapped parser's outcome at the given index and never consumes
 * input.
 */
package app.parser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parser that succeeds without consuming input if the passed [parser] fails. It fails if the passed [parser]
 * succeeds.
 */
public final class NegateParser extends Lambda implements Function2 {
    public final Parser<Object, Object> parser;

    public NegateParser(Parser parser) {
        super(2);
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParseResult failure;
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        Parser<Object, Object> parser = this.parser;
        // The inner parser runs on the same list and index; its value, reached position and error
        // are all discarded below.
        ParseResult result = (ParseResult) parser.function.invoke(list, intValue);
        if (result instanceof Success) {
            // An inner success becomes a failure at the starting index, so a success that read
            // from 0 to 3 gives Failure(NoMatch, 0).
            failure = new Failure(NoMatch.INSTANCE, intValue);
        } else if (result instanceof Failure) {
            // An inner failure, whatever its error, becomes Success(Unit, index), so the caller
            // continues from the original position.
            failure = new Success(Unit.INSTANCE, intValue);
        } else {
            throw new q7.q_2(3);
        }
        return failure;
    }
}
