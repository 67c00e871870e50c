/*
 * Extracts one entry of a zip archive into the destination of a ZipExtractContext, as a coroutine
 * body that runs to the end without suspending. It opens a split-aware input stream on the
 * archive, positions it at the entry, and wraps it with the context's password and buffer size. It
 * then resolves and checks the output path and either creates a directory or copies the entry's
 * bytes, applying file attributes and modification time afterwards. Failures are rethrown or
 * swallowed according to ignoreErrors, and opened streams are closed in both cases.
 */
package zip;

import app.support.j0_2;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import net.lingala.zip4j.io.inputstream.SplitFileInputStream;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipModel;
import net.lingala.zip4j.util.FileUtils;
import net.lingala.zip4j.util.UnzipUtil;
import net.lingala.zip4j.util.Zip4jUtil;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import net.lingala.zip4j.exception.ZipException;

@DebugMetadata(c = "com.allevan.toolkit.zip.TKZipExtractor$createUnzipJob$1", f = "Zip4jExtension.kt", l = {}, m = "invokeSuspend")
public final class ExtractEntryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileHeader $entry;

    public final boolean $ignoreErrors;
    public final ZipModel $source;
    public final ZipExtractContext $this_createUnzipJob;

    public ExtractEntryJob(ZipModel source, ZipExtractContext context, FileHeader entry, boolean ignoreErrors, Continuation<? super ExtractEntryJob> continuation) {
        super(2, (Continuation) continuation);
        this.$source = source;
        this.$this_createUnzipJob = context;
        this.$entry = entry;
        this.$ignoreErrors = ignoreErrors;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each call builds a new job through create and runs its body at once, with Unit as the
        // resumed value.
        return ((ExtractEntryJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy carries the same source, context, entry and ignoreErrors values; the scope
        // argument is not stored.
        return (Continuation<Unit>) (Continuation) new ExtractEntryJob(this.$source, this.$this_createUnzipJob, this.$entry, this.$ignoreErrors, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ZipExtractContext zipExtractContext = this.$this_createUnzipJob;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            j0_2.B(obj);

            FileOutputStream fileOutputStream = null;
            SplitFileInputStream inputStream = null;
            iq.k_2 zipInputStream = null;
            try {
                inputStream = UnzipUtil.createSplitInputStream(this.$source);
                char[] password = zipExtractContext.password;
                int bufferSize = zipExtractContext.bufferSize;
                // The password and bufferSize come from the shared context, so every entry job of
                // one context uses the same values.
                zipInputStream = new iq.k_2(inputStream, password, new i2.e_2(Charset.defaultCharset(), bufferSize));
                FileHeader entry = this.$entry;

                // The split recorded for the entry is opened first, then the stream is positioned
                // at the entry, before handing the entry to the zip stream.
                inputStream.prepareExtractionForFileHeader(entry);
                zipInputStream.e(entry);

                String absolutePath = zipExtractContext.destination.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                String fileName = entry.getFileName();

                Intrinsics.checkNotNullExpressionValue(fileName, "getFileName(...)");
                File outputFile = ZipExtractContext.resolveOutputFile(zipExtractContext, entry, absolutePath, fileName);

                // Reject entries that resolve outside the destination directory
                String destinationPath = zipExtractContext.destination.getCanonicalPath();
                // Worked example: with destination /out and entry ../evil.txt the canonical output
                // is /evil.txt, which neither equals /out nor starts with /out/, so a ZipException
                // is thrown; the added separator also keeps /outside/x from passing as a child of
                // /out.
                String destinationPrefix = destinationPath.endsWith(File.separator) ? destinationPath : destinationPath + File.separator;
                String outputPath = outputFile.getCanonicalPath();
                if (!outputPath.equals(destinationPath) && !outputPath.startsWith(destinationPrefix)) {
                    throw new ZipException("Entry is outside of the target directory: " + fileName);
                }

                // For a directory entry, only the directory is created and no bytes are copied. An
                // existing directory is accepted.
                if (entry.isDirectory()) {
                    if (!outputFile.exists() && !outputFile.mkdirs()) {
                        throw new ZipException("Could not create directory: " + outputFile);
                    }
                } else {
                    // Parent directories are created under the context's lock in
                    // createParentDirectories before the output file is opened.
                    ZipExtractContext.createParentDirectories(zipExtractContext, outputFile);

                    byte[] buffer = new byte[bufferSize];
                    fileOutputStream = new FileOutputStream(outputFile);

                    while (true) {
                        // Each pass writes only the count actually read; for example, a
                        // 600000-byte entry read in full buffers of 262144 bytes takes reads of
                        // 262144, 262144 and 75712 bytes before -1 ends the loop.
                        int read = zipInputStream.read(buffer, 0, bufferSize);
                        if (read == -1) {
                            break;
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                }

                try {
                    Path path = outputFile.toPath();
                    FileUtils.setFileAttributes(path, entry.getExternalFileAttributes());

                    long lastModified = entry.getLastModifiedTime();
                    // A zero or negative DOS time and a path that does not exist are skipped, and
                    // a failure while setting the time is ignored.
                    if (lastModified > 0 && Files.exists(path)) {
                        try {
                            Files.setLastModifiedTime(path, FileTime.fromMillis(Zip4jUtil.dosToExtendedEpochTme(lastModified)));
                        } catch (Exception ignored) {
                        }
                    }
                } catch (NoSuchMethodError unused) {
                    // Reached when a file attribute or time method is missing at runtime; only the
                    // modification time is then set, through File.setLastModified.
                    outputFile.setLastModified(Zip4jUtil.dosToExtendedEpochTme(entry.getLastModifiedTime()));
                }
            } catch (Throwable th) {
                try {
                    // With ignoreErrors set, any failure, including the out-of-directory check,
                    // ends this entry with Unit after the streams are closed; otherwise the
                    // finally block closes them before the throwable propagates.
                    if (!this.$ignoreErrors) {
                        throw th;
                    }
                } finally {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (zipInputStream != null) {
                        zipInputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                }
                return Unit.INSTANCE;
            }

            // Both input streams exist here, since any failure while opening them lands in the
            // catch above; the output stream is null for directory entries.
            inputStream.close();
            zipInputStream.close();
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            // Checked exceptions from the body, such as an IOException from the streams, leave
            // invokeSuspend unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
