/*
 * Builds a RequestAppReviewCommand when the command binding's provider runs. It resolves
 * LocalStorage, AppReviewSettings and a Context from the ComponentResolver, prefers the
 * application context, and gives the command a coroutine scope on the IO dispatcher. The
 * ParametersHolder argument is null-checked but otherwise unused.
 */
package app.appreview;

import android.content.Context;

import appreview.commands.RequestAppReviewCommand;

import binding.ParametersHolder;

import app.localstorage.LocalStorage;
import nl.AppReviewSettings;

import injection.DiHelper;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import p7.f_2;
import p7.h_2;

import resolution.ComponentResolver;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ReviewCommandFactory extends Lambda implements Function2 {
    public static final ReviewCommandFactory INSTANCE = new ReviewCommandFactory();

    public ReviewCommandFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object componentResolver, Object parametersHolder) {
        ComponentResolver resolver = (ComponentResolver) componentResolver;
        Intrinsics.checkNotNullParameter(resolver, "$this$bindCommand");
        Intrinsics.checkNotNullParameter((ParametersHolder) parametersHolder, "it");

        // Each lookup passes an empty ParametersHolder and unwraps the resolver's result with
        // DiHelper.unwrap; the cast throws if the binding yields a different type.
        LocalStorage localStorage = (LocalStorage) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(LocalStorage.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));

        AppReviewSettings buildConfigProvider = (AppReviewSettings) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));

        Context context = (Context) DiHelper.unwrap(resolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(Arrays.copyOf(new Object[0], 0))));
        // Falls back to the resolved context when getApplicationContext returns null, so the value
        // passed on is non-null whenever the resolved context is.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        // A new scope on Dispatchers.IO is created for every command built, so coroutines launched
        // by one command are not tied to another command's scope.
        return new RequestAppReviewCommand(localStorage, buildConfigProvider, new f_2(new h_2(applicationContext)), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));
    }
}
