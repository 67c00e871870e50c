/*
 * Function2 view of the LocalizedStringResolver constructor, reached through the static INSTANCE.
 * Each invoke rejects null arguments and returns a new LocalizedStringResolver(context,
 * repository).
 */
package core.di;

import android.content.Context;

import kotlin.jvm.functions.Function2;

import runtime.FunctionReference;

import app.localization.LocalizedStringResolver;

import translation.TranslationRepository;
import kotlin.jvm.internal.Intrinsics;

// Constructor reference to LocalizedStringResolver
public final class ContextTranslationFactory extends FunctionReference implements Function2<Context, TranslationRepository, LocalizedStringResolver> {

    public static final ContextTranslationFactory INSTANCE;

    public ContextTranslationFactory() {
        // Arity 2 plus the constructor's JVM descriptor tell the reflection layer which
        // constructor this reference points at.
        super(2, LocalizedStringResolver.class, "<init>", "<init>(Landroid/content/Context;Lcom/allevan/core/localization/translation/TranslationRepository;)V", 0);
    }

    @Override
    public final LocalizedStringResolver invoke(Context p0, TranslationRepository p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new LocalizedStringResolver(p0, p1);
    }

    static {
        INSTANCE = new ContextTranslationFactory();
    }
}
