package bundles;

import android.os.Bundle;

import androidx.core.os.BundleKt;

/**
 * Joins androidx.core.os.BundleKt.bundleOf: create() is bundleOf() with no entries.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle create() {
        return BundleKt.bundleOf();
    }
}
