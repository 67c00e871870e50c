/*
 * Declares deletion of stale projects, keeping those named in the given set.
 */
package app.content.coroutines;

import java.util.Set;

public interface ProjectCleaner {

    void removeStaleProjects(final Set<String> projectsToKeep);
}
