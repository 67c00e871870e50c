package runtime;

/**
 * Joins kotlin.jvm.internal.FunctionReference (through FunctionReferenceImpl, whose constructors
 * callers use).
 */
public abstract class FunctionReference extends kotlin.jvm.internal.FunctionReferenceImpl {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
