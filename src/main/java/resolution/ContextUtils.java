/*
 * Builds derived z_2 contexts that reuse the parent's v and attach a new Lazy built around an
 * annotation loader. childContext may swap in an on.g_2 type parameter resolver tied to a given
 * owner. withAnnotations keeps the parent's w and returns the parent itself when there is nothing
 * to add.
 */
package resolution;

import app.support.f0_2;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m4.z_2;

import sn.y_2;

public final class ContextUtils {

    /**
     * With defaults = 2 the owner argument is dropped and the parent's resolver in w is reused;
     * with defaults = 0 and a non-null owner, a new on.g_2 is built for containingDeclaration and
     * that owner.
     */
    public static z_2 childContext(z_2 context, cn.g_2 containingDeclaration, y_2 typeParameterOwner, int defaults) {
        TypeParameterResolver typeParameterResolver;
        // Bit 2 of the mask marks an omitted type parameter owner
        if ((defaults & 2) != 0) {
            typeParameterOwner = null;
        }
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        // The annotations of containingDeclaration are not read at this point; reading them is
        // left to LazyAnnotationsLoader.
        Lazy defaultQualifiers = f0_2.f(LazyThreadSafetyMode.NONE, new LazyAnnotationsLoader(context, containingDeclaration));
        on.c_2 components = (on.c_2) context.v;
        if (typeParameterOwner != null) {
            typeParameterResolver = new on.g_2(context, containingDeclaration, typeParameterOwner, 0);
        } else {
            typeParameterResolver = (TypeParameterResolver) context.w;
        }
        return new z_2(components, typeParameterResolver, defaultQualifiers);
    }

    public static final z_2 withAnnotations(z_2 context, dn.h_2 additionalAnnotations) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(additionalAnnotations, "additionalAnnotations");
        // Returning the same context for an empty set avoids wrapping it in a new Lazy that has
        // nothing to add.
        if (additionalAnnotations.isEmpty()) {
            return context;
        }
        return new z_2((on.c_2) context.v, (TypeParameterResolver) context.w, f0_2.f(LazyThreadSafetyMode.NONE, new AdditionalAnnotationsLoader(context, additionalAnnotations)));
    }

    private static final class AdditionalAnnotationsLoader extends Lambda implements Function0 {
        private final z_2 context;
        private final dn.h_2 additionalAnnotations;

        AdditionalAnnotationsLoader(z_2 context, dn.h_2 additionalAnnotations) {
            super(0);
            this.context = context;
            this.additionalAnnotations = additionalAnnotations;
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            z_2 base = this.context;
            Intrinsics.checkNotNullParameter(base, "<this>");
            dn.h_2 annotations = this.additionalAnnotations;
            Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
            // The parent's Lazy in y is read here, so a context derived several times reads each
            // parent's value before combining its own annotations.
            return ((on.c_2) base.v).q.b((ln.z_2) ((Lazy) base.y).getValue(), annotations);
        }
    }
}
