/*
 * Accepts a file only when it is a directory and the regex matches its entire name, since
 * Regex.matches needs a full match.
 */
package app.content.coroutines;

import kotlin.text.Regex;

import java.io.File;
import java.io.FileFilter;

public final class RegexDirectoryFilter implements FileFilter {

    public final Regex regex;

    public RegexDirectoryFilter(final Regex regex) {
        this.regex = regex;
    }

    @Override
    public final boolean accept(final File file) {
        final Regex regex = this.regex;
        return file.isDirectory() && regex.matches(file.getName());
    }
}
