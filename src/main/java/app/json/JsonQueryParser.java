/*
 * Builds the character-level grammar for JSON queries once, in a static initializer, out of parser
 * combinators, and exposes parse as the entry point. Levels nest from pipelines of '|'-separated
 * expressions (value), through operands chained by comparison, map, AND and OR operators
 * (filterExpr), down to optionally negated paths of keys, indexes, filters, literals and special
 * symbols (path). The grammar is recursive, so value and the operand parser are created lazily
 * from suppliers that read these static fields only after the initializer has assigned them.
 */
package app.json;

import app.parser.ConstantResult;
import app.parser.EndOfInputParser;
import app.parser.JsonGrammar;
import app.parser.OrPredicate;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserUtilsKt;
import app.parser.StringConcat;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class JsonQueryParser {
    /**
     * Top-level query: one or more filter expressions separated by '|', wrapped in a
     * JsonQuery.Pipeline.
     */
    public static final Parser<Character, JsonQuery> value;
    public static final Parser<Character, JsonQuery> path;
    /**
     * A '!' followed by an operand, wrapped in JsonQuery.Not; the operand may itself be negated,
     * so "!!x" nests two Not nodes.
     */
    public static final Parser<Character, JsonQuery> negatedPath;
    /**
     * Operands joined by operators with optional whitespace around each operator; operand a, OR,
     * operand b produces pairs (AND, a) and (OR, b) for ChainFolder.
     */
    public static final Parser<Character, JsonQuery> filterExpr;

    static {
        // Key name chars
        Parser keyStart = ParserUtilsKt.oneOrMore(ParserUtilsKt.satisfy(KeyAlphaCheck.INSTANCE));
        // After the leading run of letters, '_' or '-', digits are also allowed, so "a1" is a bare
        // key while "1a" cannot start one.
        Parser keyRest = ParserUtilsKt.zeroOrMore(ParserUtilsKt.satisfy(new OrPredicate(NumericPredicate.INSTANCE, KeyAlphaPredicate.INSTANCE)));
        StringConcat concat = StringConcat.INSTANCE;
        // Joins the leading run and the rest into a single key string.
        Parser keyName = ParserCombinatorsKt.combine(keyStart, keyRest, concat);

        // A key is either a quoted string or a bare key name.
        Parser keyParser = ParserCombinatorsKt.or(JsonGrammar.stringLiteral, keyName).map(StringWrapper.INSTANCE);

        // An optional '-' and at least one digit, joined and parsed to an int; keyOrIndexParser
        // tries this before keys because a key may also start with '-' and go on with digits, so
        // "-1" would otherwise read as a key.
        Parser indexParser = ParserCombinatorsKt.combine(
                ParserUtilsKt.optional(ParserUtilsKt.singleChar('-')),
                ParserUtilsKt.oneOrMore(ParserUtilsKt.satisfy(NumericCheck.INSTANCE)),
                concat)
                .map(IndexParser.INSTANCE);

        // Special function parsers.
        Parser<Character, String> atParser = ParserUtilsKt.singleChar('#');
        Parser atJsonQuery = atParser.map(new ConstantResult(JsonQuery.Hash.INSTANCE));

        Parser<Character, String> pageParser = ParserUtilsKt.singleChar('^');
        Parser pageJsonQuery = pageParser.map(new ConstantResult(JsonQuery.Caret.INSTANCE));

        Parser<Character, String> tildaParser = ParserUtilsKt.singleChar('~');
        Parser tildaJsonQuery = tildaParser.map(new ConstantResult(JsonQuery.Tilde.INSTANCE));

        Parser<Character, String> dollarParser = ParserUtilsKt.singleChar('$');
        Parser dollarJsonQuery = dollarParser.map(new ConstantResult(JsonQuery.Dollar.INSTANCE));

        // Each of '#', '^', '~' and '$' maps through ConstantResult to its fixed JsonQuery
        // singleton, whatever text was matched.
        Parser specialFuncParser = ParserCombinatorsKt.or(ParserCombinatorsKt.or(ParserCombinatorsKt.or(atJsonQuery, pageJsonQuery), tildaJsonQuery), dollarJsonQuery);

        // Each alternative matches an Operator's symbol literally; keep an operator whose symbol
        // is a prefix of another's after the longer one in this chain.
        Parser operator = ParserCombinatorsKt.or(ParserCombinatorsKt.or(ParserCombinatorsKt.or(ParserCombinatorsKt.or(ParserCombinatorsKt.or(
                ParserCombinatorsKt.or(ParserCombinatorsKt.or(ParserCombinatorsKt.or(OperatorParsers.operator(JsonQuery.Operator.NOTYPEQ),
                OperatorParsers.operator(JsonQuery.Operator.TYPEQ)), OperatorParsers.operator(JsonQuery.Operator.EQ)),
                OperatorParsers.operator(JsonQuery.Operator.NE)), OperatorParsers.operator(JsonQuery.Operator.GTE)),
                OperatorParsers.operator(JsonQuery.Operator.LTE)), OperatorParsers.operator(JsonQuery.Operator.GT)),
                OperatorParsers.operator(JsonQuery.Operator.LT)), OperatorParsers.operator(JsonQuery.Operator.MAP));

        // AND also seeds the first pair of filterExpr, which ChainFolder then ignores.
        JsonQuery.Operator.And and = JsonQuery.Operator.AND;
        // Adds AND and OR to the comparison and map operators; this full set is what may appear
        // between filter operands.
        Parser andOrOperator = ParserCombinatorsKt.or(ParserCombinatorsKt.or(operator, OperatorParsers.operator(and)),
                OperatorParsers.operator(JsonQuery.Operator.OR));

        // The parser references itself, so it is built lazily.
        value = ParserCombinatorsKt.lazy(ListParserSupplier.INSTANCE).map(ListWrapper.INSTANCE);

        Parser optionalWhitespaceParser = ParserUtilsKt.optionalWhitespace;
        Parser jsonQueryParserWithWhitespace = ParserCombinatorsKt.surroundedBy(value, optionalWhitespaceParser);
        // keepRight drops '(' and keepLeft drops ')', so the result is only the inner full query,
        // which may have whitespace inside the parentheses.
        Parser parenthesizedParser = ParserCombinatorsKt.keepLeft(
                ParserCombinatorsKt.keepRight(ParserUtilsKt.singleChar('('), jsonQueryParserWithWhitespace),
                ParserUtilsKt.singleChar(')'));

        Parser<Character, String> dotParser = ParserUtilsKt.singleChar('.');
        Parser dotJsonQuery = dotParser.map(new ConstantResult(JsonQuery.Dot.INSTANCE));

        // JSON literals are allowed only as the first segment of a path.
        Parser literalParser = ParserCombinatorsKt.transform(JsonGrammar.jsonValue, JsonElementWrapper.INSTANCE);

        Parser filterQueryWithWhitespace = ParserCombinatorsKt.surroundedBy(value, optionalWhitespaceParser);
        // A full query inside '[' and ']' becomes a JsonQuery.Filter.
        Parser filterParser = ParserCombinatorsKt.keepLeft(
                ParserCombinatorsKt.keepRight(ParserUtilsKt.singleChar('['), filterQueryWithWhitespace),
                ParserUtilsKt.singleChar(']'))
                .map(FilterWrapper.INSTANCE);

        Parser keyOrIndexParser = ParserCombinatorsKt.or(indexParser, keyParser);
        // Special symbols, parenthesized queries and '.' may appear at any position in a path.
        Parser basicExprParser = ParserCombinatorsKt.or(ParserCombinatorsKt.or(specialFuncParser, parenthesizedParser), dotJsonQuery);
        // The first segment may be a literal or a basic expression but never a bare key or index;
        // later segments allow keys, indexes and filters but not literals.
        Parser firstPathExprParser = ParserCombinatorsKt.or(literalParser, basicExprParser);
        Parser jsonQueryPathExprParser = ParserCombinatorsKt.or(ParserCombinatorsKt.or(keyOrIndexParser, filterParser), basicExprParser);

        // Collects the first segment and the rest, separated by optional whitespace, into one
        // list; ". foo 0" gives [Dot, Key(foo), Index(0)].
        Parser pathSegmentsParser = ParserCombinatorsKt.prependTo(
                ParserCombinatorsKt.keepLeft(firstPathExprParser, optionalWhitespaceParser),
                ParserCombinatorsKt.sepBy(jsonQueryPathExprParser, optionalWhitespaceParser));

        // Deferred because negatedPath, which the supplier reads, is assigned only below.
        Parser operandParser = ParserCombinatorsKt.lazy(CombinedParserSupplier.INSTANCE);

        path = pathSegmentsParser.map(ArrayWrapper.INSTANCE);
        negatedPath = ParserCombinatorsKt.keepRight(ParserUtilsKt.singleChar('!'), operandParser).map(PathWrapper.INSTANCE);

        // The first operand is paired with AND, the rest with their parsed operators.
        filterExpr = ParserCombinatorsKt.prependTo(
                ParserCombinatorsKt.zip(new Parser<>(and), operandParser),
                ParserCombinatorsKt.many(ParserCombinatorsKt.zip(ParserUtilsKt.trimmed(andOrOperator), operandParser)))
                .map(ChainFolder.INSTANCE);
    }

    /**
     * Trims whitespace around the top-level query and anchors it with EndOfInputParser, so
     * leftover text after a query is not silently dropped.
     */
    public static JsonQuery parse(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        return (JsonQuery) ParserUtilsKt.parse(input, ParserCombinatorsKt.keepLeft(ParserUtilsKt.trimmed(value),
                new Parser<>((Function2) EndOfInputParser.INSTANCE)));
    }
}
