/*
 * Backs a project tag picker by keeping the items to show and the tag the user picked, and hands
 * both to the selection UI through the SelectionModel interface. The selection starts as the
 * provider's identifier and changes only through setSelectedTag.
 */
package app.multiproject;

import androidx.lifecycle.ViewModel;

import app.content.coroutines.NamedValues;
import app.projects.ui.ProjectTagSelection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import timezone.ZoneIdProvider;

public final class ProjectTagSelectionViewModel extends ViewModel implements ProjectTagSelection.SelectionModel {
    /**
     * Must be assigned before getItems is called; until then, getItems throws an
     * uninitialized-property error.
     */
    public List<? extends ProjectTagSelection.Item> items;
    public final NamedValues projectTagProvider;
    public final ZoneIdProvider timezoneProvider;
    public String selectedTag;

    public ProjectTagSelectionViewModel(NamedValues projectTagProvider, ZoneIdProvider timezoneProvider) {
        Intrinsics.checkNotNullParameter(projectTagProvider, "projectTagProvider");
        Intrinsics.checkNotNullParameter(timezoneProvider, "timezoneProvider");
        this.projectTagProvider = projectTagProvider;
        this.timezoneProvider = timezoneProvider;
        this.selectedTag = projectTagProvider.getIdentifier();
    }

    @Override // app.projects.ui.ProjectTagSelection.SelectionModel
    public final void setSelectedTag(String selectedTag) {
        // No check is made, so any string, including null, replaces the current selection.
        this.selectedTag = selectedTag;
    }

    @Override // app.projects.ui.ProjectTagSelection.SelectionModel
    public final String getSelectedTag() {
        return this.selectedTag;
    }

    @Override // app.projects.ui.ProjectTagSelection.SelectionModel
    public final List<ProjectTagSelection.Item> getItems() {
        List<? extends ProjectTagSelection.Item> list = this.items;
        if (list != null) {
            return (List<ProjectTagSelection.Item>) list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("items");
        throw null;
    }
}
