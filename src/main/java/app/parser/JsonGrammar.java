/*
 * Builds character-level JSON parsers once, in the static initializer, out of small combinators,
 * and maps each match into a kotlinx JsonElement. Strings, numbers, booleans and null become
 * primitives, while objects and arrays recurse through jsonValue. jsonValue joins all six element
 * parsers and is built lazily, because those parsers are assigned after it.
 */
package app.parser;

import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.JsonElement;

public final class JsonGrammar {
    public static final Parser<Character, String> quotedString;
    public static final Parser<Character, String> stringLiteral;
    public static final Parser<Character, JsonElement> jsonValue;
    public static final Parser<Character, JsonElement> stringPrimitive;
    public static final Parser<Character, JsonElement> booleanPrimitive;
    public static final Parser<Character, JsonElement> nullPrimitive;
    public static final Parser<Character, JsonElement> numberPrimitive;
    public static final Parser<Character, JsonElement> jsonObject;
    public static final Parser<Character, JsonElement> jsonArray;

    static {
        Parser backSlash = ParserUtilsKt.singleChar('\\');
        Parser quote = ParserUtilsKt.singleChar('"');
        StringConcat concat = StringConcat.INSTANCE;
        // Matches a backslash followed by a quote or a backslash, so an escaped quote stays inside
        // the string instead of ending it, and an escaped backslash does not escape the next quote.
        Parser escapedCombine = ParserCombinatorsKt.combine(
                backSlash, ParserUtilsKt.charSequence("\"\\"), concat);
        Parser satisfy = ParserUtilsKt.satisfy(NotQuoteChar.INSTANCE);
        Parser or = ParserCombinatorsKt.or(escapedCombine, satisfy);
        Parser zeroOrMore = ParserUtilsKt.zeroOrMore(or);
        // Each inner character is either an escaped pair or any character other than a double
        // quote, so the first unescaped quote ends the string.
        quotedString = ParserCombinatorsKt.surroundedBy(zeroOrMore, ParserUtilsKt.singleChar('"'));

        // Wraps ListCharAt, which runs quotedString and resolves escapes in the matched text.
        stringLiteral = new Parser<>((Function2) ListCharAt.INSTANCE);

        Parser comma = token(',');
        Parser digits19 = ParserUtilsKt.charSequence("123456789");
        Parser<Character, String> digits = ParserUtilsKt.charSequence("0123456789");
        Parser<Character, String> minus = ParserUtilsKt.singleChar('-');
        // Either a single 0 or a digit 1 to 9 followed by any digits, so a zero is never followed
        // by more integer digits.
        Parser integer = ParserCombinatorsKt.or(
                ParserUtilsKt.singleChar('0'),
                ParserCombinatorsKt.combine(digits19, ParserUtilsKt.zeroOrMore(digits), concat));
        Parser fraction = ParserCombinatorsKt.combine(
                ParserUtilsKt.singleChar('.'), ParserUtilsKt.oneOrMore(digits), concat);
        // An e or E, an optional sign, then at least one digit, for example E-07.
        Parser exponent = ParserCombinatorsKt.combine(
                ParserCombinatorsKt.combine(
                        ParserUtilsKt.charSequence("eE"),
                        ParserUtilsKt.optional(ParserUtilsKt.charSequence("+-")),
                        concat),
                ParserUtilsKt.oneOrMore(digits),
                concat);
        // A key is a string literal together with its following colon, all through lexeme.
        Parser key = ParserUtilsKt.lexeme(ParserCombinatorsKt.bind(stringLiteral, token(':')));

        // Resolved lazily because values nest objects and arrays
        jsonValue = ParserCombinatorsKt.lazy(ValueSupplier.INSTANCE);

        stringPrimitive = stringLiteral.map(JsonPrimitiveFactory.INSTANCE);

        Parser tru = ParserUtilsKt.literal("true");
        Parser fals = ParserUtilsKt.literal("false");
        // Either literal goes to TrueLiteral, which turns the matched text into a boolean
        // primitive.
        booleanPrimitive = ParserCombinatorsKt.or(tru, fals).map(TrueLiteral.INSTANCE);

        nullPrimitive = ParserUtilsKt.literal("null").map(NullLiteral.INSTANCE);

        // The pieces are concatenated in order, for example "-" + "12" + ".5" + "e+3" gives
        // "-12.5e+3", which is kept as an unquoted literal so the digits stay exactly as written.
        numberPrimitive = ParserCombinatorsKt.combine(
                ParserCombinatorsKt.combine(
                        ParserCombinatorsKt.combine(ParserUtilsKt.optional(minus), integer, concat),
                        ParserUtilsKt.optional(fraction),
                        concat),
                ParserUtilsKt.optional(exponent),
                concat).map(UnquotedLiteral.INSTANCE);

        Parser keyVal = ParserCombinatorsKt.pair(key, jsonValue);

        // The value reaching JsonObjectFactory must be a list of key/value pairs, as its toMap
        // call requires.
        jsonObject = ParserCombinatorsKt.bind(
                ParserCombinatorsKt.followedBy(token('{'), ParserCombinatorsKt.sepBy(keyVal, comma)),
                token('}')).map(JsonObjectFactory.INSTANCE);

        jsonArray = ParserCombinatorsKt.bind(
                ParserCombinatorsKt.followedBy(token('['), ParserCombinatorsKt.sepBy(jsonValue, comma)),
                token(']')).map(JsonArrayFactory.INSTANCE);
    }

    /**
     * Wraps a single punctuation character in lexeme, as keys and values are.
     */
    public static final Parser<Character, String> token(char c) {
        return ParserUtilsKt.lexeme(ParserUtilsKt.singleChar(c));
    }
}
