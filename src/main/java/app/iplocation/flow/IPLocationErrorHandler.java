/*
 * Turns a failed decoding flow's error into a decoding exception: invoke receives the collector,
 * the cause and a continuation, copies the cause into a fresh handler and runs invokeSuspend,
 * which always ends by throwing.
 */
package app.iplocation.flow;

import kotlin.coroutines.Continuation;

import continuations.ContinuationBase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import decoding.DecodingException;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import app.support.AppUtils;

@DebugMetadata(c = "com.allevan.core.services.iplocation.ConcreteIPLocationService$fetchIPLocation$$inlined$decodeFlow$default$2", f = "ConcreteIPLocationService.kt", l = {}, m = "invokeSuspend")
public final class IPLocationErrorHandler extends ContinuationBase implements Function3<Object, Object, Object, Object> {
    public Throwable exception;

    public IPLocationErrorHandler(Continuation continuation) {
        super(3, continuation);
    }

    @Override
    public final Object invoke(Object collector, Object cause, Object continuation) {
        // A new instance per call keeps each cause in its own handler, and the receiver's
        // exception field is never touched.
        IPLocationErrorHandler handler = new IPLocationErrorHandler((Continuation) continuation);
        handler.exception = (Throwable) cause;
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);
        Throwable error = this.exception;
        // Decoding failures pass through unchanged, anything else gets wrapped
        if (error instanceof DecodingException) {
            throw (DecodingException) error;
        }
        // Any other Throwable, e.g. an IOException, leaves as a DecodingException.Wrapped built
        // around it.
        throw new DecodingException.Wrapped(error);
    }
}
