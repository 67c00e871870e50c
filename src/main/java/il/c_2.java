package il;

/**
 * Short name of the log sink base: subclasses write each line in c.
 */
public abstract class c_2 extends Initializer {
    public abstract void c(gl.a_2 priority, String message, String tag, Throwable throwable);

    @Override
    public final void log(gl.a_2 level, String message, String tag, Throwable throwable) {
        c(level, message, tag, throwable);
    }
}
