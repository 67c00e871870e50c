/*
 * Supplies a LocalizedStringResolver to the container. It resolves a Context and a
 * TranslationRepository, then builds the resolver through ContextTranslationFactory. CoreModule
 * binds it as the PROVIDER binding for StringResolver with the default Unit qualifier.
 */
package core.di;

import android.content.Context;

import kotlin.Unit;

import binding.ParametersHolder;

import kotlin.jvm.functions.Function2;

import injection.DiHelper;

import kotlin.jvm.internal.Lambda;

import resolution.ComponentResolver;

import app.localization.LocalizedStringResolver;

import translation.TranslationRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ContextRepositoryResolver extends Lambda<LocalizedStringResolver> implements Function2<ComponentResolver, ParametersHolder, LocalizedStringResolver> {

    public ContextRepositoryResolver() {
        super(2);
    }

    @Override
    public final LocalizedStringResolver invoke(ComponentResolver $this$null, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$null, "$this$null");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies are fetched with the Unit qualifier and no parameters, Context first.
        // The incoming it holder is only null-checked and not forwarded.
        return (LocalizedStringResolver) ContextTranslationFactory.INSTANCE.invoke(
            (Context) DiHelper.unwrap(
                $this$null.resolve(Reflection.getOrCreateKotlinClass(Context.class),
                    Unit.INSTANCE,
                    new ParametersHolder(new Object[0]))),
            (TranslationRepository) DiHelper.unwrap(
                $this$null.resolve(Reflection.getOrCreateKotlinClass(TranslationRepository.class),
                    Unit.INSTANCE,
                    new ParametersHolder(new Object[0]))));
    }
}
