/*
 * Three static helpers, plus empty overrides of ro.k_2's b and c. resolveSupertype walks a type
 * recursively, either through its parameter's bound or through an underlying type, and returns
 * null when a step finds nothing. A HashSet shared across the recursion ends the walk when a key
 * repeats.
 */
package app.support;

import java.util.HashSet;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copied kotlin-reflect internals, moved out of AppUtils2: they can only compile by rebuilding
 * kotlin-reflect's internals (ro, vo, to, so, cn, xm are its obfuscated packages), so this file
 * stays out of the build (see README). Nothing in the app calls them.
 */
public class ReflectInternals implements ro.k_2 {
    public static final vo.h_2 resolveSupertype(vo.h_2 type, HashSet set) {
        to.p_2 typeSystem = to.p_2.a;
        so.a1_2 constructor = typeSystem.O(type);
        // The set is shared by every recursive call. A key already present means the walk has
        // looped, so it returns null; a set reused from an earlier walk would give null early.
        if (!set.add(constructor)) {
            return null;
        }
        cn.x0_2 parameter = to.b_2.a_2.w(constructor);
        if (parameter != null) {
            so.c0_2 bound = to.b_2.a_2.t(parameter);
            vo.h_2 resolvedBound = resolveSupertype(bound, set);
            // A null from the bound's walk passes straight up as the result.
            if (resolvedBound == null) {
                return null;
            }
            boolean boundMatches = false;
            if (to.b_2.a_2.J(typeSystem.O(bound)) || ((bound instanceof vo.i_2) && to.b_2.a_2.P((vo.i_2) bound))) {
                boundMatches = true;
            }
            if (resolvedBound instanceof vo.i_2) {
                if (to.b_2.a_2.P((vo.i_2) resolvedBound) && to.b_2.a_2.O(type) && boundMatches) {
                    return typeSystem.n0(bound);
                }
            }
            if (!to.b_2.a_2.O(resolvedBound) && typeSystem.m0(type)) {
                return typeSystem.n0(resolvedBound);
            }
            return resolvedBound;
        } else if (!to.b_2.a_2.J(constructor)) {
            return type;
        } else {
            so.k0_2 underlying = to.b_2.a_2.x(type);
            if (underlying == null) {
                return null;
            }
            vo.h_2 resolvedUnderlying = resolveSupertype(underlying, set);
            if (resolvedUnderlying == null) {
                return null;
            }
            // When O fails on the type, the resolved underlying is returned as is. Otherwise n0
            // wraps it, unless it already passes O or P, in which case the original type is kept.
            if (!to.b_2.a_2.O(type)) {
                return resolvedUnderlying;
            }
            if (!to.b_2.a_2.O(resolvedUnderlying) && (!(resolvedUnderlying instanceof vo.i_2) || !to.b_2.a_2.P((vo.i_2) resolvedUnderlying))) {
                return typeSystem.n0(resolvedUnderlying);
            }
            return type;
        }
    }

    public static final boolean hasNoValue(cn.m0_2 descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // True only when t() returns null.
        if (descriptor.t() == null) {
            return true;
        }
        return false;
    }

    public static final int elementCount(xm.f_2 descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        // The descriptor must be non-null, since checkNotNullParameter throws otherwise.
        return descriptor.b().size();
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }
}
