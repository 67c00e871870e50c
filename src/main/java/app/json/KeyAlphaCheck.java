/*
 * Character test for the leading run of a bare key: ASCII letters, '_' and '-' pass, while digits
 * and all other characters fail.
 */
package app.json;

import app.parser.ParserUtilsKt;

import lm.l_2;

import mm.i_2;

/**
 * Same test as KeyAlphaPredicate; keep both in step if the allowed key characters change.
 */
public final class KeyAlphaCheck extends i_2 implements l_2 {

    public static final KeyAlphaCheck INSTANCE = new KeyAlphaCheck();

    public KeyAlphaCheck() {
        super(1, OperatorParsers.class, "isKeyAlpha", "isKeyAlpha(C)Z", 1);
    }

    @Override
    public final Object O(Object p0) {
        char c = ((Character) p0).charValue();
        return ParserUtilsKt.isAsciiLetter(c) || c == '_' || c == '-';
    }
}
