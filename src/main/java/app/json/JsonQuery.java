/*
 * Models a parsed JSON query as a tree of JsonQuery nodes and evaluates it against a
 * kotlinx.serialization JSON element. Evaluation starts at evaluate(input), which passes the same
 * document as both the current value and the root; every node then hands that root unchanged to
 * its children, so '$' sees the whole document at any depth. Composite nodes (Pipeline,
 * BinaryOperation, Not, Filter) evaluate their children and combine the results, while leaf nodes
 * read the current value, the root or a constant. The nodes with operands define equals and
 * hashCode over their final fields, so two trees built from equal parts compare equal.
 */
package app.json;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * A parsed JSON query (see JsonQueryParser) and its evaluation against a JSON document.
 *
 * <p>Stages joined by '|' and the segments of a path run one after another, each on the result of
 * the one before. Segments: '.' the current value, a key or "quoted key" (on an array, taken from
 * every element), an index (negative counts from the end), [query] keeps the elements for which
 * the query is truthy, '#' the length, '^' the values sorted, '~' the keys of an object (indexes of
 * an array), '$' the whole document, a JSON literal (first segment only), and "( query )".
 * Operands are linked by == != === (same type) !== &lt; &lt;= &gt; &gt;= && || and => (maps the right side over
 * the left's elements), strictly left to right; '!' negates an operand.
 */
public abstract class JsonQuery {

    /**
     * Delegates to evaluate(input), so calling the query and evaluating it give the same result.
     */
    public final JsonElement invoke(JsonElement input) {
        return evaluate(input);
    }

    /**
     * The top-level entry: the input also becomes the root, so '$' anywhere in the query returns
     * this input.
     */
    public final JsonElement evaluate(JsonElement input) {
        return evaluate(input, input);
    }

    /**
     * @param input the value this node is applied to
     * @param root  the whole document, read by '$'
     */
    public abstract JsonElement evaluate(JsonElement input, JsonElement root);

    /**
     * Wraps a Java boolean as a JSON boolean primitive; the logical, comparison and negation nodes
     * return their results through here.
     */
    static JsonPrimitive bool(boolean value) {
        return JsonElementKt.JsonPrimitive(value);
    }

    /**
     * Stages run in list order; each stage's output is the next stage's input, while root stays
     * the original document. An empty list returns the input unchanged. Example: stages [Key("a"),
     * Index(0)] on {"a":[5,6]} give [5,6], then 5.
     */
    public static final class Pipeline extends JsonQuery {
        public final List<JsonQuery> stages;

        public Pipeline(List<JsonQuery> stages) {
            this.stages = stages;
        }

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            JsonElement result = input;
            for (JsonQuery stage : stages) {
                result = stage.evaluate(result, root);
            }
            return result;
        }

        @Override
        public boolean equals(Object other) {
            // Equal only when both lists hold equal stages in the same order, so equality rests on
            // each stage's own equals.
            return other instanceof Pipeline && stages.equals(((Pipeline) other).stages);
        }

        @Override
        public int hashCode() {
            return stages.hashCode();
        }

        @Override
        public String toString() {
            return "Pipeline(stages=" + stages + ")";
        }
    }

    /**
     * Evaluates left once, then decides whether and how right runs: && and || evaluate right only
     * when needed, and => runs right on each element of the left result instead of on the input.
     */
    public static final class BinaryOperation extends JsonQuery {
        public final JsonQuery left;
        public final Operator operator;
        public final JsonQuery right;

        public BinaryOperation(JsonQuery left, Operator operator, JsonQuery right) {
            this.left = left;
            this.operator = operator;
            this.right = right;
        }

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            JsonElement l = left.evaluate(input, root);
            // This first switch takes the operators whose right side must not be evaluated up
            // front against the input: the logical ones may skip it, and the map runs it on other
            // inputs.
            switch (operator.symbol) {
                case "&&":
                    // Short-circuits through Java's && and ||: when l decides the outcome, right
                    // is never evaluated. The result is always a JSON boolean, never either
                    // operand itself.
                    return bool(JsonElementsKt.isTruthy(l) && JsonElementsKt.isTruthy(right.evaluate(input, root)));
                case "||":
                    return bool(JsonElementsKt.isTruthy(l) || JsonElementsKt.isTruthy(right.evaluate(input, root)));
                case "=>":
                    return map(l, root);
                default:
                    break;
            }
            // Every remaining operator needs both values, each computed from the same input and
            // root.
            JsonElement r = right.evaluate(input, root);
            switch (operator.symbol) {
                case "==":
                    return bool(JsonElementsKt.jsonEquals(l, r));
                case "!=":
                    return bool(!JsonElementsKt.jsonEquals(l, r));
                case "===":
                    return bool(JsonElementsKt.isSameKind(l, r));
                case "!==":
                    return bool(!JsonElementsKt.isSameKind(l, r));
                case ">":
                    return bool(compare(l, r) > 0);
                case ">=":
                    return bool(compare(l, r) >= 0);
                case "<":
                    return bool(compare(l, r) < 0);
                case "<=":
                    return bool(compare(l, r) <= 0);
                default:
                    // Reached only for an Operator whose symbol matches none of the cases handled
                    // in either switch.
                    throw new IllegalStateException("Unknown operator " + operator.symbol);
            }
        }

        /**
         * Wraps both operands with wrapElement and orders them by that wrapper's compareTo; only
         * the sign matters, so a result of 0 satisfies >= and <= but not > or <.
         */
        private static int compare(JsonElement l, JsonElement r) {
            return JsonElementsKt.wrapElement(l).compareTo(JsonElementsKt.wrapElement(r));
        }

        // The right side runs on each element (or object value) of the left result.
        private JsonElement map(JsonElement l, JsonElement root) {
            // Each array element becomes the input of right and the order is kept; example: [1,2]
            // => (. == 1) gives [true,false].
            if (l instanceof JsonArray) {
                List<JsonElement> mapped = new ArrayList<>();
                for (JsonElement element : (JsonArray) l) {
                    mapped.add(right.evaluate(element, root));
                }
                return new JsonArray(mapped);
            }
            // An object keeps its keys in their order through the LinkedHashMap; only the values
            // are replaced by right's results.
            if (l instanceof JsonObject) {
                Map<String, JsonElement> mapped = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) l).entrySet()) {
                    mapped.put(entry.getKey(), right.evaluate(entry.getValue(), root));
                }
                return new JsonObject(mapped);
            }
            // A scalar or null left result is handed to right as one input, so x => q on a
            // non-collection equals q evaluated on x.
            return right.evaluate(l, root);
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof BinaryOperation)) return false;
            BinaryOperation that = (BinaryOperation) other;
            // The operator is compared by its symbol alone, so the same symbol with another name
            // still matches.
            return left.equals(that.left) && operator.equals(that.operator) && right.equals(that.right);
        }

        @Override
        public int hashCode() {
            return Objects.hash(left, operator, right);
        }

        @Override
        public String toString() {
            return "BinaryOperation(left=" + left + ", operator=" + operator + ", right=" + right + ")";
        }
    }

    public static final class Not extends JsonQuery {
        public final JsonQuery query;

        public Not(JsonQuery query) {
            this.query = query;
        }

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            // Always yields a JSON boolean, the opposite of the operand's truthiness, whatever
            // type the operand returned.
            return bool(!JsonElementsKt.isTruthy(query.evaluate(input, root)));
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Not && query.equals(((Not) other).query);
        }

        @Override
        public int hashCode() {
            // Offset by 1 so Not(q) hashes apart from q itself and from Filter(q), which adds 2.
            return query.hashCode() + 1;
        }

        @Override
        public String toString() {
            return "Not(query=" + query + ")";
        }
    }

    public static final class Filter extends JsonQuery {
        public final JsonQuery query;

        public Filter(JsonQuery query) {
            this.query = query;
        }

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            // The query runs with each element as its input but with the same root, and the
            // element itself, not the query's result, is what is kept.
            if (input instanceof JsonArray) {
                List<JsonElement> kept = new ArrayList<>();
                for (JsonElement element : (JsonArray) input) {
                    if (JsonElementsKt.isTruthy(query.evaluate(element, root))) kept.add(element);
                }
                return new JsonArray(kept);
            }
            // For an object the test runs on each value; kept entries keep their keys and order.
            if (input instanceof JsonObject) {
                Map<String, JsonElement> kept = new LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) input).entrySet()) {
                    if (JsonElementsKt.isTruthy(query.evaluate(entry.getValue(), root))) {
                        kept.put(entry.getKey(), entry.getValue());
                    }
                }
                return new JsonObject(kept);
            }
            // Any other input tests the value itself: a truthy query keeps it, otherwise JSON
            // null, so [q] also works as a condition on a single value.
            return JsonElementsKt.isTruthy(query.evaluate(input, root)) ? input : JsonNull.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Filter && query.equals(((Filter) other).query);
        }

        @Override
        public int hashCode() {
            return query.hashCode() + 2;
        }

        @Override
        public String toString() {
            return "Filter(query=" + query + ")";
        }
    }

    public static final class Key extends JsonQuery {
        public final String key;

        public Key(String key) {
            this.key = key;
        }

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            if (input instanceof JsonObject) {
                JsonElement value = ((JsonObject) input).get(key);
                // A missing key yields JSON null, not a Java null, so later stages always receive
                // an element.
                return value == null ? JsonNull.INSTANCE : value;
            }
            if (input instanceof JsonArray) {
                List<JsonElement> values = new ArrayList<>();
                for (JsonElement element : (JsonArray) input) {
                    // Recursing keeps the nesting: [[{"a":1}]] gives [[1]]. Elements that are
                    // neither objects nor arrays become null in place, so the result has as many
                    // elements as the input.
                    values.add(evaluate(element, root));
                }
                return new JsonArray(values);
            }
            // Strings, numbers, booleans and null have no keys.
            return JsonNull.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && key.equals(((Key) other).key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return "Key(key=" + key + ")";
        }
    }

    public static final class Index extends JsonQuery {
        public final int index;

        public Index(int index) {
            this.index = index;
        }

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            // Anything but an array yields JSON null, including objects.
            if (!(input instanceof JsonArray)) return JsonNull.INSTANCE;
            JsonArray array = (JsonArray) input;
            // A negative index counts from the end: -1 on a 3-element array becomes 2. Out of
            // range on either side, such as -4 or 3, gives JSON null instead of throwing.
            int i = index < 0 ? array.size() + index : index;
            return i >= 0 && i < array.size() ? array.get(i) : JsonNull.INSTANCE;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Index && index == ((Index) other).index;
        }

        @Override
        public int hashCode() {
            return index;
        }

        @Override
        public String toString() {
            return "Index(index=" + index + ")";
        }
    }

    public static final class Literal extends JsonQuery {
        public final JsonElement value;

        public Literal(JsonElement value) {
            this.value = value;
        }

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            // Returns the same constant whatever the input, which the input never changes.
            return value;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Literal && value.equals(((Literal) other).value);
        }

        @Override
        public int hashCode() {
            return value.hashCode();
        }

        @Override
        public String toString() {
            return "Literal(value=" + value + ")";
        }
    }

    /** '.': the current value. */
    public static final class Dot extends JsonQuery {
        /**
         * Without an equals override, two Dot nodes are equal only when they are the same object,
         * such as this shared instance; the same holds for Dollar, Hash, Caret and Tilde.
         */
        public static final Dot INSTANCE = new Dot();

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            return input;
        }

        @Override
        public String toString() {
            return "Dot";
        }
    }

    /** '$': the whole document. */
    public static final class Dollar extends JsonQuery {
        public static final Dollar INSTANCE = new Dollar();

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            return root;
        }

        @Override
        public String toString() {
            return "Dollar";
        }
    }

    /** '#': length of an array, object or string; 0 for null; null for numbers and booleans. */
    public static final class Hash extends JsonQuery {
        public static final Hash INSTANCE = new Hash();

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            if (input instanceof JsonArray) return JsonElementKt.JsonPrimitive(((JsonArray) input).size());
            if (input instanceof JsonObject) return JsonElementKt.JsonPrimitive(((JsonObject) input).size());
            if (input instanceof JsonNull) return JsonElementKt.JsonPrimitive(0);
            // Arrays, objects and null returned above, so only a primitive reaches this cast.
            JsonPrimitive primitive = (JsonPrimitive) input;
            // Counts UTF-16 code units: "abc" gives 3, while a character outside the Basic
            // Multilingual Plane counts as 2.
            if (primitive.isString()) return JsonElementKt.JsonPrimitive(primitive.getContent().length());
            return JsonNull.INSTANCE;
        }

        @Override
        public String toString() {
            return "Hash";
        }
    }

    /** '^': the elements of an array (values of an object) in ascending order. */
    public static final class Caret extends JsonQuery {
        public static final Caret INSTANCE = new Caret();

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            List<JsonElement> values;
            if (input instanceof JsonArray) {
                // Sorting works on a copy, so the input array or object is left unchanged.
                values = new ArrayList<>((JsonArray) input);
            } else if (input instanceof JsonObject) {
                // Object keys are dropped; only the values are sorted and returned as an array.
                values = new ArrayList<>(((JsonObject) input).values());
            } else {
                // Strings, numbers, booleans and null pass through unsorted and unchanged.
                return input;
            }
            // The order between elements, including between different JSON types, comes entirely
            // from JsonElementComparator.
            Collections.sort(values, new JsonElementComparator<JsonElement>());
            return new JsonArray(values);
        }

        @Override
        public String toString() {
            return "Caret";
        }
    }

    /** '~': the keys of an object, or the indexes of an array. */
    public static final class Tilde extends JsonQuery {
        public static final Tilde INSTANCE = new Tilde();

        @Override
        public JsonElement evaluate(JsonElement input, JsonElement root) {
            List<JsonElement> keys = new ArrayList<>();
            if (input instanceof JsonObject) {
                // Keys come back as JSON strings in the object's iteration order.
                for (String key : ((JsonObject) input).keySet()) keys.add(JsonElementKt.JsonPrimitive(key));
            } else if (input instanceof JsonArray) {
                // Indexes run from 0 to size-1 as numbers: ["x","y"] gives [0,1]; an empty array
                // gives [].
                for (int i = 0; i < ((JsonArray) input).size(); i++) keys.add(JsonElementKt.JsonPrimitive(i));
            } else {
                // Scalars and null have neither keys nor indexes.
                return JsonNull.INSTANCE;
            }
            return new JsonArray(keys);
        }

        @Override
        public String toString() {
            return "Tilde";
        }
    }

    /** A binary operator; {@link #symbol} is its text in a query. */
    public static class Operator implements Serializable {
        public static final Operator NOTYPEQ = new Operator("NOTYPEQ", "!==");
        public static final Operator TYPEQ = new Operator("TYPEQ", "===");
        public static final Operator EQ = new Operator("EQ", "==");
        public static final Operator NE = new Operator("NE", "!=");
        public static final Operator GTE = new Operator("GTE", ">=");
        public static final Operator LTE = new Operator("LTE", "<=");
        public static final Operator GT = new Operator("GT", ">");
        public static final Operator LT = new Operator("LT", "<");
        public static final Operator MAP = new Operator("MAP", "=>");
        /**
         * AND is an instance of the And subclass, not a plain Operator, yet it still equals any
         * Operator whose symbol is "&&".
         */
        public static final And AND = new And();
        public static final Operator OR = new Operator("OR", "||");

        public final String name;
        public final String symbol;

        /**
         * Package-private, so operators can only be created from inside app.json.
         */
        Operator(String name, String symbol) {
            this.name = name;
            this.symbol = symbol;
        }

        @Override
        public boolean equals(Object other) {
            // Equality and hashing use only the symbol; name affects nothing but toString.
            return other instanceof Operator && symbol.equals(((Operator) other).symbol);
        }

        @Override
        public int hashCode() {
            return symbol.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }

        /** The link the first operand of a chain is paired with. */
        public static final class And extends Operator {
            /**
             * Fixes the name to "AND" and the symbol to "&&", so an And always matches the "&&"
             * case in BinaryOperation.
             */
            And() {
                super("AND", "&&");
            }
        }
    }
}
