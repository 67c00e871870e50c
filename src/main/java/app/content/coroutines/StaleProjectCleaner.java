/*
 * Deletes project folders under the storage directory whose names fit the project pattern but are
 * absent from the keep set. Plain files and folders with non-matching names are left alone.
 */
package app.content.coroutines;

import app.files.Directories;

import kotlin.text.Regex;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Cleans up project folders that are no longer needed, based on their name.
 */
public final class StaleProjectCleaner implements ProjectCleaner {

    public final Directories storage;

    public StaleProjectCleaner(final Directories storage) {
        this.storage = storage;
    }

    @Override
    public final void removeStaleProjects(final Set<String> projectsToKeep) {
        // The whole name must match: 'app-1234' and '-0042' qualify, while 'app-12345' and
        // 'app_x-1234' do not.
        final Regex regex = new Regex("[a-zA-Z0-9]*-[0-9]{4}");
        final Directories storage = this.storage;

        final File[] listFiles = storage.getDirectory().listFiles(new RegexDirectoryFilter(regex));
        final Collection<File> collection;

        // listFiles gives null when the directory is missing or can't be read, and then nothing is
        // deleted.
        if (listFiles != null) {
            final Collection<File> collection2 = new ArrayList();
            for (final File next : listFiles) {

                if (!projectsToKeep.contains(next.getName())) {
                    collection2.add(next);
                }
            }
            collection = collection2;
        } else {
            collection = null;
        }
        if (collection == null) {
            return;
        }
        final Iterator<File> iterator = collection.iterator();
        while (iterator.hasNext()) {
            final File next2 = iterator.next();
            // Deletion goes through the storage object, one folder at a time.
            storage.delete(next2);
        }
    }
}
