package app.content2;

import android.content.Context;
import android.content.res.AssetManager;

import app.support.AppUtils;

import dp.StringsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import strings.TripleConcat;

import text.PairConcat;
import kotlin.jvm.internal.Intrinsics;

public interface OverrideSource {
	String getOverrideName();

	final class CustomOverrides {
		/**
		 * Copies the assets under the override name into the cache on every call, then returns the
		 * matching cache folder.
		 */
		public static File getOverrideDir(OverrideSource overrideSource, Context context) {
			Intrinsics.checkNotNullParameter(context, "context");
			copyAssetDirectory(context, overrideSource.getOverrideName());
			// This path matches where copyAssetDirectory writes, so the returned folder holds the
			// copied files.
			return new File(context.getCacheDir(), PairConcat.concat("custom-overrides/", overrideSource.getOverrideName()));
		}

		// Copies the files below an asset directory into the cache; returns true when the path has no children
		public static boolean copyAssetDirectory(Context mContext, String from) {
			try {
				final AssetManager mgr = mContext.getAssets();
				final String[] list = mgr.list(from);

				// a path with children is a directory
				if (list != null && list.length != 0) {

					// normalize from asset path
					if (!StringsKt.endsWith(from, "/"))
						from += "/";

					// create a folder in cache
					new File(mContext.getCacheDir(), PairConcat.concat("custom-overrides/", from)).mkdirs();

					// Each child is recursed into first. Only paths without children are copied as
					// files, and any subfolder has already been created by that call.
					for (final String file : list) {
						if (copyAssetDirectory(mContext, from + file)) {
							final File outFile = new File(mContext.getCacheDir(), TripleConcat.concat("custom-overrides/", from, file));
							// An existing file at the same cache path is overwritten.
							try (final FileOutputStream fos = new FileOutputStream(outFile)) {
								try (final InputStream is = mgr.open(from + file)) {
									AppUtils.copyTo(is, fos, 8192);
								}
							}
						}
					}
					// Returns false so the caller does not try to open a directory as an asset
					// file.
					return false;
				}

				// it is a file
				return true;
			} catch (IOException e) {
				// The IOException escapes unchecked, so this method needs no throws clause.
				throw sneakyThrow(e);
			}
		}

		// Rethrows a checked exception without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
