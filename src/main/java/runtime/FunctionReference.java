package runtime;

/**
 * Joins kotlin.jvm.internal.FunctionReference as the constructor references' base: keeps the
 * referenced callable's owner, name and signature. It extends CallableReference rather than
 * FunctionReferenceImpl so that a subclass may implement a typed FunctionN (FunctionReferenceImpl
 * brings in the raw Function type).
 */
public abstract class FunctionReference extends kotlin.jvm.internal.CallableReference {
    public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
        this(arity, NO_RECEIVER, owner, name, signature);
    }

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature) {
        super(receiver, owner, name, signature, false);
    }

    @Override
    protected kotlin.reflect.KCallable computeReflected() {
        return this;
    }
}
