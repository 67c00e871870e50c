/*
 * Builds one static parser, rules, that scans character input. Braced rules are turned into lists
 * of typed parts, and every other character is matched and yields no parts. A braced rule is run
 * through PositionedParser, which pairs its parts with the IntRange it covered. RangeMapper then
 * appends a RangePart to that list, and PartGrouper folds each list into a Rule. A list missing a
 * key or a range, including every plain-text list, gives no Rule.
 */
package app.localstorage;

import kotlin.collections.EmptyList;
import app.parser.ConcatLists;
import app.parser.ConstantResult;
import app.parser.OrPredicate;
import app.parser.Parser;
import app.parser.ParserCombinatorsKt;
import app.parser.ParserUtilsKt;
import app.parser.PositionedParser;
import app.parser.StringConcat;
import app.parser.WrapJson;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.jvm.internal.Intrinsics;

/**
 * Parser for markup made of braced key rules, such as <code>{key[...]?}</code>.
 */
public final class MarkupParser {
    /**
     * Parser for the markup to a {@link Rule} list.
     */
    public static final Parser<Character, List<Rule>> rules;

    /**
     * Single key-path rule.
     *
     * @property key       key
     * @property subscript optional key-specific subscript value as string
     * @property flag      boolean flag, e.g. for <code>?</code>
     * @property range     content range
     */
    public static final class Rule {
        public final LocalStorageKey key;
        public final String subscript;
        @SuppressWarnings("unused")
        public final boolean flag;
        public final IntRange range;

        public Rule(LocalStorageKey key, String subscript, boolean flag, IntRange range) {
            super();
            this.key = key;
            this.subscript = subscript;
            this.flag = flag;
            this.range = range;
        }

        public static final class Companion {

        }

        public static final Companion Companion = new Companion();
    }

    /**
     * Each part carries one field of a future Rule. A braced rule produces a key part, an optional
     * subscript part, an optional flag part and a range part, and PartGrouper copies them into the
     * Rule.
     */
    public abstract static class Part {
        public static final class KeyPart extends Part {
            public final LocalStorageKey key;

            public KeyPart(String key) {
                super();
                Intrinsics.checkNotNullParameter(key, "key");
                // The key is stored as a LocalStorageKey, so Rule.key receives it without further
                // conversion.
                this.key = new LocalStorageKey(key);
            }
        }

        public static final class SubscriptPart extends Part {
            public final String subscript;

            public SubscriptPart(String subscript) {
                super();
                Intrinsics.checkNotNullParameter(subscript, "subscript");
                this.subscript = subscript;
            }
        }

        public static final class FlagPart extends Part {
            public final boolean flag;

            public FlagPart() {
                // The no-argument form defaults to true, matching what the "?" parser yields.
                this(true);
            }

            public FlagPart(boolean flag) {
                super();
                this.flag = flag;
            }
        }

        public static final class RangePart extends Part {
            public final IntRange range;

            public RangePart(IntRange range) {
                super();
                Intrinsics.checkNotNullParameter(range, "range");
                this.range = range;
            }
        }
    }

