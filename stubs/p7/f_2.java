package p7;

import review.PlayReviewClient;

/**
 * Stand-in for Play Core's ReviewManager under its short name p7.f_2: the same as
 * review.PlayReviewClient.
 */
public class f_2 extends PlayReviewClient {
    public f_2(h_2 requester) {
        super(requester);
    }
}
