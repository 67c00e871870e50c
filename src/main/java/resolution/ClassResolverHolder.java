/*
 * Forwards class resolution to an o_2 resolver that must be assigned to the public resolver field
 * after construction.
 */
package resolution;

import kotlin.jvm.internal.Intrinsics;

import x0.o_2;

public final class ClassResolverHolder implements ClassResolver {
    public o_2 resolver;

    public ClassResolverHolder() {

    }

    @Override
    public final cn.e_2 resolveClass(sn.g_2 javaClass) {
        o_2 resolverObj = this.resolver;
        if (resolverObj != null) {
            return resolverObj.p(javaClass);
        }

        Intrinsics.throwUninitializedPropertyAccessException("resolver");
        // Never reached, because the Intrinsics call above always throws; this line only ends the
        // method for the compiler.
        throw null;
    }
}
