/*
 * Each invoke builds a fresh instance bound to the same url and service, stores its second
 * argument as the error and runs the body at once without suspending; the first argument is
 * ignored. The body returns Unit and does not rethrow, so the error ends here after logging.
 */
package app.pelvalia.attendee;

import app.httpclient.DownloadException;
import app.support.AppUtils;
import app.support.AppUtils2;
import app.support.Logger2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * Handles a failed Pelvalia request for url: it logs the error and, on HTTP 401 or 403, clears the
 * service's token store.
 */
@DebugMetadata(c = "com.allevan.pelvalia.services.attendee.ConcreteAttendeeService$safePelvaliaRequest$1", f = "ConcreteAttendeeService.kt", l = {}, m = "invokeSuspend")
public final class PelvaliaRequestErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke just before invokeSuspend runs; read only by the body.
    public Throwable error;
    public final String url;
    public final ConcreteAttendeeService service;

    public PelvaliaRequestErrorHandler(String str, ConcreteAttendeeService concreteAttendeeService, Continuation<? super PelvaliaRequestErrorHandler> continuation) {
        super(3, (Continuation) continuation);
        this.url = str;
        this.service = concreteAttendeeService;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PelvaliaRequestErrorHandler pelvaliaRequestErrorHandler = new PelvaliaRequestErrorHandler(url, service, (Continuation) obj3);
        pelvaliaRequestErrorHandler.error = (Throwable) obj2;
        return pelvaliaRequestErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(result);
        Throwable th = error;
        Logger2.log(AppUtils2.getApp().getLogger(), "Pelvalia url failed " + url, th, new Object[0], 2);
        // Only HTTP status exceptions carry a code; any other throwable leaves num null, so it is
        // logged but the token store is kept.
        DownloadException.HttpException httpStatusException = th instanceof DownloadException.HttpException ? (DownloadException.HttpException) th : null;
        Integer num = httpStatusException != null ? new Integer(httpStatusException.statusCode) : null;
        // an authorization failure invalidates the stored credentials
        if ((num != null && num.intValue() == 403) || (num != null && num.intValue() == 401)) {
            service.tokenStore.clear();
        }
        return Unit.INSTANCE;
    }
}
