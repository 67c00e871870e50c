package app.logging;

/**
 * Another name of the app's logger type (app.support.Logger2 implements it).
 */
public interface LogWriter extends gl.b_2 {
}
