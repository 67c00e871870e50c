/*
 * Runs one download as a resumable coroutine body. invoke builds a fresh instance through create
 * and runs invokeSuspend, which steps through two states kept in label. State 0 calls downloadFile
 * with this object as its continuation; if that call suspends, the marker is returned, and a later
 * resume re-enters at state 1, which only rethrows a failed result. Both paths end with Unit.
 */
package webview;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine DownloadStarter launches for one download: downloadFile (DownloadFileLambda.kt) on
 * the web view screen.
 */
public final class DownloadFileLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BaseWebViewFragment owner;
    public final String url;
    public final String mimeType;
    /**
     * Resume point: 0 before the first run and 1 once downloadFile has been called; any other
     * value means resume came before invoke.
     */
    public int label;

    public DownloadFileLambda(BaseWebViewFragment owner, String url, String mimeType, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.url = url;
        this.mimeType = mimeType;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // Set before the call, so a resume after suspension lands in case 1 instead of
                // calling downloadFile a second time.
                label = 1;
                if (DownloadFileLambdaKt.downloadFile(owner, url, mimeType, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DownloadFileLambda(owner, url, mimeType, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DownloadFileLambda) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
