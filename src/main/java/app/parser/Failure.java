/*
 * Holds the error and the index where parsing stopped; equals, hashCode and toString all use
 * exactly these two fields.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

/**
 * The result produced when a [Parser] is unsuccessful.
 *
 * @see [Parser]
 * @see [ParseResult]
 */
public final class Failure<T> extends ParseResult<T> {
    public final ParseError error;
    public final int index;

    public Failure(ParseError parseError, int i) {
        super();
        // A null error throws here, so the later error.hashCode() and string building never see
        // null.
        Intrinsics.checkNotNullParameter(parseError, "error");
        this.error = parseError;
        this.index = i;
    }

    @Override
    public final int index() {
        return this.index;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failure)) {
            return false;
        }
        Failure failure = (Failure) obj;
        if (!Intrinsics.areEqual(this.error, failure.error)) {
            return false;
        }
        if (this.index == failure.index) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Consistent with equals: 31 times the error's hash plus the index, so an error hashing to
        // 2 at index 5 gives 67.
        return Integer.hashCode(this.index) + (this.error.hashCode() * 31);
    }

    public final String toString() {
        return "Failure(error=" + this.error + ", index=" + this.index + ")";
    }
}
