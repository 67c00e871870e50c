/*
 * Wraps a DependencyAssembly as a key that compares by the assembly's runtime class alone,
 * ignoring its fields.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AssemblyKey {
    public final DependencyAssembly assembly;

    public AssemblyKey(DependencyAssembly dependencyAssembly) {
        Intrinsics.checkNotNullParameter(dependencyAssembly, "assembly");
        this.assembly = dependencyAssembly;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof AssemblyKey)) {
            return false;
        }
        // For example, new AssemblyKey(new AppModule(ctx)) equals new AssemblyKey(new
        // AppModule(null)).
        if (this.assembly.getClass() == ((AssemblyKey) obj).assembly.getClass()) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes that same class, so equal keys always get equal hash codes.
        return Reflection.getOrCreateKotlinClass(this.assembly.getClass()).hashCode();
    }
}
