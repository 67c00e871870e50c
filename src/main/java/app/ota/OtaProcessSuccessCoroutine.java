/*
 * Logs successful OTA processing. On each call it logs, at debug level, the OTA content it was
 * built for and returns Unit; the value passed in is not used.
 */
package app.ota;

import app.support.AppUtils;
import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.core.content.ota.OTAContent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.core.content.ota.ConcreteOTAManager$process$2", f = "ConcreteOTAManager.kt", l = {}, m = "invokeSuspend")
public final class OtaProcessSuccessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public OtaProcessSuccessCoroutine(OTAContent otaContent, Continuation<? super OtaProcessSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.otaContent = otaContent;
    }

    @Override
    public final Object invoke(Object content, Object continuation) {
        // invoke goes through create, so every call runs on a fresh instance.
        return ((OtaProcessSuccessCoroutine) (Object) create(content, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The content argument is dropped; only the OTA content from construction carries over.
        return (Continuation<Unit>) (Continuation) new OtaProcessSuccessCoroutine(this.otaContent, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        Logger2.logDebug(AppUtils2.getApp().getLogger(), "Success processing OTA Content: " + otaContent, new Object[0]);
        // Completes with Unit at once, with no suspension.
        return Unit.INSTANCE;
    }

    public final OTAContent otaContent;
}
