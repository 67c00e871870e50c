package app.projects.ui

import androidx.fragment.app.Fragment
import app.multiproject.ProjectTagSelectionViewModel
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The project picker's list adapter as NorriTiaFragment builds it (see ProjectsAdapter).
 */
class NorriTiaAdapter(
    val fragment: Fragment,
    viewModel: ProjectTagSelectionViewModel,
) : ProjectsAdapter(viewModel) {

    /**
     * A row of the picker.
     */
    interface Item : ProjectsAdapter.Item

    class HeaderItem : ProjectsAdapter.Header(), Item

    class ProjectItem(
        key: String,
        name: String,
        start: ZonedDateTime?,
        end: ZonedDateTime?,
        image: String?,
        zoneId: ZoneId,
    ) : ProjectsAdapter.Project(key, name, start, end, image, zoneId), Item
}
