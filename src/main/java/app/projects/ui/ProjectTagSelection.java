package app.projects.ui;

import java.util.List;

/**
 * The project picker's choice: the rows it shows and the key of the project selected among them.
 */
public final class ProjectTagSelection {
    private ProjectTagSelection() {
    }

    /**
     * A row of the picker: its header or a project.
     */
    public interface Item {
    }

    public interface SelectionModel {
        String getSelectedTag();

        void setSelectedTag(String selectedTag);

        List<Item> getItems();
    }
}
