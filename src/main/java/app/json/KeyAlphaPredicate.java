/*
 * Character test for letters, '_' and '-' in the rest of a bare key, where JsonQueryParser
 * combines it with NumericPredicate so digits also pass.
 */
package app.json;

import app.parser.ParserUtilsKt;

import lm.l_2;

import mm.i_2;

public final class KeyAlphaPredicate extends i_2 implements l_2 {

    public static final KeyAlphaPredicate INSTANCE = new KeyAlphaPredicate();

    public KeyAlphaPredicate() {
        super(1, OperatorParsers.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);
    }

    @Override
    public final Object O(Object p0) {
        char c = ((Character) p0).charValue();
        return ParserUtilsKt.isAsciiLetter(c) || c == '_' || c == '-';
    }
}