    static {
        // Identifier of one or more letters, digits, '_' or '-'; an empty identifier never
        // matches.
        final Parser<Character, String> attributeIdentifier = ParserUtilsKt.oneOrMore(ParserUtilsKt.satisfy(new OrPredicate(IdentifierCheck.instance, NumericCheck.instance)));
        // The alternatives are tried in order: an identifier, then a literal "%", "@" or "~".
        final Parser<Character, String> attributePrefix = ParserCombinatorsKt.or(
                ParserCombinatorsKt.or(
                        ParserCombinatorsKt.or(
                                attributeIdentifier,
                                ParserUtilsKt.literal("%")
                        ),
                        ParserUtilsKt.literal("@")
                ),
                ParserUtilsKt.literal("~")
        );
        // A prefix followed by one or more "/identifier" segments, all concatenated. For example,
        // "@/user/name" gives KeyPart("@/user/name"). A bare "abc" with no slash segment does not
        // match.
        final Parser<Character, Part> simpleKey = ParserCombinatorsKt.combine(
                attributePrefix,
                ParserUtilsKt.oneOrMore(ParserCombinatorsKt.combine(ParserUtilsKt.literal("/"), attributeIdentifier, StringConcat.INSTANCE)),
                StringConcat.INSTANCE
        ).map(KeyPartFactory.instance);
        // The quoted content must hold at least one character other than its own quote, so '' and
        // "" do not match. A value in double quotes may contain single quotes, and the other way
        // round.
        final Parser<Character, String> quotedValue = ParserCombinatorsKt.or(
                ParserCombinatorsKt.surroundedBy(ParserUtilsKt.oneOrMore(ParserUtilsKt.satisfy(NotSingleQuote.instance)), ParserUtilsKt.singleChar('\'')),
                ParserCombinatorsKt.surroundedBy(ParserUtilsKt.oneOrMore(ParserUtilsKt.satisfy(NotDoubleQuote.instance)), ParserUtilsKt.singleChar('"'))
        );
        // A '[' followed by a quoted value and a closing ']', mapped to a SubscriptPart.
        final Parser<Character, Part> attributeValue = ParserCombinatorsKt.keepLeft(
                ParserCombinatorsKt.followedBy(ParserUtilsKt.singleChar('['), quotedValue),
                ParserUtilsKt.singleChar(']')
        ).map(SubscriptPartFactory.instance);
        // "?" always maps to a single FlagPart(true) instance that every match shares.
        final Parser<Character, Part> flag = ParserUtilsKt.literal("?").map(new ConstantResult(new Part.FlagPart(true)));
        // Consumes exactly one character of any kind and contributes an empty part list.
        final Parser<Character, List<Part>> rangeMarker = ParserUtilsKt.satisfy(AlwaysTrue.instance).map(new ConstantResult(EmptyList.INSTANCE));
        // The key part list, followed by the subscript part list or an empty list when no "[...]"
        // follows.
        final Parser<Character, List<Part>> leftPart = ParserCombinatorsKt.combine(
                simpleKey.map(WrapJson.INSTANCE),
                ParserCombinatorsKt.or(
                        attributeValue.map(WrapJson.INSTANCE),
                        new Parser<>(EmptyList.INSTANCE)
                ),
                ConcatLists.INSTANCE
        );
        // Optional whitespace and "=/"; keepLeft below discards this result, so it only consumes
        // input.
        final Parser<Character, String> rightPart = ParserUtilsKt.optional(
                ParserCombinatorsKt.followedBy(ParserUtilsKt.optionalWhitespace, ParserUtilsKt.charSequence("=/"))
        );

        // key, optional [subscript], optional "?", optional trailing "=/"
        final Parser<Character, List<Part>> rule = ParserCombinatorsKt.keepLeft(
                ParserCombinatorsKt.combine(
                        leftPart,
                        ParserCombinatorsKt.or(
                                flag.map(WrapJson.INSTANCE),
                                new Parser<>(EmptyList.INSTANCE)
                        ),
                        ConcatLists.INSTANCE
                ),
                rightPart);

        // The rule must sit between '{' and '}'; only the rule's part list is kept.
        final Parser<Character, List<Part>> ruleRangeParser = ParserCombinatorsKt.keepLeft(
                ParserCombinatorsKt.followedBy(
                        ParserUtilsKt.singleChar('{'),
                        rule
                ),
                ParserUtilsKt.singleChar('}')
        );
        // The braced rule is tried first because rangeMarker accepts any character, including '{'.
        // When the rule fails, one character is taken as plain text. For example, "ab{@/x['y']?}"
        // yields [], [] and then [KeyPart, SubscriptPart, FlagPart, RangePart].
        final Parser<Character, List<Part>> interleave = ParserCombinatorsKt.or(
                (Parser) new Parser<>((Function2) new PositionedParser((Parser) ruleRangeParser)).map(RangeMapper.instance),
                rangeMarker
        );
        // One interleave result followed by any number of further results, with each result's part
        // list turned into at most one Rule by PartGrouper.
        rules = ParserCombinatorsKt.prependTo(
                interleave,
                ParserCombinatorsKt.many(interleave)
        ).map(PartGrouper.instance);
    }
}
