/*
 * RuntimeException holding a ParseError and the input index where it occurred, with value equality
 * over both fields.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exception carrying a parse error and the index where it occurred.
 */
public final class ParseException extends RuntimeException {
    public final ParseError error;
    public final int index;

    public ParseException(ParseError error, int index) {
        super();
        this.error = error;
        this.index = index;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ParseException)) {
            return false;
        }
        ParseException other = (ParseException) o;
        ParseError otherError = other.error;
        if (!Intrinsics.areEqual(this.error, otherError)) {
            return false;
        }
        return index == other.index;
    }

    @Override
    public final int hashCode() {
        // Error hash times 31 plus the index hash, for example error.hashCode() * 31 + 5 for index
        // 5; error must be non-null here, although equals accepts null.
        int i = error.hashCode() * 31;
        return Integer.hashCode(index) + i;
    }

    @Override
    public final String toString() {
        return "ParseException(error=" + error + ", index=" + index + ")";
    }
}
