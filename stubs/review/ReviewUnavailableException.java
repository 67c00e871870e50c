package review;

/**
 * Stand-in for Play Core's ReviewException for a device without the official Play Store, which no
 * registry serves.
 */
public class ReviewUnavailableException extends Exception {
    public ReviewUnavailableException() {
        super("Play Store app is either not installed or not the official version");
    }
}
