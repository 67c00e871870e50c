/*
 * Loads the onboarding configuration through the inherited loader from the override directory
 * found for this source and its context. It reports the configuration name as its override name.
 */
package app.onboarding2;

import android.content.Context;

import app.content2.OverrideSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the onboarding configuration from an override file.
 */
public final class OnboardingConfigFileSource extends OnboardingConfigurationLoader implements OverrideSource {
    public final Context context;
    public final String configName;

    public OnboardingConfigFileSource(Context context, OnboardingConfigurationSource configurationHolder) {
        super(configurationHolder);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(configurationHolder, "configurationHolder");
        this.context = context;
        // Copied once from the inherited configurationName after the superclass constructor has
        // run, so later changes to it aren't seen here.
        configName = configurationName;
    }

    @Override
    public final Object loadFromFile(File file, Continuation<? super Unit> continuation) {
        // The override file is resolved from the context instead of the given argument.
        Object result = super.loadFromFile(OverrideSource.CustomOverrides.getOverrideDir(this, context), continuation);
        // The suspension marker must be returned unchanged so the coroutine resumes later; any
        // completed result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final String getOverrideName() {
        return configName;
    }
}
