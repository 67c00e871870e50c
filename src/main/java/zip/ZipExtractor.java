/*
 * Declares extraction of an archive file into a destination directory, completing with a File.
 */
package zip;

import java.io.File;

import kotlin.coroutines.Continuation;

public interface ZipExtractor {

    Object extract(File archive, File destination, String password, boolean ignoreErrors, Continuation<? super File> continuation);
}
