/*
 * Declares a content recipe that can load or merge a folder's configuration, plus helpers that
 * find config.json inside a folder and read its raw bytes.
 */
package app.content2;

import java.io.File;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface ConfigRecipe extends ContentRecipe {
	Object loadConfig(File configFile, Continuation<? super Unit> continuation);

	Object mergeConfig(File sourceFolder, File configFile, Continuation<? super Unit> continuation);

	final class ConfigFilesKt {
		public static File configFile(File file) {
			Intrinsics.checkNotNullParameter(file, "$receiver");
			// Only builds the path; it does not check that the file exists, so a missing file
			// fails later when it is read.
			return new File(file, "config.json");
		}
	}

	final class FileBytes {
		/**
		 * The bytes of the config file inside the given folder.
		 */
		public static byte[] read(File file) {
			return kotlin.io.FilesKt.readBytes(ConfigFilesKt.configFile(file));
		}
	}
}
