/*
 * Makes a parser that matches an operator's symbol text exactly and yields that Operator constant.
 */
package app.json;

import app.parser.ConstantResult;
import app.parser.Parser;
import app.parser.ParserUtilsKt;

public final class OperatorParsers {

    public static final Parser operator(JsonQuery.Operator op) {
        return ParserUtilsKt.literal(op.symbol).map(new ConstantResult(op));
    }
}
