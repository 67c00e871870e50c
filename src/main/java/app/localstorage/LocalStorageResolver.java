/*
 * Pairs a storage container with an InstallationStorage and a ProjectScope built on it, and fills
 * placeholders in endpoint strings from stored values. substitutePlaceholders parses the endpoint
 * into rules, each with a character range, a key, a flag and an optional subscript. It then looks
 * up each key in this resolver's project. The stored JSON, or one field of a stored object when a
 * subscript is given, is trimmed, URL-encoded and put in place of the placeholder text. Missing or
 * mistyped values throw IllegalArgumentException when the rule's flag is false and are replaced by
 * empty text when it is true.
 */
package app.localstorage;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import app.parser.ParserUtilsKt;
import app.support.AppUtils2;
import app.support.Logger2;
import binding.ParametersHolder;
import injection.DiHelper;
import resolution.ComponentResolver;
import kotlinx.serialization.SerializationException;
import serialization.JsonEncodable;
import kotlin.ranges.IntRange;
import kotlinx.serialization.json.Json;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public class LocalStorageResolver implements LocalStorageHolder {
    public final LocalStorageContainer storage;
    /**
     * The underscore and plain fields all point at the same two objects, created once in the
     * constructor.
     */
    public final InstallationStorage _accessor;
    public final ProjectScope _scope;
    public final InstallationStorage accessor;
    public final InstallationStorage installationStorage;
    public final ProjectScope scope;
    public final ProjectScope projectScope;

    public LocalStorageResolver(String project, LocalStorageContainer localStorageContainer) {
        Intrinsics.checkNotNullParameter(project, "project");
        Intrinsics.checkNotNullParameter(localStorageContainer, "localStorageContainer");
        this.storage = localStorageContainer;
        this._accessor = new InstallationStorage(localStorageContainer);
        // Throws IllegalArgumentException for "@" or for a name outside LocalStorageName's
        // pattern, so callers map "@" away before building a resolver.
        this._scope = new ProjectScope(project, localStorageContainer);
        this.accessor = this._accessor;
        this.installationStorage = this._accessor;
        this.scope = this._scope;
        this.projectScope = this._scope;
    }

    // The container this resolver reads and writes.
    @Override
    public final LocalStorageContainer getStorage() {
        return this.storage;
    }

    // The names callers use for the app-wide root (installation storage), the container and the
    // project scope.
    public final InstallationStorage getLocalStorage() {
        return this._accessor;
    }

    public final LocalStorageContainer getGenericStorage() {
        return this.storage;
    }

    public final LocalStorageContainer getContainer() {
        return this.storage;
    }

    public final ProjectScope getBookmarkRepository() {
        return this._scope;
    }

    public final ProjectScope getPreferences() {
        return this._scope;
    }

    public final LocalStorageResolver withProject(String project) {
        Intrinsics.checkNotNullParameter(project, "project");
        // Builds a fresh resolver on the same container; this resolver keeps its own project.
        return new LocalStorageResolver(project, this.storage);
    }

    public final String substitutePlaceholders(String endpoint) {
        String strSubstituted = endpoint;
        // Blank input, such as "" or "  ", comes back unchanged without parsing.
        if (StringsKt.isBlank(endpoint)) {
            return endpoint;
        }
        List<MarkupParser.Rule> rules = (List<MarkupParser.Rule>) ParserUtilsKt.parse(endpoint, MarkupParser.rules);
        ArrayList<Pair> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rules, 10));
        for (MarkupParser.Rule rule : rules) {
            IntRange range = rule.range;
            Intrinsics.checkNotNullParameter(range, "range");
            // The range is inclusive, hence last + 1: a range of 5..12 takes the eight characters
            // at indices 5 through 12.
            String strSubstring = endpoint.substring(range.getStart().intValue(), Integer.valueOf(range.getLast()).intValue() + 1);
            Intrinsics.checkNotNullExpressionValue(strSubstring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            arrayList.add(new Pair(rule, strSubstring));
        }
        // All matched texts are cut from the unmodified endpoint before any replacement, so
        // earlier substitutions cannot shift the ranges of later rules.
        for (Pair pair : arrayList) {
            MarkupParser.Rule rule2 = (MarkupParser.Rule) pair.getFirst();
            String str = (String) pair.getSecond();
            String project = this._scope.name.name;
            LocalStorageKey localStorageKey = LocalStorageKey.of(rule2.key, project);
            String str2 = "The key " + localStorageKey
                    + " was not present in LocalStorage but is required for parameter substitution.";
            boolean optional = rule2.flag;
            LocalStorageContainer localStorageContainer = this.storage;
            // A rule whose flag is false requires the key to be present; with the flag true an
            // absent key carries on to the lookups below.
            if (!optional && !localStorageContainer.contains(localStorageKey)) {
                throw new IllegalArgumentException(str2);
            }
            try {
                JsonPrimitive primitive;
                String str3 = rule2.subscript;
                if (str3 != null) {
                    JsonObject emptyObject = new JsonObject(MapsKt.emptyMap());
                    String strRead = localStorageContainer.read(localStorageKey);
                    Object decoded = null;
                    if (strRead != null) {
                        JsonEncodable.Companion companion = JsonEncodable.Companion;
                        ComponentResolver app = AppUtils2.getApp();
                        Object[] parameters = new Object[0];
                        Unit unit = Unit.INSTANCE;
                        Json json = (Json) DiHelper.resolve(app.get(Reflection.getOrCreateKotlinClass(Json.class), unit,
                                new ParametersHolder(Arrays.copyOf(parameters, 0))));
                        try {
                            decoded = json.decodeFromString(JsonObject.Companion.serializer(), strRead);
                        } catch (SerializationException e) {
                            Logger2.log$default(AppUtils2.getApp().getLogger(),
                                    "String decoding of " + companion.getClass() + " went wrong: " + e.getMessage(),
                                    null, new Object[0], 6);
                            // The rethrown exception is caught by the outer handler below, so a
                            // malformed stored object is reported as a wrong type, or removed when
                            // optional.
                            throw e;
                        }
                    }
                    if (decoded == null) {
                        decoded = emptyObject;
                    }
                    // A missing field becomes JsonNull, which is itself a JsonPrimitive, so it
                    // reaches the empty-value check below instead of the type error.
                    JsonElement jsonElement = ((JsonObject) decoded).get(str3);
                    if (jsonElement == null) {
                        jsonElement = JsonNull.INSTANCE;
                    }
                    if (jsonElement instanceof JsonPrimitive) {
                        primitive = (JsonPrimitive) jsonElement;
                    } else {
                        // An object or array at the subscript is a type error when required; when
                        // optional it is treated as JsonNull and yields an empty substitution.
                        if (!optional) {
                            throw new IllegalArgumentException("The key " + localStorageKey + "[" + str3
                                    + "] was present in LocalStorage but is not of the correct type.");
                        }
                        primitive = JsonNull.INSTANCE;
                    }
                } else {
                    Object value = vp.g_2.c(null);
                    String strRead = localStorageContainer.read(localStorageKey);
                    if (strRead != null) {
                        JsonEncodable.Companion companion = JsonEncodable.Companion;
                        ComponentResolver app = AppUtils2.getApp();
                        Object[] parameters = new Object[0];
                        Unit unit = Unit.INSTANCE;
                        Json json = (Json) DiHelper.resolve(app.get(Reflection.getOrCreateKotlinClass(Json.class), unit,
                                new ParametersHolder(Arrays.copyOf(parameters, 0))));
                        Object decoded;
                        try {
                            decoded = json.decodeFromString(JsonPrimitive.Companion.serializer(), strRead);
                        } catch (SerializationException e) {
                            Logger2.log$default(AppUtils2.getApp().getLogger(),
                                    "String decoding of " + companion.getClass() + " went wrong: " + e.getMessage(),
                                    null, new Object[0], 6);
                            throw e;
                        }
                        if (decoded != null) {
                            value = decoded;
                        }
                    }
                    primitive = (JsonPrimitive) value;
                }
                // JsonNull is mapped to "" because its content is the text null; a stored string "
                // 42 " becomes "42" after trimming.
                String strTrim = primitive instanceof JsonNull ? "" : StringsKt.trim(primitive.getContent()).toString();
                // Required values must be non-empty after trimming, so a stored blank string
                // counts as missing.
                if (!optional && strTrim.length() == 0) {
                    throw new IllegalArgumentException(str2);
                }
                String strEncoded;
                try {
                    // UTF-8 form encoding turns spaces into plus signs: "a b&c" becomes "a+b%26c".
                    strEncoded = URLEncoder.encode(strTrim, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    throw sneakyThrow(e);
                }
                Intrinsics.checkNotNullExpressionValue(strEncoded, "encode(...)");
                // Replacement is literal and case-sensitive and hits every occurrence, so a
                // placeholder repeated in the endpoint is filled at once and later rules for the
                // same text find nothing left.
                strSubstituted = StringsKt.replace(strSubstituted, str, strEncoded, false);
                // Skips the type-error handling that follows the catch.
                continue;
            } catch (SerializationException e) {
                // Handled below like a value of the wrong type.
            }
            // Reached only through a SerializationException: required keys throw, optional ones
            // have their placeholder removed.
            if (!optional) {
                throw new IllegalArgumentException("The key " + localStorageKey
                        + " was present in LocalStorage but is not of the correct type.");
            }
            strSubstituted = StringsKt.replace(strSubstituted, str, "", false);
        }
        return strSubstituted;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and the original exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
