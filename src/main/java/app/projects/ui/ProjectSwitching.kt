package app.projects.ui

import androidx.lifecycle.viewModelScope
import app.multiproject.ProjectTagListViewModel
import app.multiproject.SwitchProjectRoutine
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import kotlinx.coroutines.launch

/**
 * Starts the switch to the project on the view model's scope; a failure ends up in loadingState.
 */
fun ProjectTagListViewModel.switchProject(project: ProjectSwitchingLayoutData.Project) {
    viewModelScope.launch(this.coroutineContext) {
        SwitchProjectRoutine(this@switchProject, project).invoke(this)
    }
}
