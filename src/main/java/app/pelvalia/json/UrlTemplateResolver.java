/*
 * Fills placeholders of the form {#/key} or {#/key?} inside string values of a JSON object tree
 * with elements from a key map. substitute walks objects and arrays recursively and passes string
 * primitives to substitutePrimitive, which scans each one with PLACEHOLDER_REGEX. There it either
 * splices each value's text into the string or, when a single placeholder is the whole string,
 * returns the value element itself so it keeps its JSON type. A required key missing from the map
 * raises MissingKeyException, while a key marked with ? may be absent.
 */
package app.pelvalia.json;

import kotlin.text.MatchGroup;
import kotlin.text.MatchGroupCollection;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import dp.ScreenFloatValueRegEx;
import dp.StringsKt__StringsKt;

import kotlin.text.jdk8.RegexExtensionsJDK8Kt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.ranges.IntRange;

import kotlinx.serialization.json.JsonElementKt;

import kotlinx.serialization.json.internal.JsonDecodingException;
import kotlinx.serialization.json.internal.StringJsonLexer;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class UrlTemplateResolver {
    public static final Regex PLACEHOLDER_REGEX;

    static {
        String quote = Pattern.quote("#/");
        // Pattern.quote makes #/ literal; keys are one or more lowercase letters, digits,
        // underscores or hyphens, and a trailing ? fills the optional group, so {#/zip_code?}
        // gives key zip_code marked optional.
        PLACEHOLDER_REGEX = new Regex("\\{" + quote + "(?<key>[0-9a-z_-]+)(?<optional>\\?)?\\}");
    }

    /**
     * A MissingKeyException from any depth abandons the whole rebuild.
     */
    public static final JsonElement substitute(JsonElement jsonElement, Map<String, ? extends JsonElement> map) throws TemplateException.MissingKeyException {
        // Only objects are rewritten; any other root, including a bare string, is returned
        // untouched, so a placeholder at the top level is not replaced.
        if (!(jsonElement instanceof JsonObject)) {
            return jsonElement;
        }
        // A LinkedHashMap keeps the original key order in the rebuilt object.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (String key : JsonElementKt.getJsonObject(jsonElement).keySet()) {
            JsonElement jsonElement2 = (JsonElement) JsonElementKt.getJsonObject(jsonElement).get(key);
            JsonElement jsonElementSubstitutePrimitive;
            if (jsonElement2 instanceof JsonPrimitive) {
                jsonElementSubstitutePrimitive = substitutePrimitive((JsonPrimitive) jsonElement2, map);
            } else if (jsonElement2 instanceof JsonObject) {
                jsonElementSubstitutePrimitive = substitute(jsonElement2, map);
            } else if (jsonElement2 instanceof JsonArray) {
                ArrayList items = new ArrayList();
                // Primitive items are substituted and objects recurse, while nested arrays come
                // back unchanged because substitute returns non-objects as they are.
                for (JsonElement item : (Iterable<JsonElement>) (Iterable) jsonElement2) {
                    JsonElement substitutedItem;
                    if (item instanceof JsonPrimitive) {
                        substitutedItem = substitutePrimitive((JsonPrimitive) item, map);
                    } else {
                        substitutedItem = substitute(item, map);
                    }
                    items.add(substitutedItem);
                }
                jsonElementSubstitutePrimitive = new JsonArray(items);
            } else if (jsonElement2 == null) {
                jsonElementSubstitutePrimitive = JsonNull.INSTANCE;
            } else {
                continue;
            }
            linkedHashMap.put(key, jsonElementSubstitutePrimitive);
        }
        return new JsonObject(linkedHashMap);
    }

    public static final JsonElement substitutePrimitive(JsonPrimitive primitive, Map<String, ? extends JsonElement> map) throws TemplateException.MissingKeyException {
        if (primitive.isString()) {
            String content = primitive.getContent();
            boolean plainText = false;
            // Numbers, booleans, null and strings without #/ are returned as they are; the check
            // filters cheaply before the regex runs.
            if (StringsKt__StringsKt.contains(content, "#/", false)) {
                String result = primitive.getContent();
                int searchFrom = 0;
                while (true) {
                    // Each pass searches the updated string after the last inserted text, so text
                    // inserted by a replacement is not scanned again.
                    MatchResult match = PLACEHOLDER_REGEX.find(result, searchFrom);
                    if (match == null) {
                        break;
                    }
                    MatchGroupCollection groups = match.getGroups();
                    MatchGroup keyGroup = RegexExtensionsJDK8Kt.get(groups, "key");
                    if (keyGroup == null) {
                        break;
                    }
                    String key = keyGroup.getValue();
                    if (key == null) {
                        break;
                    }
                    boolean optional = RegexExtensionsJDK8Kt.get(groups, "optional") != null;
                    JsonElement element = map.get(key);
                    // An optional key that is absent leaves element null, and processing
                    // continues.
                    if (!optional && element == null) {
                        throw new TemplateException.MissingKeyException(key);
                    }
                    // a placeholder covering the whole string is replaced by the value itself
                    if (match.getRange().getFirst() == 0 && match.getRange().getLast() == StringsKt__StringsKt.getLastIndex(primitive.getContent())) {
                        if (element != null) {
                            JsonPrimitive valuePrimitive;
                            if (element instanceof JsonPrimitive) {
                                valuePrimitive = (JsonPrimitive) element;
                            } else {
                                valuePrimitive = null;
                            }
                            // Objects and arrays skip the checks below and are returned as they
                            // are.
                            if (valuePrimitive != null) {
                                JsonPrimitive value = (JsonPrimitive) element;
                                // values that are neither booleans nor numbers become string literals
                                if (StringOpsKt.toBooleanStrictOrNull(value.getContent()) == null) {
                                    Long asLong = null;
                                    try {
                                        // A value counts as numeric if the lexer reads it as a
                                        // long, whether or not it fits an int; otherwise float and
                                        // then double parsing is tried, each only when
                                        // ScreenFloatValueRegEx.value matches.
                                        asLong = new StringJsonLexer(value.getContent()).consumeNumericLiteral();
                                    } catch (JsonDecodingException ignored) {}
                                    Integer asInt;
                                    if (asLong != null) {
                                        long longValue = asLong;
                                        if (-2147483648L <= longValue && longValue <= 2147483647L) {
                                            asInt = (int) longValue;
                                        } else {
                                            asInt = null;
                                        }
                                    } else {
                                        asInt = null;
                                    }
                                    if (asInt == null) {
                                        Long asLongAgain = null;
                                        try {
                                            asLongAgain = new StringJsonLexer(value.getContent()).consumeNumericLiteral();
                                        } catch (JsonDecodingException ignored) {}
                                        if (asLongAgain == null) {
                                            String floatText = value.getContent();
                                            Float asFloat;
                                            try {
                                                if (ScreenFloatValueRegEx.value.matches(floatText)) {
                                                    asFloat = Float.parseFloat(floatText);
                                                } else {
                                                    asFloat = null;
                                                }
                                            } catch (NumberFormatException e) {
                                                asFloat = null;
                                            }
                                            if (asFloat == null) {
                                                String doubleText = value.getContent();
                                                Double asDouble;
                                                try {
                                                    if (ScreenFloatValueRegEx.value.matches(doubleText)) {
                                                        asDouble = Double.parseDouble(doubleText);
                                                    } else {
                                                        asDouble = null;
                                                    }
                                                } catch (NumberFormatException e) {
                                                    asDouble = null;
                                                }
                                                if (asDouble == null) {
                                                    // Only text that is neither true, false nor one of
                                                    // these numeric forms is flagged: content abc
                                                    // becomes the string primitive "abc", while true or
                                                    // 42 leave the value element unchanged.
                                                    plainText = true;
                                                }
                                            }
                                        }
                                    }
                                }
                                if (plainText) {
                                    JsonPrimitive stringPrimitive = JsonElementKt.JsonPrimitive(value.getContent());
                                    if (stringPrimitive != null) {
                                        element = stringPrimitive;
                                    }
                                }
                            }
                        } else {
                            // A missing optional key that fills the whole string yields JSON null.
                            element = JsonNull.INSTANCE;
                        }
                        return element;
                    }
                    // The element's JSON text is spliced in; a string value prints with
                    // surrounding quotes, which are stripped, so "ab" inserts ab while 7 inserts
                    // 7.
                    String replacement = String.valueOf(element);
                    if (StringsKt__StringsKt.startsWith(replacement, '"') && StringsKt__StringsKt.endsWith(replacement, '"')) {
                        replacement = replacement.substring(1, StringsKt__StringsKt.getLastIndex(replacement));
                    }
                    IntRange range = match.getRange();
                    // replaceRange takes an exclusive end, hence getLast() + 1: /a/{#/id}/b with
                    // id 7 matches 3..8 and becomes /a/7/b.
                    result = StringsKt__StringsKt.replaceRange(result, range.getStart(), range.getLast() + 1, replacement).toString();
                    // In that example the next search starts at 3 + 1 = 4.
                    searchFrom = range.getStart() + replacement.length();
                }
                // After partial replacements the result is a string primitive, whatever the types
                // of the inserted values.
                primitive = JsonElementKt.JsonPrimitive(result);
                return primitive;
            }
        }
        return primitive;
    }
}
