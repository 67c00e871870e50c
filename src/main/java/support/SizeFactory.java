package support;

import androidx.compose.ui.geometry.SizeKt;

// Joins Compose's Size(width, height), as the packed value that l0.f_2 holds.
public final class SizeFactory {
    private SizeFactory() {
    }

    public static long size(int width, int height) {
        return SizeKt.Size(width, height);
    }
}
