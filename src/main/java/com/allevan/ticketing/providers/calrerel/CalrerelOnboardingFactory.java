package com.allevan.ticketing.providers.calrerel;

import injection.DiHelper;
import login.ShowclixOnboardingPage;
import onboarding3.LayoutResolver;
import binding.ParametersHolder;
import resolution.ComponentResolver;
import app.secrets.Secrets;
import app.secrets.SecretsException;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the Calrerel onboarding page, but refuses when the calrerelApi secret is absent.
 */
public final class CalrerelOnboardingFactory extends Lambda<LayoutResolver>
implements Function2<ComponentResolver, ParametersHolder, LayoutResolver> {
    public static final CalrerelOnboardingFactory INSTANCE = new CalrerelOnboardingFactory();

    public CalrerelOnboardingFactory() {
        // Arity 2 matches the resolver and parameters that invoke receives.
        super(2);
    }

    @Override
    public final LayoutResolver invoke(ComponentResolver componentResolver, ParametersHolder parametersHolder) {
        try {
            ComponentResolver bindProvider = componentResolver;
            ParametersHolder it = parametersHolder;
            Intrinsics.checkNotNullParameter(bindProvider, "$this$bindProvider");
            Intrinsics.checkNotNullParameter(it, "it");

            // A missing "calrerelApi" entry throws SecretsException instead of returning a page.
            // Only the entry's presence is checked here; its value is not read.
            if ((((Secrets) DiHelper.inject(
                    bindProvider.get(Reflection.getOrCreateKotlinClass(Secrets.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0)))
            )).secrets.get("calrerelApi") != null)) {
                return new ShowclixOnboardingPage();
            }
            throw new SecretsException("calrerelApi secret missing");
        } catch (Throwable thrown) {
            // Any failure, including SecretsException and errors from resolving Secrets, leaves
            // invoke as is, without wrapping.
            throw rethrowUnchecked(thrown);
        }
    }

    // Lets checked exceptions such as SecretsException pass through invoke unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
