/*
 * Holds what every entry extraction of one archive shares: the coroutine scope, the archive, the
 * password, the destination directory and a fixed buffer size. Two static helpers, used by
 * ExtractEntryJob, build an entry's output path and create its parent directories.
 */
package zip;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.util.InternalZipConstants;

public final class ZipExtractContext {

    public final CoroutineScope coroutineScope;
    public final net.lingala.zip4j.ZipFile archive;
    public final char[] password;
    public final File destination;
    public final int bufferSize;

    public ZipExtractContext(CoroutineScope coroutineScope, net.lingala.zip4j.ZipFile archive, char[] password, File destination) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.coroutineScope = coroutineScope;
        this.archive = archive;
        this.password = password;
        this.destination = destination;
        // 262144 bytes is 256 KiB, used in ExtractEntryJob both as the read buffer length and as
        // the size handed to i2.e_2.
        this.bufferSize = 262144;
    }

    public static final void createParentDirectories(ZipExtractContext context, File file) throws ZipException {
        // Locking the context makes the exists check and mkdirs one step for jobs sharing it;
        // otherwise two callers could both see the parent missing, and the one whose mkdirs loses
        // the race would get false and throw.
        synchronized (context) {
            File parentFile = file.getParentFile();
            if (parentFile != null && !parentFile.exists() && !parentFile.mkdirs()) {
                throw new ZipException("Unable to create parent directories: " + parentFile);
            }
        }
    }

    /**
     * An empty fileName falls back to the header name with every / and \ replaced by
     * InternalZipConstants.FILE_SEPARATOR.
     * quoteReplacement keeps $ and \ in that value literal.
     */
    public static final File resolveOutputFile(ZipExtractContext context, net.lingala.zip4j.model.FileHeader fileHeader, String outputPath, String fileName) {
        if (fileName.length() == 0) {
            String headerName = fileHeader.getFileName();
            Intrinsics.checkNotNullExpressionValue(headerName, "getFileName(...)");
            Pattern pattern = Pattern.compile("[/\\\\]");
            Intrinsics.checkNotNullExpressionValue(pattern, "compile(pattern)");
            String replacement = Matcher.quoteReplacement(InternalZipConstants.FILE_SEPARATOR);
            Intrinsics.checkNotNullExpressionValue(replacement, "quoteReplacement(...)");
            fileName = pattern.matcher(headerName).replaceAll(replacement);
            Intrinsics.checkNotNullExpressionValue(fileName, "nativePattern.matcher(in\u2026).replaceAll(replacement)");
        }
        // For example, outputPath /data/out and fileName docs/a.txt give /data/out/docs/a.txt when
        // FILE_SEPARATOR is /; the path is not normalized here, and ExtractEntryJob checks its
        // canonical form afterwards.
        return new File(outputPath + InternalZipConstants.FILE_SEPARATOR + fileName);
    }
}
