package pl;

import java.util.Collections;
import java.util.List;

import app.di.DependencyAssembly;

/**
 * The root modules the Application starts with (those no other module registers).
 */
public final class ModuleSorter {
    // Empty for now: the lead adds each root module here once it compiles.
    public static final List<DependencyAssembly> defaults = Collections.emptyList();

    private ModuleSorter() {
    }
}
