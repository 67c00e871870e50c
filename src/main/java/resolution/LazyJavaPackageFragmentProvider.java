/*
 * Serves package fragments for Java packages, finding each package by name through b of the
 * components passed in and obtaining an m_2 fragment for it through packageCache. The root context
 * uses the no-op type parameter resolver. Every interface method reduces to getPackageFragment,
 * which yields null when no Java package matches.
 */
package resolution;

import cn.i0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m4.z_2;

import pn.m_2;

import sn.t_2;
import kotlin.collections.EmptyList;

public final class LazyJavaPackageFragmentProvider implements i0_2 {
    public final z_2 context;
    public final ro.a_2<bo.c_2, m_2> packageCache;

    public LazyJavaPackageFragmentProvider(on.c_2 components) {
        z_2 resolverContext = new z_2(components, TypeParameterResolver.NoOpTypeParameterResolver.instance, new zl.e_2());
        this.context = resolverContext;
        this.packageCache = resolverContext.b().e();
    }

    public final m_2 getPackageFragment(bo.c_2 fqName) {
        t_2 javaPackage = ((on.c_2) this.context.v).b.a(fqName);
        if (javaPackage == null) {
            return null;
        }
        // The loader only captures the Java package; the fragment is built from it with this
        // provider's context when packageCache calls invoke.
        return (m_2) ((ro.c_2.b_2) this.packageCache).d(fqName, new PackageFragmentLoader(javaPackage));
    }

    @Override // cn.i0_2
    public void c(bo.c_2 fqName, ArrayList list) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A null fragment is passed on to b6.z_2.e as it is.
        b6.z_2.e(list, getPackageFragment(fqName));
    }

    @Override // cn.i0_2
    public List<m_2> a(bo.c_2 fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return b6.z_2.b0(getPackageFragment(fqName));
    }

    @Override // cn.i0_2
    public Collection o(bo.c_2 fqName, Function1 nameFilter) {
        List<bo.c_2> list;
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Intrinsics.checkNotNullParameter(nameFilter, "nameFilter");
        m_2 packageFragment = getPackageFragment(fqName);
        if (packageFragment != null) {
            list = packageFragment.F.b();
        } else {
            list = null;
        }
        // An EmptyList is returned both when no fragment exists and when the fragment's F.b()
        // gives null.
        return (Collection) (list == null ? EmptyList.INSTANCE : list);
    }

    @Override
    public String toString() {
        return "LazyJavaPackageFragmentProvider of module " + ((on.c_2) this.context.v).o;
    }

    /**
     * Inner rather than static, so invoke can read the outer provider's context.
     */
    private final class PackageFragmentLoader extends Lambda implements Function0 {
        private final t_2 $javaPackage;

        PackageFragmentLoader(t_2 javaPackage) {
            super(0);
            this.$javaPackage = javaPackage;
        }

        @Override // kotlin.jvm.functions.Function0
        public final m_2 invoke() {
            return new m_2(LazyJavaPackageFragmentProvider.this.context, this.$javaPackage);
        }
    }

    @Override // cn.i0_2
    public boolean b(bo.c_2 fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Returns true exactly when no Java package is found for fqName, and false otherwise.
        return ((on.c_2) this.context.v).b.a(fqName) == null;
    }
}
