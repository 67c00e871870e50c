/*
 * A Kotlin function reference that keeps its bound receiver in the public final field v, copied
 * from the superclass after its constructor runs.
 */
package mm;

/**
 * Joins kotlin.jvm.internal.FunctionReferenceImpl; v is the bound receiver.
 */
public abstract class i_2 extends kotlin.jvm.internal.FunctionReferenceImpl {
    public final Object v;

    public i_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
        this.v = this.receiver;
    }

    public i_2(int arity, Object receiver, Class owner, String name, String signature) {
        // The flags value is fixed at 0 here.
        super(arity, receiver, owner, name, signature, 0);
        this.v = this.receiver;
    }
}
