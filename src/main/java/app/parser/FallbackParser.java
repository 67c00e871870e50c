/*
 * Parser function that runs the wrapped parser as a lookahead from the given index and, on
 * success, stays at that index.
 */
package app.parser;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parser that succeeds without consuming input if the provided [parser] succeeds,
 * and otherwise passes its failure through.
 */
public final class FallbackParser extends Lambda implements Function2 {
    public final Parser<Object, Object> parser;

    public FallbackParser(Parser parser) {
        super(2);
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ParseResult success;
        List list = (List) obj;
        int intValue = ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(list, "list");
        Parser<Object, Object> parser = this.parser;
        // The inner parser gets the same list and index through its underlying function.
        ParseResult result = (ParseResult) parser.function.invoke(list, intValue);
        if (result instanceof Success) {
            // Both the inner value and the position it reached are dropped: if the inner parser
            // read from 0 to 2, this returns Success(Unit, 0).
            success = new Success(Unit.INSTANCE, intValue);
        } else if (result instanceof Failure) {
            // The failure goes through ParseResult.map with EmptyListFunction to take the Unit
            // value type.
            success = result.map(EmptyListFunction.INSTANCE);
        } else {
            throw new q7.q_2(3);
        }
        return success;
    }
}
