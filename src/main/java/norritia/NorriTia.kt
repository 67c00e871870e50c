package norritia

import com.allevan.core.content.manager.Content
import com.allevan.core.content.norritia.ProjectParams
import kotlinx.coroutines.flow.Flow

/**
 * Switches the app to another project: fetches the project's OTA content, then applies its local
 * content. The flow emits the applied content, or null when the project is already current.
 */
interface NorriTia {
    fun switchProject(params: ProjectParams): Flow<Content?>

    /**
     * The same as switchProject.
     */
    fun getContent(params: ProjectParams): Flow<Content?> = switchProject(params)
}
