package m0;

/**
 * Joins Compose's Canvas under the names the Java painters call: i saves, g restores.
 */
public abstract class h_2 {
    public abstract void i();

    public abstract void g();
}
