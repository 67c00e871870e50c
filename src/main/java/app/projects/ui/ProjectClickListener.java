/*
 * Handles a tap on a project row. It logs a ProjectSelected metric, moves the adapter's selection
 * to the tapped project, and notifies the adapter about both the old and the new row so that each
 * is redrawn.
 */
package app.projects.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.support.AppUtils;
import app.support.AppUtils2;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ProjectClickListener implements View.OnClickListener {

    public final ProjectsAdapter adapter;

    public final ProjectsAdapter.Project project;

    public ProjectClickListener(ProjectsAdapter projectsAdapter, ProjectsAdapter.Project project) {
        this.adapter = projectsAdapter;
        this.project = project;
    }

    @Override
    public final void onClick(View view) {
        ProjectsAdapter projectsAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(projectsAdapter, "this$0");
        ProjectsAdapter.Project project = this.project;
        Intrinsics.checkNotNullParameter(project, "$project");
        AppUtils.logMetrics(AppUtils2.getApp(), new ProjectsAdapter.ProjectSelected(project));
        ProjectsAdapter.Selection selection = projectsAdapter.selection;
        // The current key is read before select runs, so the search below finds the row of the
        // previous selection, not the tapped one.
        String currentKey = selection.currentKey();
        Iterator<ProjectsAdapter.Item> it = selection.items().iterator();
        int index = 0;
        // Position of the currently selected project, or -1
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            ProjectsAdapter.Item next = it.next();
            ProjectsAdapter.Project candidate;
            if (next instanceof ProjectsAdapter.Project) {
                candidate = (ProjectsAdapter.Project) next;
            } else {
                candidate = null;
            }
            if (Intrinsics.areEqual(currentKey, candidate != null ? candidate.key : null)) {
                break;
            }
            ++index;
        }
        RecyclerView.Adapter observable = projectsAdapter;
        // The previous row gets the tapped project as payload, while the new row below gets none.
        observable.notifyItemChanged(index, project);
        // The new row's position is found by equality on the tapped project. If the tapped project
        // was already selected, the same position is notified twice.
        int indexOf = selection.items().indexOf(project);
        selection.select(project.key);
        observable.notifyItemChanged(indexOf, null);
    }
}
