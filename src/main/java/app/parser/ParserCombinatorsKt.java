/*
 * Combinators that build larger parsers out of Parser values by chaining Parser.bind and
 * Parser.map with small function objects. combine is the core: it runs a left parser, then maps a
 * right parser with the left value captured in a PartialFunction; prependTo, pair and chain build
 * on it, while followedBy and bind each keep only one side. oneOf and or try alternatives in the
 * order given, and many uses lazy so its recursive definition is expanded only while parsing.
 */
package app.parser;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class ParserCombinatorsKt {
    /**
     * A null parser throws here before the call reaches Parser.map.
     */
    public static final <E, T, N> Parser<E, N> map(Parser<E, T> parser, Function1<? super T, ? extends N> function1) {
        Intrinsics.checkNotNullParameter(parser, "<this>");
        return parser.map(function1);
    }

    public static final <E, T> Parser<E, List<T>> prependTo(Parser<E, T> parser, Parser<E, List<T>> parser2) {
        // ConcatLists casts its left argument to List, so the first parser's value must come out
        // of WrapJson as a list; the result places that list before the second parser's list.
        return combine(parser.map(WrapJson.INSTANCE), parser2, ConcatLists.INSTANCE);
    }

    public static final <E, L, R, T> Parser<E, T> combine(Parser<E, L> parser, final Parser<E, R> parser2, final Function2<? super L, ? super R, ? extends T> function2) {
        Intrinsics.checkNotNullParameter(parser, "lparser");
        Intrinsics.checkNotNullParameter(parser2, "rparser");
        final class CombineWithRight extends Lambda implements Function1 {
            CombineWithRight() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Called with the left value, it returns the right parser mapped through
                // PartialFunction, so the final value is function2(left, right).
                return parser2.map(new PartialFunction(obj, function2));
            }
        }
        return parser.bind(new CombineWithRight());
    }

    public static final <E, T, S> Parser<E, T> surroundedBy(Parser<E, T> parser, Parser<E, S> parser2) {
        Intrinsics.checkNotNullParameter(parser, "<this>");
        Intrinsics.checkNotNullParameter(parser2, "sparser");
        // Runs sparser, then parser keeping its value because followedBy drops the first result,
        // then sparser again keeping that same value because bind keeps the left one; trimmed and
        // lexeme strip whitespace this way.
        return bind(followedBy(parser2, parser), parser2);
    }

    public static final <E, T, S> Parser<E, T> followedBy(Parser<E, S> parser, final Parser<E, T> parser2) {
        Intrinsics.checkNotNullParameter(parser, "<this>");
        Intrinsics.checkNotNullParameter(parser2, "parser");
        final class NextParser extends Lambda implements Function1 {
            NextParser() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // The first parser's value is ignored; only parser2's value reaches the result.
                return parser2;
            }
        }
        return parser.bind(new NextParser());
    }

    /**
     * Unlike Parser.bind, this static bind takes a second parser rather than a function and keeps
     * the first parser's value.
     */
    public static final <E, T, F> Parser<E, T> bind(Parser<E, T> parser, final Parser<E, F> parser2) {
        Intrinsics.checkNotNullParameter(parser2, "fparser");
        final class KeepLeftResult extends Lambda implements Function1 {
            KeepLeftResult() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                // Runs once the first parser has succeeded with obj; ConstantFunction replaces the
                // second parser's value with obj.
                return parser2.map(new ConstantFunction(obj));
            }
        }
        return parser.bind(new KeepLeftResult());
    }

    public static final <E, T> Parser<E, T> or(Parser<E, T> parser, Parser<E, T> parser2) {
        Intrinsics.checkNotNullParameter(parser, "<this>");
        Intrinsics.checkNotNullParameter(parser2, "rparser");
        return oneOf(NoMatch.INSTANCE, (List) ArraysKt.asList(new Parser[]{parser, parser2}));
    }

    public static final <E, T> Parser<E, T> oneOf(ParseError parseError, final List<Parser<E, T>> list) {
        // Recursion walks the list from its head, so parseError is used only once no alternatives
        // remain.
        Parser<E, T> parser = (Parser) CollectionsKt.firstOrNull(list);
        if (parser != null) {
            // On failure, tries the remaining alternatives with the error of the failed one.
            final class NextAlternative extends Lambda implements Function1 {
                NextAlternative() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    ParseError error = (ParseError) obj;
                    Intrinsics.checkNotNullParameter(error, "error");
                    return oneOf(error, CollectionsKt.drop((Iterable) list, 1));
                }
            }
            return new Parser<>((Function2) new OrParser(parser, new NextAlternative()));
        }
        Intrinsics.checkNotNullParameter(parseError, "error");
        // Reached with the error of the last failed alternative: oneOf(NoMatch, [a, b]) with a
        // failing by e1 and b by e2 ends as oneOf(e2, []), built from ErrorResultFunction with e2;
        // NoMatch itself appears only when the list starts empty.
        return new Parser<>((Function2) new ErrorResultFunction(parseError));
    }

    public static final <E, T> Parser<E, List<T>> many(final Parser<E, T> parser) {
        Intrinsics.checkNotNullParameter(parser, "parser");
        final class ManyParserFactory extends Lambda implements Function0 {
            ManyParserFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // When no match is left, the result comes from the parser built from the empty list.
                return or(prependTo(parser, ParserCombinatorsKt.many(parser)), new Parser(EmptyList.INSTANCE));
            }
        }
        // lazy defers the factory until parse time; building prependTo(parser, many(parser))
        // directly would call many again and again while the parser is still being constructed.
        return lazy(new ManyParserFactory());
    }

    public static final <E, T, S> Parser<E, List<T>> sepBy(Parser<E, T> parser, Parser<E, S> parser2) {
        Intrinsics.checkNotNullParameter(parser2, "separator");
        // Separator results are discarded. With no first item, the result comes from the parser
        // built from the empty list.
        return or(prependTo(parser, many(followedBy(parser2, parser))), new Parser(EmptyList.INSTANCE));
    }

    public static final <E, L, R> Parser<E, Pair<L, R>> pair(Parser<E, L> parser, Parser<E, R> parser2) {
        Intrinsics.checkNotNullParameter(parser, "lparser");
        Intrinsics.checkNotNullParameter(parser2, "rparser");
        final PairConstructor pairConstructor = PairConstructor.INSTANCE;
        // PairConstructor builds kotlin.Pair(left, right) from the two values.
        return combine(parser, parser2, pairConstructor);
    }

    // Builds the wrapped parser from the factory every time it runs, which allows recursive definitions.
    public static final <E, T> Parser<E, T> lazy(final Function0<Parser<E, T>> function0) {
        final class LazyParserFunction extends Lambda implements Function2 {
            LazyParserFunction() {
                super(2);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                List list = (List) obj;
                int intValue = ((Number) obj2).intValue();
                Intrinsics.checkNotNullParameter(list, "list");
                // The built parser gets the same list and index, so lazy adds no consumption of
                // its own.
                return (ParseResult) function0.invoke().function.invoke(list, intValue);
            }
        }
        return new Parser<>((Function2) new LazyParserFunction());
    }

    /**
     * Folds the parsers left to right into nested combine calls with AppendChar, so the start
     * parser's value must be a StringBuilder and every listed parser must yield a Character:
     * chain(start, [a, b]) becomes combine(combine(start, a, AppendChar), b, AppendChar). An empty
     * list returns the parser unchanged, and recursion depth equals the list length.
     */
    public static final Parser chain(Parser parser, List list) {
        AppendChar appendChar = AppendChar.INSTANCE;
        if (list.isEmpty()) {
            return parser;
        } else {
            return chain(combine(parser, (Parser) CollectionsKt.first(list), appendChar), CollectionsKt.drop((Iterable) list, 1));
        }
    }

    /**
     * keepLeft, keepRight, transform and zip are aliases for bind, followedBy, map and pair.
     */
    public static final <E, T, S> Parser<E, T> keepLeft(Parser<E, T> parser, Parser<E, S> parser2) {
        return bind(parser, parser2);
    }

    public static final <E, T, S> Parser<E, T> keepRight(Parser<E, S> parser, Parser<E, T> parser2) {
        return followedBy(parser, parser2);
    }

    public static final <E, T, N> Parser<E, N> transform(Parser<E, T> parser, Function1<? super T, ? extends N> function1) {
        return parser.map(function1);
    }

    public static final <E, L, R> Parser<E, Pair<L, R>> zip(Parser<E, L> parser, Parser<E, R> parser2) {
        return pair(parser, parser2);
    }

    /**
     * Function reference to the Pair constructor, used by pair as the combining function.
     */
    private static final class PairConstructor extends FunctionReferenceImpl implements Function2 {
        static final PairConstructor INSTANCE = new PairConstructor();

        PairConstructor() {
            super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return new Pair(obj, obj2);
        }
    }
}
