package review;

/**
 * Stand-in for Play Core's ReviewManager, which no registry serves: requests go through its
 * requester.
 */
public class PlayReviewClient {
    public final ReviewRequester requester;

    public PlayReviewClient(ReviewRequester requester) {
        this.requester = requester;
    }

    /**
     * Shows the review flow for the answer to a review request. The stand-in store has no review
     * screen: the returned task is already complete.
     */
    public tasks.PendingTask<Void> launchReviewFlow(android.app.Activity activity, ReviewInfo reviewInfo) {
        tasks.CompletionSource<Void> source = new tasks.CompletionSource<>();
        source.setResult(null);
        return source.task;
    }
}
