/*
 * Runs handlePrimaryButtonClick for one view model and url as a suspend lambda. create copies the
 * captured view model and url into a fresh instance tied to the caller's continuation, and invoke
 * starts that copy. invokeSuspend is a two-state machine on label: state 0 starts the call, and
 * state 1 resumes after the call suspended.
 */
package accountdeletion;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine the account deletion button launches: handlePrimaryButtonClick of the view model
 * with the deletion API's url.
 */
public final class PrimaryButtonClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AccountDeletionViewModel viewModel;
    public final String apiUrl;
    /**
     * 0 before the first run and 1 once the click handling has started; any other value means
     * resume came out of order.
     */
    public int label;

    public PrimaryButtonClickCoroutine(AccountDeletionViewModel viewModel, String apiUrl, Continuation<? super PrimaryButtonClickCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.apiUrl = apiUrl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PrimaryButtonClickCoroutine(viewModel, apiUrl, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrimaryButtonClickCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before the call so that, if it suspends and later resumes this
                // continuation, invokeSuspend goes to case 1 rather than starting the click
                // handling again.
                label = 1;
                if (PrimaryButtonClickCoroutineKt.handlePrimaryButtonClick(viewModel, apiUrl, this) == suspended) {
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
}
