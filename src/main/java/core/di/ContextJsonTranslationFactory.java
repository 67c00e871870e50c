/*
 * Wraps the three-argument LocalStorageTranslationLoader constructor as a Function3 that the
 * resolver lambdas call through the shared INSTANCE. It checks each argument for null and returns
 * a fresh loader on every call.
 */
package core.di;

import android.content.Context;

import kotlin.jvm.functions.Function3;

import kotlinx.serialization.json.Json;

import localization.LocalStorageTranslationLoader;

import runtime.FunctionReference;

import translation.TranslationRepository;
import kotlin.jvm.internal.Intrinsics;

// Constructor reference to LocalStorageTranslationLoader
public final class ContextJsonTranslationFactory extends FunctionReference implements Function3<Context, Json, TranslationRepository, LocalStorageTranslationLoader> {

    public static final ContextJsonTranslationFactory INSTANCE;

    public ContextJsonTranslationFactory() {
        // Arity 3, the owning class, the constructor name and its JVM signature describe the
        // referenced constructor to the reflection layer.
        super(3, LocalStorageTranslationLoader.class, "<init>", "<init>(Landroid/content/Context;Lkotlinx/serialization/json/Json;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);
    }

    @Override
    public final LocalStorageTranslationLoader invoke(Context p0, Json p1, TranslationRepository p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new LocalStorageTranslationLoader(p0, p1, p2);
    }

    static {
        // Created once when the class initialises, so callers share one stateless instance.
        INSTANCE = new ContextJsonTranslationFactory();
    }
}
