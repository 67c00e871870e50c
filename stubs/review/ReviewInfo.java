package review;

/**
 * Stand-in for Play Core's ReviewInfo (com.google.android.play.core.review.ReviewInfo), which no
 * registry serves: the answer to a review request, carrying nothing.
 */
public class ReviewInfo {
}
