package platform;

import kotlin.internal.PlatformImplementations;
import kotlin.internal.PlatformImplementationsKt;

/**
 * Joins kotlin.internal.PlatformImplementationsKt: IMPLEMENTATION is the Kotlin runtime's own
 * IMPLEMENTATIONS instance (addSuppressed and the other per-platform members).
 */
public final class PlatformSupport {
    public static final PlatformImplementations IMPLEMENTATION = PlatformImplementationsKt.IMPLEMENTATIONS;

    private PlatformSupport() {
    }
}
