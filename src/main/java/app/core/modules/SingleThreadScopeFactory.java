/*
 * Factory that CoreModule binds as SINGLETON for the "singleThreadScope" CoroutineScope. Each
 * invocation creates a new single-thread executor, wraps it in a coroutine dispatcher and returns
 * a scope on that dispatcher. Coroutines launched in the returned scope execute on that one thread
 * and never in parallel.
 */
package app.core.modules;

import resolution.ComponentResolver;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import binding.ParametersHolder;

public final class SingleThreadScopeFactory extends Lambda implements Function2 {
    public static final SingleThreadScopeFactory INSTANCE = new SingleThreadScopeFactory();

    public SingleThreadScopeFactory() {
        super(2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComponentResolver componentResolver = (ComponentResolver) obj;
        ParametersHolder parametersHolder = (ParametersHolder) obj2;
        Intrinsics.checkNotNullParameter(componentResolver, "$this$bindSingleton");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call creates its own executor and thread. The single-thread guarantee therefore
        // holds within each returned scope, not across separate invocations.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        return CoroutineScopeKt.CoroutineScope(new ExecutorCoroutineDispatcherImpl(newSingleThreadExecutor));
    }
}
