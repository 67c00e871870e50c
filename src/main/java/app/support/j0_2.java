package app.support;

import java.nio.file.Path;

import kotlin.ResultKt;

import net.lingala.zip4j.util.FileUtils;

/**
 * R8-merged helpers: B is kotlin's Result.throwOnFailure, A is zip4j's
 * FileUtils.setFileAttributes.
 */
public final class j0_2 {
    private j0_2() {
    }

    public static void B(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void A(Path file, byte[] attributes) {
        FileUtils.setFileAttributes(file, attributes);
    }
}
