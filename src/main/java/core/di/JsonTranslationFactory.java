/*
 * Exposes the JsonTranslationLoader constructor as a Function2 over Json and
 * TranslationRepository, which JsonRepositoryResolver uses through the single INSTANCE. invoke
 * rejects a null argument before constructing a new loader.
 */
package core.di;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.json.Json;

import localization.JsonTranslationLoader;

import runtime.FunctionReference;

import translation.TranslationRepository;
import kotlin.jvm.internal.Intrinsics;

// Constructor reference to JsonTranslationLoader
public final class JsonTranslationFactory extends FunctionReference implements Function2<Json, TranslationRepository, JsonTranslationLoader> {

    public static final JsonTranslationFactory INSTANCE;

    public JsonTranslationFactory() {
        // The descriptor lists Json before TranslationRepository, which is the order in which
        // invoke passes them to the constructor.
        super(2, JsonTranslationLoader.class, "<init>", "<init>(Lkotlinx/serialization/json/Json;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);
    }

    @Override
    public final JsonTranslationLoader invoke(Json p0, TranslationRepository p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new JsonTranslationLoader(p0, p1);
    }

    static {
        INSTANCE = new JsonTranslationFactory();
    }
}
