/*
 * Same isNumeric test as NumericCheck, used instead inside the key parser so that characters after
 * a key's leading run may be digits.
 */
package app.json;

import app.parser.ParserUtilsKt;

import lm.l_2;

import mm.i_2;

public final class NumericPredicate extends i_2 implements l_2 {

    public static final NumericPredicate INSTANCE = new NumericPredicate();

    public NumericPredicate() {
        super(1, ParserUtilsKt.class, "isNumeric", "isNumeric(C)Z", 1);
    }

    @Override
    public final Object O(Object p0) {
        return Boolean.valueOf(ParserUtilsKt.isNumeric(((Character) p0).charValue()));
    }
}
