/*
 * Runs a parser whose result is itself a parser, then runs that inner parser on the same list from
 * where the outer one stopped, so two steps happen in sequence.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FlatMapParser extends Lambda implements Function2 {
    public final Parser<Object, Parser<Object, Object>> parser;

    public FlatMapParser(Parser<Object, Parser<Object, Object>> parser) {
        super(2);
        this.parser = parser;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        int index = ((Number) o1).intValue();
        ParseResult res = parser.run.invoke(list, index);
        ParseResult result;
        if (res instanceof Success) {
            // The inner parser starts at the outer Success index, and its own result, index
            // included, becomes the final result.
            result = (ParseResult) ((Parser) ((Success) res).value).run.invoke(list, res.getIndex());
        } else {
            if (!(res instanceof Failure)) {
                throw new q7.q_2(3);
            }
            result = new Failure<>(((Failure) res).error, res.getIndex());
        }
        return result;
    }
}
