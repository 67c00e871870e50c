/*
 * Builds a content key as s<schema>v<version>_<project>: schema 3, version 7 and project demo give
 * s3v7_demo.
 */
package app.localstorage;

import com.allevan.core.content.manager.Content;

import org.jetbrains.annotations.NotNull;

public final class ContentKeyFormatter {

  @NotNull
  public static final String formatKey(@NotNull Content $this$formatKey) {
    return "s" + $this$formatKey.schema + 'v' + $this$formatKey.version + '_' + $this$formatKey.project;
  }
}
