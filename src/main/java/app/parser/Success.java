/*
 * Carries a parse value and the index where parsing continues; equals, hashCode and toString use
 * just these two fields.
 */
package app.parser;

import kotlin.jvm.internal.Intrinsics;

/**
 * The result produced when a {@link Parser} is successful.
 *
 * @see Parser
 * @see ParseResult
 */
public final class Success<T> extends ParseResult<T> {
    public final T value;
    public final int index;

    public Success(T t, int i) {
        // Unlike Failure, nothing here is null-checked, so a parser may succeed with a null value.
        this.value = t;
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
        if (!(obj instanceof Success)) {
            return false;
        }
        Success success = (Success) obj;
        if (!Intrinsics.areEqual(this.value, success.value)) {
            return false;
        }
        if (this.index == success.index) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        Object obj = this.value;
        int hashCode;
        // A null value hashes as 0, so Success(null, 2) hashes to 2; this matches equals, which
        // compares values with the null-safe areEqual.
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        return Integer.hashCode(this.index) + (hashCode * 31);
    }

    public final String toString() {
        return "Success(output=" + this.value + ", index=" + this.index + ")";
    }
}
