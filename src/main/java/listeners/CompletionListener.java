package listeners;

import androidx.fragment.app.FragmentActivity;

import android.util.Log;

import appreview.AppReviewRequests;
import appreview.commands.RequestAppReviewCommand;

import review.ReviewInfo;

import tasks.OnCompleteListener;
import tasks.PendingTask;

/**
 * Listener of a Play review task. Kind 5: the answer to RequestAppReviewCommand's review request
 * (first is the command, second the activity): with a ReviewInfo the review flow is launched in
 * the activity and the request is recorded for this app version; a failed request is only logged.
 */
public final class CompletionListener implements OnCompleteListener<Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public CompletionListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onComplete(PendingTask<Object> task) {
        if (kind != 5) {
            throw new IllegalStateException("unknown listener kind " + kind);
        }
        RequestAppReviewCommand command = (RequestAppReviewCommand) first;
        FragmentActivity activity = (FragmentActivity) second;
        Exception exception = task.getException();
        if (exception != null || !(task.getResult() instanceof ReviewInfo)) {
            Log.w("AppReview", "In-app review is not available", exception);
            return;
        }
        command.reviewManager.launchReviewFlow(activity, (ReviewInfo) task.getResult());
        try {
            AppReviewRequests.record(command.storage);
        } catch (RuntimeException e) {
            Log.w("AppReview", "Could not record the review request", e);
        }
    }
}
