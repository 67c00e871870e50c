package e9;

/**
 * Stand-in for the exception Firebase Cloud Messaging hands to onSendError (short name e9.w_2),
 * which no registry serves.
 */
public class w_2 extends Exception {
    public w_2(String message) {
        super(message);
    }
}
