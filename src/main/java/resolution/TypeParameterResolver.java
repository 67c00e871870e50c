/*
 * Maps a Java type parameter to a cn.x0_2 result; the nested no-op implementation returns null for
 * every non-null parameter and is shared through its single instance field.
 */
package resolution;

import cn.x0_2;

import kotlin.jvm.internal.Intrinsics;

import sn.x_2;

public interface TypeParameterResolver {

    public final class NoOpTypeParameterResolver implements TypeParameterResolver {
        public static final NoOpTypeParameterResolver instance = new NoOpTypeParameterResolver();

        @Override // resolution.TypeParameterResolver
        public final x0_2 resolveTypeParameter(x_2 javaTypeParameter) {
            Intrinsics.checkNotNullParameter(javaTypeParameter, "javaTypeParameter");
            return null;
        }
    }

    x0_2 resolveTypeParameter(x_2 javaTypeParameter);
}
