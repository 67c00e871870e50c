/*
 * Function2 that tries a left parser and, only when it fails, asks a fallback for a second parser
 * built from the left error, then runs that parser.
 */
package app.parser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OrParser extends Lambda implements Function2 {
    public final Parser<Object, Object> left;
    public final Function1<ParseError, Parser<Object, Object>> fallback;

    public OrParser(Parser left, Function1 fallback) {
        super(2);
        this.left = left;
        this.fallback = (Function1<ParseError, Parser<Object, Object>>) fallback;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        List list = (List) o;
        int index = ((Number) o1).intValue();
        ParseResult<Object> res = left.run.invoke(list, index);
        if (!(res instanceof Success)) {
            if (!(res instanceof Failure)) {
                throw new q7.q_2(3);
            }
            ParseError error = ((Failure) res).error;
            // The fallback parser runs from the original index, not from where the left parser
            // failed, so any input the left parser consumed is given back.
            res = fallback.invoke(error).run.invoke(list, index);
        }
        return res;
    }
}
