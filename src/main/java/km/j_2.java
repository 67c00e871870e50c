package km;

import java.io.File;

import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;

/**
 * Joins kotlin.io.FilesKt: E0 is copyTo (default buffer size), F0 is deleteRecursively.
 */
public final class j_2 {
    private j_2() {
    }

    public static File E0(File source, File target, boolean overwrite) {
        return FilesKt.copyTo(source, target, overwrite, ConstantsKt.DEFAULT_BUFFER_SIZE);
    }

    public static boolean F0(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
