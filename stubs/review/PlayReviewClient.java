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
}
