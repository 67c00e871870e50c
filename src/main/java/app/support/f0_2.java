/*
 * Gives Java callers static access to two library calls: Kotlin's lazy with an explicit
 * thread-safety mode, and zip4j's opening of a stream over a possibly split zip archive.
 */
package app.support;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import net.lingala.zip4j.io.inputstream.SplitFileInputStream;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.util.UnzipUtil;

/**
 * R8-merged helpers: f is kotlin's lazy(mode, initializer), e is zip4j's
 * UnzipUtil.createSplitInputStream.
 */
public final class f0_2 {
    private f0_2() {
    }

    public static <T> Lazy<T> f(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /**
     * Any IOException from zip4j reaches the caller unchanged.
     */
    public static SplitFileInputStream e(ZipModel zipModel) throws IOException {
        return UnzipUtil.createSplitInputStream(zipModel);
    }
}
