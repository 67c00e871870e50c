/*
 * Supplies the operand parser for filter expressions, trying a negated path before a plain path;
 * it is deferred because negatedPath is still unassigned when the lazy operand parser is created.
 */
package app.json;

import app.parser.ParserCombinatorsKt;

import kotlin.jvm.internal.Lambda;

public final class CombinedParserSupplier extends Lambda implements lm.a_2 {

    public static final CombinedParserSupplier INSTANCE = new CombinedParserSupplier();

    public CombinedParserSupplier() {
        super(0);
    }

    @Override
    public final Object b() {
        return ParserCombinatorsKt.or(JsonQueryParser.negatedPath, JsonQueryParser.path);
    }
}
