package contracts;

/**
 * Marks the app's shared helper object (app.support.AppUtils). It asks for no members: the
 * helpers are static and callers use them through the class.
 */
public interface CommonContract {
}
