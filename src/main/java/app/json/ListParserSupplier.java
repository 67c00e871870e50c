/*
 * Builds on demand the body of JsonQueryParser.value: one filter expression, then any number more,
 * each preceded by '|' with optional whitespace around it, all collected into one list.
 */
package app.json;

import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserUtilsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListParserSupplier extends Lambda implements lm.a_2 {

    public static final ListParserSupplier INSTANCE = new ListParserSupplier();

    public ListParserSupplier() {
        super(0);
    }

    @Override
    public final Object b() {
        // filterExpr is assigned after value in JsonQueryParser's static block, so this read must
        // not happen before that block finishes.
        Parser parser = JsonQueryParser.filterExpr;
        Parser separator = ParserCombinatorsKt.surroundedBy(ParserUtilsKt.singleChar('|'), ParserUtilsKt.optionalWhitespace);
        Intrinsics.checkNotNullParameter(parser, "parser");
        // keepRight discards each '|' separator, so "a | b" yields the list [a, b].
        return ParserCombinatorsKt.prependTo(parser, ParserCombinatorsKt.many(ParserCombinatorsKt.keepRight(separator, parser)));
    }
}
