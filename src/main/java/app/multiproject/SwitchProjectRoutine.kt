package app.multiproject

import com.allevan.core.content.norritia.ProjectParams
import com.allevan.lorroren.multiproject.ProjectSwitchingLayoutData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class SwitchProjectRoutine(
    private val viewModel: ProjectTagListViewModel,
    private val project: ProjectSwitchingLayoutData.Project
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            with(project.content) {
                // The flow is collected only for its side effects; emitted content is ignored
                viewModel.repository.getContent(ProjectParams(project, otaApiUrl)).collect {
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // Any other failure is stored as the loading state
            // instead of propagating to the caller.
            viewModel.loadingState.value = t
        }
    }
}
