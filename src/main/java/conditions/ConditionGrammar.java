/*
 * Builds the character parsers for condition text once, in a static initializer. An id is a letter
 * followed by letters, digits, '_' or '-'. primaryExpression is a negation, a plain id or a
 * parenthesised chain, and rootExpression wraps the AND/OR chain with whitespace and end-of-input
 * checks.
 */
package conditions;

import static app.parser.ParserCombinatorsKt.bind;
import static app.parser.ParserCombinatorsKt.combine;
import static app.parser.ParserCombinatorsKt.followedBy;
import static app.parser.ParserCombinatorsKt.lazy;
import static app.parser.ParserCombinatorsKt.or;
import static app.parser.ParserUtilsKt.literal;
import static app.parser.ParserUtilsKt.optionalWhitespace;
import static app.parser.ParserUtilsKt.requiredWhitespace;
import static app.parser.ParserUtilsKt.satisfy;
import static app.parser.ParserUtilsKt.singleChar;
import static app.parser.ParserUtilsKt.zeroOrMore;

import kotlin.jvm.functions.Function2;
import app.parser.ConstantResult;
import app.parser.EndOfInputParser;
import app.parser.FallbackParser;
import app.parser.NegateParser;
import app.parser.OrPredicate;
import app.parser.Parser;
import app.parser.StringConcat;

/**
 * Grammar of boolean predicate expressions: ids combined with NOT, AND, OR and parentheses.
 */
public final class ConditionGrammar {

    public static final Parser<Character, Predicate> primaryExpression;
    public static final Parser<Character, ConditionOperator> binaryOperator;
    public static final Parser<Character, Predicate> rootExpression;

    static {
        // Keeps the operator and needs whitespace after the keyword, so in 'a AND(b)' no operator
        // is read.
        binaryOperator = bind(
                or(
                        literal("AND").map(new ConstantResult(ConditionOperator.AND)),
                        literal("OR").map(new ConstantResult(ConditionOperator.OR))),
                requiredWhitespace);

        // 'flag_2' yields an IdCondition with id flag_2; '2x' fails since the first character must
        // be a letter.
        Parser<Character, Predicate> id = combine(
                satisfy(AlphaCharFilter.INSTANCE),
                zeroOrMore(satisfy(new OrPredicate(IdentifierCharFilter.INSTANCE, NumericCharFilter.INSTANCE))),
                StringConcat.INSTANCE).map(IdConditionFactory.INSTANCE);

        Parser<Character, String> endOfExpression = or(or(new Parser<>((Function2) new FallbackParser(requiredWhitespace)),
                new Parser<>((Function2) new FallbackParser(singleChar(')')))),
                new Parser<>((Function2) EndOfInputParser.INSTANCE));

        // Matches a keyword only when whitespace, ')' or end of input follows, so the start of
        // ANDROID does not match.
        Parser<Character, String> notModifier =
                bind(or(or(literal("NOT"), literal("AND")), literal("OR")), endOfExpression);

        Parser<Character, Predicate> notPredicate = followedBy(new Parser<>((Function2) new NegateParser(notModifier)), id);

        // use lazy to prevent infinite recursion
        Parser<Character, Predicate> andExpression = lazy(AndParserSupplier.INSTANCE);
        Parser<Character, Predicate> notExpression = lazy(NotParserSupplier.INSTANCE);

        // Yields the inner chain's predicate, allowing whitespace inside both parentheses and
        // after ')'.
        Parser<Character, Predicate> group = bind(
                followedBy(
                        bind(singleChar('('), optionalWhitespace),
                        bind(andExpression, optionalWhitespace)),
                bind(singleChar(')'), optionalWhitespace));

        // Assigned after both lazy wrappers exist; the NOT and chain suppliers read this field
        // when they are invoked.
        primaryExpression = bind(or(or(notExpression, notPredicate), group), optionalWhitespace);

        // Trailing text such as an extra ')' makes the whole parse fail.
        rootExpression = bind(followedBy(optionalWhitespace, andExpression), new Parser<>((Function2) EndOfInputParser.INSTANCE));
    }
}
