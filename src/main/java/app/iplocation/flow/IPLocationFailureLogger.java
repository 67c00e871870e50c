/*
 * Logs a failed IP location fetch and lets the flow go on: invoke, called with the collector, the
 * cause and a continuation, builds a fresh logger bound to the same configuration, stores the
 * cause and runs invokeSuspend, which writes one message naming the configured endpoint under the
 * tag IPLocationService and returns Unit.
 */
package app.iplocation.flow;

import com.allevan.core.services.iplocation.IPLocationConfiguration;

import kotlin.coroutines.Continuation;

import continuations.ContinuationBase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.Unit;

import logging.Logger;

import app.support.AppUtils;
import app.support.AppUtils2;
import app.support.Logger2;

@DebugMetadata(c = "com.allevan.core.services.iplocation.ConcreteIPLocationService$fetchIPLocation$1", f = "ConcreteIPLocationService.kt", l = {}, m = "invokeSuspend")
public final class IPLocationFailureLogger extends ContinuationBase implements Function3<Object, Object, Object, Object> {
    // Source of the endpoint named in the message, carried over to every instance invoke creates.
    public final IPLocationConfiguration configuration;
    public Throwable exception;

    public IPLocationFailureLogger(IPLocationConfiguration configuration, Continuation<? super IPLocationFailureLogger> continuation) {
        super(3, (Continuation) continuation);
        this.configuration = configuration;
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        IPLocationFailureLogger failureLogger = new IPLocationFailureLogger(this.configuration, (Continuation) continuation);
        failureLogger.exception = (Throwable) cause;
        return failureLogger.invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);
        Throwable error = this.exception;
        Logger logger = AppUtils2.getApp().getLogger();
        // For an endpoint value of host, the message reads "Failed to fetch IPLocation from host."
        Object[] args = Arrays.copyOf(new Object[]{this.configuration.getEndpoint()}, 1);
        String format = String.format("Failed to fetch IPLocation from %s.", Arrays.copyOf(args, args.length));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        Logger2.log(logger, format, "IPLocationService", error);
        // Returns normally rather than rethrowing, so the error stops here once it is logged.
        return Unit.INSTANCE;
    }
}
