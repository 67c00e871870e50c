/*
 * Computes a child context's annotation value from the annotations of its containing declaration,
 * combined through q.b with the parent context's Lazy value in y.
 */
package resolution;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m4.z_2;

public final class LazyAnnotationsLoader extends Lambda implements Function0 {
    public final cn.g_2 $annotationOwnerForMember;

    public final z_2 $this_childForMethod;

    public LazyAnnotationsLoader(z_2 context, cn.g_2 containingDeclaration) {
        super(0);
        this.$this_childForMethod = context;
        this.$annotationOwnerForMember = containingDeclaration;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The declaration's annotations are fetched each time invoke runs, not at construction.
        dn.h_2 annotations = this.$annotationOwnerForMember.i();
        z_2 context = this.$this_childForMethod;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(annotations, "additionalAnnotations");
        return ((on.c_2) context.v).q.b((ln.z_2) ((Lazy) context.y).getValue(), annotations);
    }
}
