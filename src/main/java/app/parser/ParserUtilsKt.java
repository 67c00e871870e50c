/*
 * Character-level parsers and helpers built on ParserCombinatorsKt: single-character matchers,
 * literal strings, whitespace handling and the parse entry point. Most matchers wrap SatisfyParser
 * and map the matched Character to a String, so their results compose as strings. parse turns a
 * String into a list of Characters and runs a parser on it from index 0.
 */
package app.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

public final class ParserUtilsKt {
    public static final Parser<Character, String> optionalWhitespace;
    public static final Parser<Character, String> requiredWhitespace;

    static {
        // Both whitespace fields share one matcher, and both are set here when the class
        // initializes, before trimmed or lexeme can read optionalWhitespace.
        Parser satisfy = satisfy(WhitespacePredicate.INSTANCE);
        // zeroOrMore succeeds with an empty string when there is no whitespace; oneOrMore needs at
        // least one whitespace character.
        optionalWhitespace = zeroOrMore(satisfy);
        requiredWhitespace = oneOrMore(satisfy);
    }

    public static final Parser<Character, String> singleChar(final char c) {
        final class CharMatcher extends Lambda implements Function1 {
            CharMatcher() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                return ((Character) obj).charValue() == c;
            }
        }
        return satisfy(new CharMatcher());
    }

    public static final Parser<Character, String> charSequence(String str) {
        // The per-character parsers built below become alternatives for oneOf, so the result
        // matches one character equal to any character of str: charSequence("+-") on "-x" yields
        // "-", and an empty str leaves oneOf with no alternatives, so it fails with NoMatch.
        Character[] chArr = (Character[]) ((Collection) StringsKt.toList(str)).toArray(new Character[0]);
        Object[] models = Arrays.copyOf(chArr, chArr.length);
        ArrayList arrayList = new ArrayList(models.length);
        for (Object model : models) {
            arrayList.add(new Parser((Function2) new SatisfyParser(new EqualsPredicate(model))));
        }
        Parser[] parserArr = (Parser[]) arrayList.toArray(new Parser[0]);
        Parser[] parserArr2 = Arrays.copyOf(parserArr, parserArr.length);
        Parser oneOf = ParserCombinatorsKt.oneOf(NoMatch.INSTANCE, (List) ArraysKt.asList(parserArr2));
        return oneOf.map(CharToStringMapper.INSTANCE);
    }

    public static final Parser<Character, String> satisfy(Function1<? super Character, Boolean> function1) {
        return new Parser<>((Function2) new SatisfyParser((Function1) function1)).map(CharToString.INSTANCE);
    }

    public static final boolean isAsciiLetter(char c) {
        // '{' follows 'z' and '[' follows 'Z', so the exclusive upper bounds let only the 52 ASCII
        // letters pass.
        return ('a' <= c && c < '{') || ('A' <= c && c < '[');
    }

    public static final boolean isDigit(char c) {
        // ':' follows '9', so only '0' through '9' pass.
        return '0' <= c && c < ':';
    }

    public static final boolean isAlpha(char c) {
        return isAsciiLetter(c);
    }

    public static final boolean isNumeric(char c) {
        return isDigit(c);
    }

    public static final <E, T> Parser<E, T> trimmed(Parser<E, T> parser) {
        // Same behaviour as lexeme: optional whitespace is read before and after, and only the
        // inner parser's value is kept.
        return ParserCombinatorsKt.surroundedBy(parser, (Parser) optionalWhitespace);
    }

    public static final Parser<Character, String> literal(final String str) {
        Intrinsics.checkNotNullParameter(str, "model");
        // Matches the characters of the literal one after another, collecting them into a StringBuilder.
        final class LiteralParserFactory extends Lambda implements Function0 {
            LiteralParserFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Created inside the factory, so each run starts from a new StringBuilder;
                // AppendChar appends in place, and a shared builder would keep characters from
                // earlier runs.
                Parser parser = new Parser(new StringBuilder());

                List<Character> listChars = StringsKt.toList(str);

                List foo = new ArrayList(CollectionsKt.collectionSizeOrDefault(listChars, 10));
                for (Character baseCase : listChars) {
                    foo.add(new Parser((Function2) new SatisfyParser(new EqualsPredicate(baseCase))));
                }

                // An empty str leaves just the start parser, which gives "" after BuilderToString;
                // literal("if") on "if(" gives "if".
                return ParserCombinatorsKt.chain(parser, foo);
            }
        }
        return ParserCombinatorsKt.lazy(new LiteralParserFactory()).map(BuilderToString.INSTANCE);
    }

    public static final <E> Parser<E, String> optional(Parser<E, String> parser) {
        // If parser fails, the parser built from "" supplies an empty string as the value.
        return ParserCombinatorsKt.or(parser, new Parser(""));
    }

    public static final Parser lexeme(Parser parser) {
        Intrinsics.checkNotNullParameter(parser, "parser");
        return ParserCombinatorsKt.surroundedBy(parser, optionalWhitespace);
    }

    public static final <E, T> Parser<E, String> oneOrMore(Parser<E, T> parser) {
        Parser<E, List<T>> parser2 = ParserCombinatorsKt.prependTo(parser, ParserCombinatorsKt.many(parser));
        // With singleChar('a'), input "aab" gives "aa", and input "b" fails because at least one
        // match is needed.
        return parser2.map(JoinList.INSTANCE);
    }

    public static final <E, T> Parser<E, String> zeroOrMore(Parser<E, T> parser) {
        // Unlike oneOrMore, this succeeds with "" when the first item does not match.
        return ParserCombinatorsKt.many(parser).map(JoinListCopy.INSTANCE);
    }

    public static final <T> T parse(String str, Parser<Character, T> parser) {
        Intrinsics.checkNotNullParameter(str, "string");
        Intrinsics.checkNotNullParameter(parser, "parser");
        List list = StringsKt.toList(str);
        Integer valueOf = Integer.valueOf(0);
        // Parsing always starts at index 0; only Success and Failure are handled below.
        ParseResult<T> result = (ParseResult<T>) parser.function.invoke(list, valueOf);
        if (result instanceof Success) {
            // Input left after the parsed prefix is not checked, so parse("ab", singleChar('a'))
            // returns "a".
            return ((Success<T>) result).value;
        }
        if (result instanceof Failure) {
            // A Failure becomes a ParseException that carries its error and index, such as EOF
            // when the input ran out.
            throw new ParseException(((Failure) result).error, result.index());
        }
        throw new q7.q_2(3);
    }
}
