/*
 * Constructor reference with arity one that casts its argument to StringResolver and builds a
 * LocalizationRepository from it. Through LocalizationRepositoryProvider, EditorialModule binds
 * the result as the singleton EditorialPageRepository.
 */
package com.allevan.lorroren.editorial;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.localization.StringResolver;

import repository.LocalizationRepository;

public final class LocalizationRepositoryFactory extends FunctionReferenceImpl implements Function1 {
    public static final LocalizationRepositoryFactory INSTANCE = new LocalizationRepositoryFactory();

    public LocalizationRepositoryFactory() {
        super(1, LocalizationRepository.class, "<init>",
                "<init>(Lcom/allevan/core/localization/service/LocalizationService;)V", 0);
    }

    @Override
    public final Object invoke(Object localizationService) {
        StringResolver service = (StringResolver) localizationService;
        return new LocalizationRepository(service);
    }
}
