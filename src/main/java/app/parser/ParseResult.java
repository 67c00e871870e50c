/*
 * Base of Success and Failure; every result carries the index where parsing stopped, and map
 * transforms a success value while passing a failure through.
 */
package app.parser;

import kotlin.jvm.functions.Function1;

/**
 * A Result of the parser
 * Contains result of success as well as information of failure
 */
public abstract class ParseResult<T> {
    public abstract int index();

    public final int getIndex() { return index(); }

    /**
     * The index is kept in both branches, and the transform is never called on a failure.
     */
    public final <N> ParseResult<N> map(Function1<? super T, ? extends N> transform) {
        ParseResult result;
        if (this instanceof Success) {
            N value = transform.invoke((T) ((Success) this).value);
            int index = getIndex();
            result = new Success<>(value, index);
        } else {
            if (!(this instanceof Failure)) {
                throw new q7.q_2(3);
            }
            Failure failure = (Failure) this;
            int index = getIndex();
            ParseError error = failure.error;
            result = new Failure<>(error, index);
        }
        return result;
    }
}
