/*
 * Provider lambda that CoreModule binds for ContentVersion. Each call resolves a Context, a
 * ContentCatalog and an AppReviewSettings from the resolver, each with the Unit qualifier and an
 * empty parameter list. It hands them to ContentVersionFactory, which constructs a ContentSync.
 */
package app.core.modules;

import android.content.Context;

import app.content.coroutines.ContentCatalog;

import binding.ParametersHolder;

import resolution.ComponentResolver;

import injection.DiHelper;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import nl.AppReviewSettings;

public final class ContentVersionBinding extends Lambda implements Function2 {
    public ContentVersionBinding() {
        super(2);
    }

        @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$null");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Arguments are evaluated left to right, so if resolving Context throws, the catalog and
        // settings are never looked up. The parameters holder passed in is not forwarded; each
        // lookup gets its own empty one.
        return ContentVersionFactory.INSTANCE.invoke(DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(Context.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(ContentCatalog.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))), DiHelper.resolveInstance(componentResolver.resolve(Reflection.getOrCreateKotlinClass(AppReviewSettings.class), Unit.INSTANCE, new ParametersHolder(new Object[0]))));
    }
}
