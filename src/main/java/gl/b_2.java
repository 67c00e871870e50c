package gl;

/**
 * Short name of app.support.Logger2, which implements it.
 */
public interface b_2 {
    void log(a_2 level, String message, Throwable throwable);
}
