/*
 * Runs the body of the review request. It asks the ReviewRequester held by the command's
 * reviewManager for an in-app review and attaches a completion listener that carries the command
 * and the activity. invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit. When the requester has no service connector, the task fails at once with
 * ReviewUnavailableException. Otherwise a CompletionSource is registered with the connector, and a
 * connect task wrapping the request is posted to the connector's handler. In both cases the same
 * listener is attached, and invokeSuspend returns Unit without suspending.
 */
package appreview.commands;

import android.util.Log;

import androidx.appcompat.widget.m_2;
import androidx.fragment.app.FragmentActivity;

import continuations.ContinuationBase;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import listeners.CompletionListener;

import playcore.PlayCoreLogger;
import playcore.ServiceConnector;
import playcore.ServiceTask;

import review.ReviewRequester;
import review.ReviewUnavailableException;

import kotlinx.coroutines.CoroutineScope;

import app.support.AppUtils;

import tasks.CompletionSource;
import tasks.PendingTask;
import tasks.TaskFactory;

@DebugMetadata(c = "com.allevan.lorroren.appreview.commands.RequestAppReviewCommand$execute$1", f = "RequestAppReviewCommand.kt", l = {}, m = "invokeSuspend")
public final class RequestAppReviewCoroutine extends ContinuationBase implements Function2<Object, Object, Object> {
    public final FragmentActivity $activity;
    public final RequestAppReviewCommand this$0;

    public RequestAppReviewCoroutine(RequestAppReviewCommand requestAppReviewCommand, FragmentActivity activity, Continuation<? super RequestAppReviewCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this$0 = requestAppReviewCommand;
        $activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RequestAppReviewCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the command and the activity into a new instance bound to the given continuation,
        // so each invoke starts from fresh state.
        return (Continuation<Unit>) (Continuation) new RequestAppReviewCoroutine(this.this$0, $activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.unwrapFailure(obj);
        Object[] args = new Object[1];
        ReviewRequester requester = this.this$0.reviewManager.requester;
        PlayCoreLogger logger = ReviewRequester.logger;
        args[0] = requester.packageName;
        logger.info("requestInAppReview (%s)", args);
        PendingTask task;
        // A null connector is the case the logged message describes as the Play Store app being
        // absent or not official. Log priority 6 is Android's ERROR level.
        if (requester.connector == null) {
            Object[] noArgs = new Object[0];
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
            }
            task = TaskFactory.forException(new ReviewUnavailableException());
        } else {
            CompletionSource source = new CompletionSource<>();
            ServiceConnector connector = requester.connector;
            ServiceTask requestTask = new ServiceTask(requester, source, source, 1);
            // The source is added to pendingSources and its task listener is registered while
            // holding connector.lock, so other users of that list see both steps together.
            synchronized (connector.lock) {
                connector.pendingSources.add(source);
                source.task.addListener(new m_2(10, connector, source));
            }
            synchronized (connector.lock) {
                // getAndIncrement returns the old count, so the first request (old value 0) logs
                // nothing, and a later one (old value 1 or more) logs at DEBUG (priority 3). The
                // count rises on every request.
                if (connector.bindCount.getAndIncrement() > 0) {
                    PlayCoreLogger connectorLogger = connector.logger;
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayCoreLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                    }
                }
            }
            // requestTask is nested inside connectTask, which is posted to the connector's handler
            // instead of running here. The returned task is the source's task, which that posted
            // work completes.
            ServiceTask connectTask = new ServiceTask(connector, source, requestTask, 0);
            connector.getHandler().post(connectTask);
            task = source.task;
        }
        RequestAppReviewCommand command = this.this$0;
        FragmentActivity activity = this.$activity;
        // Both branches reach this point, so the listener also sees the failed task from the
        // missing-connector case.
        task.addListener(new CompletionListener(5, command, activity));
        return Unit.INSTANCE;
    }
}
