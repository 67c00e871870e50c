package mm;

/**
 * Joins kotlin.jvm.internal.FunctionReferenceImpl, with the bound-receiver constructor that has no
 * flags argument.
 */
public abstract class FunctionReferenceImpl extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
