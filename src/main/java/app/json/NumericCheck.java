/*
 * Character test that defers to ParserUtilsKt.isNumeric; JsonQueryParser uses it for the digits of
 * an index and boxes the result as Boolean.
 */
package app.json;

import app.parser.ParserUtilsKt;

import lm.l_2;

import mm.i_2;

public final class NumericCheck extends i_2 implements l_2 {

    public static final NumericCheck INSTANCE = new NumericCheck();

    public NumericCheck() {
        super(1, ParserUtilsKt.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object O(Object p0) {
        return Boolean.valueOf(ParserUtilsKt.isNumeric(((Character) p0).charValue()));
    }
}
