/*
 * Exposes the annotations of a Java annotation owner as dn.c_2 descriptors, converting each sn.a_2
 * through a cache created from the context's v. Lookups by name go through the owner first and
 * fall back to mn.c_2.a. Iteration adds that same fallback for q_2.a_2.m after the owner's own
 * annotations.
 */
package resolution;

import cp.r_2;
import cp.u_2;
import cp.w_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m4.z_2;

import zm.q_2;
import kotlin.collections.CollectionsKt;

public final class LazyAnnotations implements dn.h_2 {
    public final ro.h_2<sn.a_2, dn.c_2> annotationCache;
    public final sn.d_2 annotationOwner;
    public final z_2 context;
    /**
     * Passed unchanged to every conversion the cache makes through mn.c_2.b.
     */
    public final boolean fromBinary;

    public LazyAnnotations(z_2 context, sn.d_2 annotationOwner, boolean fromBinary) {
        Intrinsics.checkNotNullParameter(context, "c");
        Intrinsics.checkNotNullParameter(annotationOwner, "annotationOwner");
        this.context = context;
        this.annotationOwner = annotationOwner;
        this.fromBinary = fromBinary;
        final class AnnotationMapper extends Lambda implements Function1 {
            AnnotationMapper() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public final Object invoke(Object o) {
                sn.a_2 annotation = (sn.a_2) o;
                Intrinsics.checkNotNullParameter(annotation, "annotation");
                LazyAnnotations lazyAnnotations = LazyAnnotations.this;
                return mn.c_2.b(lazyAnnotations.context, annotation, lazyAnnotations.fromBinary);
            }
        }
        // The mapper reads context and fromBinary through LazyAnnotations.this, so both fields are
        // assigned before the cache is created.
        this.annotationCache = ((on.c_2) context.v).a.c(new AnnotationMapper());
    }

    @Override // dn.h_2
    public final dn.c_2 h(bo.c_2 fqName) {
        dn.c_2 descriptor;
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        sn.d_2 owner = this.annotationOwner;
        sn.a_2 annotation = owner.h(fqName);
        if (annotation != null) {
            // When the owner has an annotation with this name, its cached conversion is returned;
            // a null conversion falls through to mn.c_2.a, the same as a missing annotation.
            descriptor = this.annotationCache.invoke(annotation);
            if (descriptor != null) {
                return descriptor;
            }
        }

        descriptor = mn.c_2.a(fqName, owner, this.context);
        return descriptor;
    }

    @Override // dn.h_2
    public final boolean B(bo.c_2 fqName) {
        return dn.h_2.b_2.b(this, fqName);
    }

    @Override // dn.h_2
    public final boolean isEmpty() {
        sn.d_2 owner = this.annotationOwner;
        if (!owner.i().isEmpty()) {
            return false;
        }
        // Reached only when owner.i() lists no annotations; owner.s() is called and the result is
        // reported empty regardless of what it returns.
        owner.s();
        return true;
    }

    @Override
    public final Iterator<dn.c_2> iterator() {
        sn.d_2 owner = this.annotationOwner;
        w_2 mapped = u_2.G0(CollectionsKt.asSequence((Iterable) owner.i()), this.annotationCache);
        // The element from mn.c_2.a comes after all converted owner annotations, and the combined
        // sequence passes through cp.e_2 with r_2.v before it is iterated.
        cp.f_2 combined = u_2.I0(mapped, mn.c_2.a(q_2.a_2.m, owner, this.context));
        r_2 predicate = r_2.v;
        cp.e_2 filtered = new cp.e_2<>(combined, false, predicate);
        return new cp.e_2$a(filtered);
    }
}
