/*
 * Base type of the failure reasons carried by Failure; ErrorResult wraps a runtime exception, such
 * as one thrown while unescaping a string, as a parse error with value equality.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

public abstract class ParseError {

    public static final class ErrorResult<E> extends ParseError {
        public final E error;

        public ErrorResult(RuntimeException error) {
            // Stored as E with an unchecked cast; equals and hashCode compare the wrapped
            // exception, so two ErrorResults are equal only when their exceptions are equal.
            this.error = (E) error;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ParseError.ErrorResult)) {
                return false;
            }
            ParseError.ErrorResult other = (ParseError.ErrorResult) o;
            if (!Intrinsics.areEqual(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            E error = this.error;
            return error == null ? 0 : error.hashCode();
        }

        @Override
        public final String toString() {
            return "Error(error=" + error + ")";
        }
    }
}
