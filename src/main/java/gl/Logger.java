package gl;

/**
 * Another name of the app's logger type (app.support.Logger2 implements it).
 */
public interface Logger extends gl.b_2 {
}
