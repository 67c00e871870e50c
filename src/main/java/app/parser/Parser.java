/*
 * Wraps a function from an input list and a start index to a ParseResult, and combinators build
 * new parsers by wrapping the run of existing ones. map transforms the result value, and flatMap
 * chains a second parser, chosen from the first value, that starts where the first one stopped.
 * Both fields are final and set once in the constructors.
 */
package app.parser;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Represents a parser that can run a list of tokens (indexed by integers)
 */
public final class Parser<E, T> {
    public final Function2<List<? extends E>, Integer, ParseResult<T>> run;
    /**
     * Holds the same function reference as run; both constructors set it that way.
     */
    public final Function2<List<? extends E>, Integer, ParseResult<T>> function;

    /**
     * Constant parse result, no matter what the input is
     */
    public Parser(Serializable value) {
        ConstantResult2 constant = new ConstantResult2(value);
        run = (Function2<List<? extends E>, Integer, ParseResult<T>>) (Function2) constant;
        function = run;
    }

    public Parser(Function2<? super List<? extends E>, ? super Integer, ? extends ParseResult<T>> run) {
        this.run = (Function2<List<? extends E>, Integer, ParseResult<T>>) (Function2) run;
        function = this.run;
    }

    public final <N> Parser<E, N> flatMap(Function1<? super T, Parser<E, N>> l) {
        // map turns each value into a parser, and FlatMapParser then runs that parser from the end
        // index of this one.
        Parser parser = map(l);
        return new Parser<>((Function2) new FlatMapParser(parser));
    }

    public final <N> Parser<E, N> bind(Function1<? super T, Parser<E, N>> l) {
        return flatMap(l);
    }

    public final <N> Parser<E, N> map(final Function1<? super T, ? extends N> transform) {
        final class MapFunction extends Lambda implements Function2 {
            MapFunction() {
                super(2);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                List list = (List) o;
                int index = ((Number) o1).intValue();
                // The transform is applied on each run of the new parser, not when map is called.
                return Parser.this.run.invoke(list, index).map(transform);
            }
        }
        return new Parser<>((Function2) new MapFunction());
    }
}
