/*
 * Runs the processing step for OTA content as a two-argument suspend lambda. Given a content
 * value, it logs the OTA content it was built for and opens the content through the manager's
 * content manager, passing the force flag. The OTA content, manager and flag are fixed at
 * construction, while each invoke or create makes a new instance carrying its own content.
 */
package app.ota;

import app.support.AppUtils;
import app.support.AppUtils2;
import app.support.Logger2;

import com.allevan.core.content.manager.Content;
import com.allevan.core.content.ota.OTAContent;
import com.allevan.core.content.ota.ConcreteOtaManager;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

@DebugMetadata(c = "com.allevan.core.content.ota.ConcreteOTAManager$process$1", f = "ConcreteOTAManager.kt", l = {}, m = "invokeSuspend")
public final class OtaProcessCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set on each new instance by invoke or create; invokeSuspend casts it to Content, so a value
    // of any other type fails there.
    public Object content;

    public OtaProcessCoroutine(OTAContent otaContent, ConcreteOtaManager otaManager, boolean force, Continuation<? super OtaProcessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.otaContent = otaContent;
        this.manager = otaManager;
        this.force = force;
    }

    @Override
    public final Object invoke(Object content, Object continuation) {
        // A new instance per call keeps one call's content from replacing another's.
        OtaProcessCoroutine probablyProcessableContentCoroutine = new OtaProcessCoroutine(otaContent, manager, force, (Continuation) continuation);
        probablyProcessableContentCoroutine.content = content;
        return ((OtaProcessCoroutine) probablyProcessableContentCoroutine)
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(final Object obj, Continuation<?> continuation) {
        // This copies like invoke but returns the instance without running it, so the caller
        // decides when invokeSuspend runs.
        OtaProcessCoroutine probablyProcessableContentCoroutine = new OtaProcessCoroutine(otaContent, manager, force, (Continuation) continuation);
        probablyProcessableContentCoroutine.content = obj;
        return (Continuation<Unit>) (Continuation) probablyProcessableContentCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        Content content = (Content) this.content;
        Logger2.logInfo(AppUtils2.getApp().getLogger(), "Processing OTA Content: " + otaContent, null, new Object[0], 6);
        // The result of openContent is returned as it is; nothing in this body suspends.
        return manager.contentManager.openContent(content, force);
    }

    public final OTAContent otaContent;
    public final ConcreteOtaManager manager;
    public final boolean force;
}
